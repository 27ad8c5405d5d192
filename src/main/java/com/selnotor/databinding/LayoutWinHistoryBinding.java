package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

/**
 * Binds one win history row, shared by the main, Starline and Gali Desawar win history lists.
 */
public final class LayoutWinHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView point;

  /**
   * Camel case of the XML id win_id.
   */
  @NonNull
  public final TextView winId;

  /**
   * Private, so bind is the only way in, and every field is non-null once an instance exists.
   */
  private LayoutWinHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView heading, @NonNull TextView point, @NonNull TextView winId) {
    this.rootView = rootView;
    this.date = date;
    this.heading = heading;
    this.point = point;
    this.winId = winId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, so win rows inside
    // a list should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_win_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.date;
      // A view under this id that is not a TextView throws ClassCastException here rather than
      // breaking out.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.win_id;
      TextView winId = ViewBindings.findChildViewById(rootView, id);
      if (winId == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutWinHistoryBinding((ConstraintLayout) rootView, date, heading, point, winId);
    }
    // The message carries the full resource name, for example com.selnotor:id/win_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

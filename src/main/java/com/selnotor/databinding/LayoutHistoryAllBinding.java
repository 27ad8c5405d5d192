package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

/**
 * Binds one wallet transaction row, shared by the all, deposit and withdrawal pages. The root
 * carries the ll id, so hiding ll hides the whole row.
 */
public final class LayoutHistoryAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView ref;

  /**
   * Private, so bind is the only way in; ll is always the same object as rootView.
   */
  private LayoutHistoryAllBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView heading, @NonNull LinearLayout ll, @NonNull TextView point,
      @NonNull TextView ref) {
    this.rootView = rootView;
    this.date = date;
    this.heading = heading;
    this.ll = ll;
    this.point = point;
    this.ref = ref;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, so transaction
    // rows inside a list should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_history_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryAllBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is named.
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

      // The root itself carries this id, so it is cast rather than searched for; a search
      // covers only the root's descendants.
      LinearLayout ll = (LinearLayout) rootView;

      // The root cast above runs only after date and heading are found, so a missing date or
      // heading is reported before a wrong root type.
      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.ref;
      TextView ref = ViewBindings.findChildViewById(rootView, id);
      if (ref == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutHistoryAllBinding((LinearLayout) rootView, date, heading, ll, point, ref);
    }
    // The message carries the full resource name, for example com.selnotor:id/ref.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

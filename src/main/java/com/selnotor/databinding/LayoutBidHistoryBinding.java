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
 * Holds the views of one bid history row, shared by the main, Starline and Gali Desawar bid
 * history lists.
 */
public final class LayoutBidHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are camel case while the XML ids keep their underscores, as in bid_date and bid_id
   * below.
   */
  @NonNull
  public final TextView bidDate;

  @NonNull
  public final TextView bidId;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView point;

  /**
   * Private, so bind is the only way in, and every field is non-null once an instance exists.
   */
  private LayoutBidHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bidDate,
      @NonNull TextView bidId, @NonNull TextView heading, @NonNull TextView point) {
    this.rootView = rootView;
    this.bidDate = bidDate;
    this.bidId = bidId;
    this.heading = heading;
    this.point = point;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, so history rows
    // inside a list should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBidHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bid_date;
      // The type comes from the variable; a view under this id that is not a TextView throws
      // ClassCastException instead of breaking out.
      TextView bidDate = ViewBindings.findChildViewById(rootView, id);
      if (bidDate == null) {
        break missingId;
      }

      id = R.id.bid_id;
      TextView bidId = ViewBindings.findChildViewById(rootView, id);
      if (bidId == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutBidHistoryBinding((ConstraintLayout) rootView, bidDate, bidId, heading,
          point);
    }
    // The message carries the full resource name, for example com.selnotor:id/bid_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

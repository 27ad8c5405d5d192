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
 * Holds the views of one withdrawal request row. The request number sits in the view with the id
 * "id", so its field is id; in bind, whose local id holds the view id being looked up, the view
 * is id_.
 */
public final class LayoutWalletListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the bid_date id, as the bid history row does; lookups search only this row, so the two
   * layouts do not collide.
   */
  @NonNull
  public final TextView bidDate;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView status;

  /**
   * Private, so bind is the only way in, and every field is non-null once an instance exists.
   */
  private LayoutWalletListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bidDate,
      @NonNull TextView id, @NonNull TextView number, @NonNull TextView point,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.bidDate = bidDate;
    this.id = id;
    this.number = number;
    this.point = point;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, so withdrawal rows
    // inside a list should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bid_date;
      // The type comes from the variable; a view of another type under this id throws
      // ClassCastException instead of breaking out.
      TextView bidDate = ViewBindings.findChildViewById(rootView, id);
      if (bidDate == null) {
        break missingId;
      }

      // R.id.id is the resource named id; the local int takes its value while the view goes to
      // id_, which the constructor stores in the field id.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutWalletListBinding((ConstraintLayout) rootView, bidDate, id_, number, point,
          status);
    }
    // The message carries the full resource name, for example com.selnotor:id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

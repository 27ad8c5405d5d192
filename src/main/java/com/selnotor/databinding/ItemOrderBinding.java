/*
 * Gives an order history row typed access to its eight child views, from the order id and date
 * through the status badge to the reorder button, all found once inside a LinearLayout root. Both
 * inflate overloads end in bind, and bind is also public for a row view that already exists. The
 * constructor is private and called only from bind, so every instance has passed the same null
 * checks.
 */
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

import com.google.android.material.button.MaterialButton;
import com.selnotor.R;

/**
 * Holds the views of one item_order row: id, date, status, items, address, amount and the
 * reorder button.
 */
public final class ItemOrderBinding implements ViewBinding {
  /**
   * The root's type must match the cast in bind, so changing the layout's root element means
   * changing this field, getRoot and that cast together.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialButton lookup: if the layout gave this id to a plain Button, the assignment in bind
   * would throw ClassCastException.
   */
  @NonNull
  public final MaterialButton btnReorder;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDeliveryAddress;

  @NonNull
  public final TextView txtItemSummary;

  @NonNull
  public final TextView txtItemsCount;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtStatusBadge;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnReorder,
      @NonNull TextView txtAmount, @NonNull TextView txtDeliveryAddress,
      @NonNull TextView txtItemSummary, @NonNull TextView txtItemsCount,
      @NonNull TextView txtOrderDate, @NonNull TextView txtOrderId,
      @NonNull TextView txtStatusBadge) {
    this.rootView = rootView;
    this.btnReorder = btnReorder;
    this.txtAmount = txtAmount;
    this.txtDeliveryAddress = txtDeliveryAddress;
    this.txtItemSummary = txtItemSummary;
    this.txtItemsCount = txtItemsCount;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderId = txtOrderId;
    this.txtStatusBadge = txtStatusBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, the form for callers that place the row themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, so the
    // method still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // Needs a non-null parent here; attachToParent true with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks run alphabetically by field name; with both txtAmount and txtOrderId absent, the
    // error names txtAmount.
    missingId: {
      id = R.id.btnReorder;
      MaterialButton btnReorder = ViewBindings.findChildViewById(rootView, id);
      if (btnReorder == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDeliveryAddress;
      TextView txtDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.txtItemSummary;
      TextView txtItemSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtItemSummary == null) {
        break missingId;
      }

      id = R.id.txtItemsCount;
      TextView txtItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtItemsCount == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      TextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtStatusBadge;
      TextView txtStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusBadge == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // shows up as ClassCastException only when all eight children exist.
      return new ItemOrderBinding((LinearLayout) rootView, btnReorder, txtAmount,
          txtDeliveryAddress, txtItemSummary, txtItemsCount, txtOrderDate, txtOrderId,
          txtStatusBadge);
    }
    // Thrown as NullPointerException, so a caller gets a failure during binding rather than a null
    // field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

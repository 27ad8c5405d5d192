/*
 * Gives the cart screen typed access to eleven child views of the activity_cart layout, plus its
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which resolves every id
 * before building anything. A missing view raises a NullPointerException with that view's resource
 * name instead of yielding a partial binding. All fields are final and set once in the
 * constructor.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnotor.R;

/**
 * Views of activity_cart that the cart screen reads: the cart list, the delivery address, the bill
 * summary and the pay bar. Every field is non-null once bind returns.
 */
public final class ActivityCartBinding implements ViewBinding {
  /**
   * This holds the view handed to bind after the cast, and getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnChangeAddress;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final RecyclerView cartRecycler;

  @NonNull
  public final TextView txtAddressDetails;

  @NonNull
  public final TextView txtAddressTitle;

  @NonNull
  public final TextView txtBottomTotal;

  @NonNull
  public final TextView txtItemCount;

  @NonNull
  public final TextView txtSubTotal;

  @NonNull
  public final TextView txtTaxes;

  @NonNull
  public final TextView txtTotal;

  /**
   * The constructor is reachable only from bind, which passes views it has already checked for
   * null.
   */
  private ActivityCartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnChangeAddress, @NonNull MaterialButton btnPay,
      @NonNull RecyclerView cartRecycler, @NonNull TextView txtAddressDetails,
      @NonNull TextView txtAddressTitle, @NonNull TextView txtBottomTotal,
      @NonNull TextView txtItemCount, @NonNull TextView txtSubTotal, @NonNull TextView txtTaxes,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeAddress = btnChangeAddress;
    this.btnPay = btnPay;
    this.cartRecycler = cartRecycler;
    this.txtAddressDetails = txtAddressDetails;
    this.txtAddressTitle = txtAddressTitle;
    this.txtBottomTotal = txtBottomTotal;
    this.txtItemCount = txtItemCount;
    this.txtSubTotal = txtSubTotal;
    this.txtTaxes = txtTaxes;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling inflate with a null parent and attachToParent false, so the
    // returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // Without this step a caller that asked to attach would get an unattached root, since the
    // inflate call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the new root means a layout missing any id fails here, inside inflate.
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so if btnBack and txtTotal are both absent, the message
      // reports btnBack.
      id = R.id.btnBack;
      // The generic lookup is cast to the local variable's type, so an id that resolves to a
      // different view class throws ClassCastException at this line.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeAddress;
      TextView btnChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAddress == null) {
        break missingId;
      }

      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cartRecycler;
      RecyclerView cartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cartRecycler == null) {
        break missingId;
      }

      id = R.id.txtAddressDetails;
      TextView txtAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressDetails == null) {
        break missingId;
      }

      id = R.id.txtAddressTitle;
      TextView txtAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressTitle == null) {
        break missingId;
      }

      id = R.id.txtBottomTotal;
      TextView txtBottomTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTotal == null) {
        break missingId;
      }

      id = R.id.txtItemCount;
      TextView txtItemCount = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCount == null) {
        break missingId;
      }

      id = R.id.txtSubTotal;
      TextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      id = R.id.txtTaxes;
      TextView txtTaxes = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxes == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCartBinding((ConstraintLayout) rootView, btnBack, btnChangeAddress, btnPay,
          cartRecycler, txtAddressDetails, txtAddressTitle, txtBottomTotal, txtItemCount,
          txtSubTotal, txtTaxes, txtTotal);
    }
    // Only a break reaches this point, so id holds the first id that was not found, and
    // getResourceName spells it out in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so a layout that no longer matches this class surfaces as soon as
    // it is bound, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

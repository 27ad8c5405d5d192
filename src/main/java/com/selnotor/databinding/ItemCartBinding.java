/*
 * Wraps the views of the item_cart layout so a cart row can reach its product image, name, weight,
 * prices, quantity and the minus, plus and delete controls as typed fields instead of repeated
 * findViewById calls. Either inflate overload produces the row view and hands it to bind. bind
 * looks up all nine child views once, in a fixed order, and fails on the first missing id. The
 * resulting object only keeps those references for as long as the row view lives.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

/**
 * Binds one cart row: the product, its prices and the quantity stepper with its delete button.
 */
public final class ItemCartBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is how callers add, measure or recycle
   * the whole row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView rather than a button, so it takes clicks through a listener set on it
   * like any other view; the same holds for btnPlus.
   */
  @NonNull
  public final TextView btnMinus;

  @NonNull
  public final TextView btnPlus;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtWeight;

  /**
   * Private, so bind is the only path that builds an instance, and bind passes only views it has
   * already checked for null.
   */
  private ItemCartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMinus,
      @NonNull TextView btnPlus, @NonNull ImageView imgDelete, @NonNull ImageView imgProduct,
      @NonNull TextView txtName, @NonNull TextView txtOldPrice, @NonNull TextView txtPrice,
      @NonNull TextView txtQuantity, @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.imgDelete = imgDelete;
    this.imgProduct = imgProduct;
    this.txtName = txtName;
    this.txtOldPrice = txtOldPrice;
    this.txtPrice = txtPrice;
    this.txtQuantity = txtQuantity;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params built from its layout_ attributes, so
    // rows inflated this way take the defaults of whatever container they are later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    // The order matters only for reporting: if imgDelete and txtName were both missing, imgDelete
    // is checked first, so the message names it.
    missingId: {
      id = R.id.btnMinus;
      // The generic result is cast to TextView at this assignment, so a view with this id of an
      // unrelated type throws ClassCastException instead of taking the missing-id path.
      TextView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      TextView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemCartBinding((ConstraintLayout) rootView, btnMinus, btnPlus, imgDelete,
          imgProduct, txtName, txtOldPrice, txtPrice, txtQuantity, txtWeight);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName turns it
    // into the package:type/entry form, so a missing txtWeight is reported as an id/txtWeight
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one product row built on a LinearLayout, exposing the image, name, weight, current and old
 * price and the add button as fields. inflate creates the row and passes it to bind. bind finds
 * the six children in turn and either returns a binding holding them or throws with the resource
 * name of the first one that is absent.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnotor.R;

/**
 * Holds the views of one item_product row: image, name, weight, prices and the add button.
 */
public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so the layout's view with this id must be a MaterialButton or a
   * subclass of it.
   */
  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtWeight;

  /**
   * Assigns each field once; since all fields are final and set only here, a binding never changes
   * which views it points to.
   */
  private ItemProductBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAdd,
      @NonNull ImageView imgProduct, @NonNull TextView txtName, @NonNull TextView txtOldPrice,
      @NonNull TextView txtPrice, @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.imgProduct = imgProduct;
    this.txtName = txtName;
    this.txtOldPrice = txtOldPrice;
    this.txtPrice = txtPrice;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached whatever attachToParent says, with parent used only to build layout params
    // for the root.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Six lookups, each leaving the block on null; btnAdd is tried first, so a layout missing
    // every child reports btnAdd.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // Reaching this point means all six children were found; the LinearLayout cast on the root
      // can still throw ClassCastException if the layout's root is another type.
      return new ItemProductBinding((LinearLayout) rootView, btnAdd, imgProduct, txtName,
          txtOldPrice, txtPrice, txtWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

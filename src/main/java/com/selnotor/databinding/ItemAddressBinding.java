package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

/**
 * Holds the views of one saved address row. The root card carries the cardAddress id, so the
 * field and getRoot return the same view.
 */
public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; it is a field because the root's id is cardAddress.
   */
  @NonNull
  public final CardView cardAddress;

  /**
   * The view under this id must be a RadioButton or a subclass; this binding never reads or sets
   * its checked state.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView txtCityPin;

  @NonNull
  public final TextView txtDefaultBadge;

  @NonNull
  public final TextView txtFullAddress;

  @NonNull
  public final TextView txtNamePhone;

  @NonNull
  public final TextView txtTag;

  private ItemAddressBinding(@NonNull CardView rootView, @NonNull CardView cardAddress,
      @NonNull RadioButton radioButton, @NonNull TextView txtCityPin,
      @NonNull TextView txtDefaultBadge, @NonNull TextView txtFullAddress,
      @NonNull TextView txtNamePhone, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.cardAddress = cardAddress;
    this.radioButton = radioButton;
    this.txtCityPin = txtCityPin;
    this.txtDefaultBadge = txtDefaultBadge;
    this.txtFullAddress = txtFullAddress;
    this.txtNamePhone = txtNamePhone;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root card's layout_ attributes produce no LayoutParams, so list rows
    // that must keep their XML width should pass the list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root itself carries this id, so it is cast rather than searched for; a search
      // covers only the root's descendants.
      CardView cardAddress = (CardView) rootView;

      // The root cast above runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing view is reported.
      id = R.id.radioButton;
      // The view type is inferred from the variable; a view under this id that is not a
      // RadioButton throws ClassCastException here.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.txtCityPin;
      TextView txtCityPin = ViewBindings.findChildViewById(rootView, id);
      if (txtCityPin == null) {
        break missingId;
      }

      id = R.id.txtDefaultBadge;
      TextView txtDefaultBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultBadge == null) {
        break missingId;
      }

      id = R.id.txtFullAddress;
      TextView txtFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtFullAddress == null) {
        break missingId;
      }

      id = R.id.txtNamePhone;
      TextView txtNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (txtNamePhone == null) {
        break missingId;
      }

      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new ItemAddressBinding((CardView) rootView, cardAddress, radioButton, txtCityPin,
          txtDefaultBadge, txtFullAddress, txtNamePhone, txtTag);
    }
    // The message carries the full resource name, for example com.selnotor:id/txtTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

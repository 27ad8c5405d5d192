/*
 * Binds a layout of five text inputs, a save button and a close image to typed references. inflate
 * creates the view tree from R.layout.bottom_sheet_add_address and passes the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding through the private
 * constructor. The first child that cannot be found stops the lookups and is reported by resource
 * name in a NullPointerException.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selnotor.R;

public final class BottomSheetAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSaveAddress;

  @NonNull
  public final TextInputEditText etCityPin;

  @NonNull
  public final TextInputEditText etFullAddress;

  @NonNull
  public final TextInputEditText etFullName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etTag;

  @NonNull
  public final ImageView imgClose;

  /**
   * Private, so instances come only from bind after every view was found. The five
   * TextInputEditText parameters share a type, so their order here and in the call at the end of
   * bind must match.
   */
  private BottomSheetAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSaveAddress, @NonNull TextInputEditText etCityPin,
      @NonNull TextInputEditText etFullAddress, @NonNull TextInputEditText etFullName,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etTag,
      @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.btnSaveAddress = btnSaveAddress;
    this.etCityPin = etCityPin;
    this.etFullAddress = etFullAddress;
    this.etFullName = etFullName;
    this.etPhone = etPhone;
    this.etTag = etTag;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it
   * directly. Otherwise parent only lends layout params to the inflated root.
   */
  @NonNull
  public static BottomSheetAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if every id resolves. A root that is not a LinearLayout fails the final
   * cast with ClassCastException.
   */
  @NonNull
  public static BottomSheetAddAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the failing id. For example, a layout
    // lacking etPhone throws with the name of R.id.etPhone even if etTag is also missing.
    missingId: {
      id = R.id.btnSaveAddress;
      MaterialButton btnSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAddress == null) {
        break missingId;
      }

      id = R.id.etCityPin;
      TextInputEditText etCityPin = ViewBindings.findChildViewById(rootView, id);
      if (etCityPin == null) {
        break missingId;
      }

      id = R.id.etFullAddress;
      TextInputEditText etFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (etFullAddress == null) {
        break missingId;
      }

      id = R.id.etFullName;
      TextInputEditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etTag;
      TextInputEditText etTag = ViewBindings.findChildViewById(rootView, id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      return new BottomSheetAddAddressBinding((LinearLayout) rootView, btnSaveAddress, etCityPin,
          etFullAddress, etFullName, etPhone, etTag, imgClose);
    }
    // getResourceName supplies a readable name for the message. It throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

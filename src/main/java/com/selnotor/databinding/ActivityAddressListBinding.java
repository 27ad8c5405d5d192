/*
 * Binds the views of the activity_address_list layout to final fields so callers can use them
 * without findViewById. inflate builds the view tree and passes its root to bind. bind looks up
 * six children by id in a fixed order and throws, naming the first one missing, if any lookup
 * fails. mainLayout is not searched for: it is the root itself, so mainLayout and getRoot return
 * the same object.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnotor.R;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnConfirmAddress;

  @NonNull
  public final CardView cardAddAddress;

  /**
   * Same object as rootView; bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerAddresses;

  @NonNull
  public final LinearLayout topBar;

  private ActivityAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnConfirmAddress, @NonNull CardView cardAddAddress,
      @NonNull ConstraintLayout mainLayout, @NonNull RecyclerView recyclerAddresses,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnConfirmAddress = btnConfirmAddress;
    this.cardAddAddress = cardAddAddress;
    this.mainLayout = mainLayout;
    this.recyclerAddresses = recyclerAddresses;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root, which bind casts; a given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirmAddress;
      MaterialButton btnConfirmAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAddress == null) {
        break missingId;
      }

      id = R.id.cardAddAddress;
      CardView cardAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardAddAddress == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so a lookup of the root's own id would
      // return null and fail; the root is cast instead, and a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerAddresses;
      RecyclerView recyclerAddresses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddresses == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityAddressListBinding((ConstraintLayout) rootView, bottomBar, btnBack,
          btnConfirmAddress, cardAddAddress, mainLayout, recyclerAddresses, topBar);
    }
    // Reached only by a break, with id still holding the first missing id; for example, it holds
    // R.id.topBar if only the top bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five child views of the bottomsheet_addupi layout: close image,
 * text input wrapper, input field and two texts. An inflate overload or a direct bind produces an
 * instance, and bind checks each ID in turn before the constructor stores them. getRoot returns
 * the ConstraintLayout root.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selnotor.R;

public final class BottomsheetAddupiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closebt;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextView saveupiid;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextInputEditText upiid;

  /**
   * Takes references already checked by bind and performs no checks of its own.
   */
  private BottomsheetAddupiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closebt,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull TextView saveupiid,
      @NonNull TextView textView16, @NonNull TextInputEditText upiid) {
    this.rootView = rootView;
    this.closebt = closebt;
    this.emailTextInputLayout = emailTextInputLayout;
    this.saveupiid = saveupiid;
    this.textView16 = textView16;
    this.upiid = upiid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddupiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddupiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by addView, so bind always receives the
    // inflated layout root. A null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.bottomsheet_addupi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddupiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups share id. Each writes the ID first, so when a lookup returns null and the block
    // is left, id identifies that view.
    missingId: {
      id = R.id.closebt;
      ImageView closebt = ViewBindings.findChildViewById(rootView, id);
      if (closebt == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.saveupiid;
      TextView saveupiid = ViewBindings.findChildViewById(rootView, id);
      if (saveupiid == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.upiid;
      TextInputEditText upiid = ViewBindings.findChildViewById(rootView, id);
      if (upiid == null) {
        break missingId;
      }

      // Needs the layout's root element to be a ConstraintLayout, or the cast throws.
      return new BottomsheetAddupiBinding((ConstraintLayout) rootView, closebt, emailTextInputLayout,
          saveupiid, textView16, upiid);
    }
    // For example, if only upiid is absent, the four earlier lookups succeed, id holds R.id.upiid,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

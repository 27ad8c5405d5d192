/*
 * Holds typed references to the views of the bottomsheet_addphonenumber layout: a close image, a
 * text input with its wrapper, a Spinner with a hint text, and two more texts. An inflate overload
 * or a direct bind call produces an instance. bind finds seven child views by ID and stops with
 * NullPointerException at the first one that is absent. getRoot returns the ConstraintLayout root
 * for display.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selnotor.R;

public final class BottomsheetAddphonenumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closebt;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  /**
   * The binding only holds this Spinner; its entries and selection come from the layout or from
   * caller code.
   */
  @NonNull
  public final Spinner paymenttype;

  @NonNull
  public final TextView paymenttypehint;

  @NonNull
  public final TextInputEditText phonenumber;

  @NonNull
  public final TextView savephonenumber;

  @NonNull
  public final TextView textView16;

  /**
   * Only stores references. bind is the one path that creates instances, so every field comes from
   * the same inflated tree.
   */
  private BottomsheetAddphonenumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closebt, @NonNull TextInputLayout emailTextInputLayout,
      @NonNull Spinner paymenttype, @NonNull TextView paymenttypehint,
      @NonNull TextInputEditText phonenumber, @NonNull TextView savephonenumber,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.closebt = closebt;
    this.emailTextInputLayout = emailTextInputLayout;
    this.paymenttype = paymenttype;
    this.paymenttypehint = paymenttypehint;
    this.phonenumber = phonenumber;
    this.savephonenumber = savephonenumber;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddphonenumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result is detached and the caller must
    // attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddphonenumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, reaches bind. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_addphonenumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddphonenumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. Only the first
    // absent view in this order is reported.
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

      id = R.id.paymenttype;
      Spinner paymenttype = ViewBindings.findChildViewById(rootView, id);
      if (paymenttype == null) {
        break missingId;
      }

      id = R.id.paymenttypehint;
      TextView paymenttypehint = ViewBindings.findChildViewById(rootView, id);
      if (paymenttypehint == null) {
        break missingId;
      }

      id = R.id.phonenumber;
      TextInputEditText phonenumber = ViewBindings.findChildViewById(rootView, id);
      if (phonenumber == null) {
        break missingId;
      }

      id = R.id.savephonenumber;
      TextView savephonenumber = ViewBindings.findChildViewById(rootView, id);
      if (savephonenumber == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BottomsheetAddphonenumberBinding((ConstraintLayout) rootView, closebt,
          emailTextInputLayout, paymenttype, paymenttypehint, phonenumber, savephonenumber,
          textView16);
    }
    // For example, a layout without a paymenttypehint view stops at that lookup, and the message
    // carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

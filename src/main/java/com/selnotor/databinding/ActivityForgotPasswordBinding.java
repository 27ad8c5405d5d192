package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

/**
 * Holds the views of activity_forgot_password. Here phone is the number the user types, while
 * whatsappphone shows the support number.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton forgotBtn;

  @NonNull
  public final TextView login;

  /**
   * Here phone is an EditText, while other bindings read R.id.phone as a TextView. A view of the
   * wrong type throws ClassCastException at its lookup.
   */
  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView whatsappphone;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton forgotBtn, @NonNull TextView login, @NonNull EditText phone,
      @NonNull TextView register, @NonNull TextView whatsappphone) {
    this.rootView = rootView;
    this.forgotBtn = forgotBtn;
    this.login = login;
    this.phone = phone;
    this.register = register;
    this.whatsappphone = whatsappphone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no LayoutParams, so whatever
    // later adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // The view is added to parent before bind checks it, so a bind failure still leaves it
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. If forgot_btn and whatsappphone are both absent, only
      // forgot_btn is reported.
      id = R.id.forgot_btn;
      AppCompatButton forgotBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotBtn == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.whatsappphone;
      TextView whatsappphone = ViewBindings.findChildViewById(rootView, id);
      if (whatsappphone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, forgotBtn, login, phone,
          register, whatsappphone);
    }
    // The name carries the underscore form of the id, for example ":id/forgot_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the login layout's views to typed fields. inflate builds the view tree from activity_login
 * and passes its root to bind. bind looks up each of the seven required children by id and either
 * returns a binding holding all of them or throws with the name of the first id it could not find.
 * Every field is final and set once in the private constructor, so a binding never changes after
 * bind returns.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

/**
 * Holds the views of activity_login. loadingView takes the place of btnLogin while a sign-in
 * request runs.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Unlike userephone, this is a TextView, so it can only display text and takes no typed input.
   */
  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView textViewForgot;

  @NonNull
  public final TextView textViewReg;

  @NonNull
  public final EditText userephone;

  @NonNull
  public final EditText userpassword;

  /**
   * Private, so bind is the only way to get an instance; bind checks every argument for null
   * before this runs.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull ProgressBar loadingView, @NonNull TextView phone,
      @NonNull TextView textViewForgot, @NonNull TextView textViewReg, @NonNull EditText userephone,
      @NonNull EditText userpassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.loadingView = loadingView;
    this.phone = phone;
    this.textViewForgot = textViewForgot;
    this.textViewReg = textViewReg;
    this.userephone = userephone;
    this.userpassword = userpassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the first is
    // reported; for example, if both btn_login and userpassword are absent, the message names
    // btn_login.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.textView_forgot;
      TextView textViewForgot = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgot == null) {
        break missingId;
      }

      id = R.id.textView_reg;
      TextView textViewReg = ViewBindings.findChildViewById(rootView, id);
      if (textViewReg == null) {
        break missingId;
      }

      id = R.id.userephone;
      EditText userephone = ViewBindings.findChildViewById(rootView, id);
      if (userephone == null) {
        break missingId;
      }

      id = R.id.userpassword;
      EditText userpassword = ViewBindings.findChildViewById(rootView, id);
      if (userpassword == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, loadingView, phone,
          textViewForgot, textViewReg, userephone, userpassword);
    }
    // getResourceName turns the int id back into its "package:type/entry" name so that the message
    // is readable, and it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text ends in the full resource name, such as one ending in ":id/userpassword".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

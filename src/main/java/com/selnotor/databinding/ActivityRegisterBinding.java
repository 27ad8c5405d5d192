/*
 * View binding for the sign-up layout. inflate builds the layout's view tree and hands the root to
 * bind, which looks up seven child views by id. bind either returns a binding holding those views
 * and the ConstraintLayout root, or throws a NullPointerException naming the first id it could not
 * find. The constructor is private and every field is final, so a binding can only come from bind
 * and never changes afterwards.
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
 * Binds the sign-up form. loadingView takes the place of btnRegister while the request runs.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alreadyReg;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final EditText userephone;

  @NonNull
  public final EditText username;

  @NonNull
  public final EditText userpassword;

  /**
   * Only bind calls this, after all seven lookups have succeeded, so no field here can be null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alreadyReg,
      @NonNull AppCompatButton btnRegister, @NonNull ProgressBar loadingView,
      @NonNull TextView phone, @NonNull EditText userephone, @NonNull EditText username,
      @NonNull EditText userpassword) {
    this.rootView = rootView;
    this.alreadyReg = alreadyReg;
    this.btnRegister = btnRegister;
    this.loadingView = loadingView;
    this.phone = phone;
    this.userephone = userephone;
    this.username = username;
    this.userpassword = userpassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, not a new one.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for, so the returned
    // root is detached and carries none.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Adding happens before bind runs, so if a view is missing the root is already inside parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several are missing; for
      // example, if both btn_register and username are absent, the message names btn_register.
      id = R.id.already_reg;
      TextView alreadyReg = ViewBindings.findChildViewById(rootView, id);
      if (alreadyReg == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // findChildViewById only searches under rootView, so a phone id used in other layouts cannot
      // be picked up from them here.
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.userephone;
      EditText userephone = ViewBindings.findChildViewById(rootView, id);
      if (userephone == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.userpassword;
      EditText userpassword = ViewBindings.findChildViewById(rootView, id);
      if (userpassword == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, alreadyReg, btnRegister,
          loadingView, phone, userephone, username, userpassword);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows the view's
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
 * Holds the views of activity_change_password, the screen that sets a new password after a reset;
 * phone shows the support WhatsApp number.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton changepassBtn;

  @NonNull
  public final EditText confirmpassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView phone;

  /**
   * Private, so a binding exists only with all four views found.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton changepassBtn, @NonNull EditText confirmpassword,
      @NonNull EditText password, @NonNull TextView phone) {
    this.rootView = rootView;
    this.changepassBtn = changepassBtn;
    this.confirmpassword = confirmpassword;
    this.password = password;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is changepass_btn while the field is changepassBtn. Renaming the id in the layout
      // changes the field name as well.
      id = R.id.changepass_btn;
      AppCompatButton changepassBtn = ViewBindings.findChildViewById(rootView, id);
      if (changepassBtn == null) {
        break missingId;
      }

      id = R.id.confirmpassword;
      EditText confirmpassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmpassword == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, changepassBtn,
          confirmpassword, password, phone);
    }
    // Gives the "package:type/name" form of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of the four ids fails here, before any field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

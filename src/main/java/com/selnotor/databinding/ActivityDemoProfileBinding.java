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
import com.selnotor.R;

/**
 * Binds the demo profile screen. Name and email are editable and sent on submit; number only shows
 * the stored mobile number.
 */
public final class ActivityDemoProfileBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. The public fields are set once in the constructor and
   * never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText number;

  @NonNull
  public final TextView submit;

  private ActivityDemoProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backbtn,
      @NonNull TextInputEditText email, @NonNull TextInputEditText name,
      @NonNull TextInputEditText number, @NonNull TextView submit) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.email = email;
    this.name = name;
    this.number = number;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no LayoutParams, so whatever
    // later adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_demo_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. When several views are absent, the error names backbtn before
      // any later one.
      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.email;
      // The generic lookup casts without checking. A view with this id but of another type throws
      // ClassCastException at this assignment instead of yielding null.
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextInputEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDemoProfileBinding((ConstraintLayout) rootView, backbtn, email, name,
          number, submit);
    }
    // The message carries the full resource name, for example one ending in ":id/email"; the id
    // always comes from R.id, so it resolves.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

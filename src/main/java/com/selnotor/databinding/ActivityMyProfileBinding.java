/*
 * Binds the views of the activity_my_profile layout, rooted in a ConstraintLayout, into final
 * public fields. Inflating passes the new root to bind, which looks up twelve children by id in a
 * fixed order. It throws naming the first one absent, and otherwise builds the instance through
 * the private constructor.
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

public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout and returned by getRoot. It is never looked
   * up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * The three TextInputEditText fields and the three TextInputLayout fields are each found by
   * their own id. The binding does not record which layout holds which edit text.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText number;

  /**
   * Unlike submit in the win-history binding, this one is typed only as TextView, so any TextView
   * subclass with id submit binds.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputLayout txtState;

  @NonNull
  public final TextInputLayout txtState2;

  @NonNull
  public final TextInputLayout txtState3;

  /**
   * Bound to id wallet_amount; every other field uses its id as written.
   */
  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final ImageView walletimg;

  /**
   * Only bind calls this, after null checks on every view.
   */
  private ActivityMyProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backbtn,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextInputEditText email,
      @NonNull TextInputEditText name, @NonNull TextInputEditText number, @NonNull TextView submit,
      @NonNull TextView textView, @NonNull TextInputLayout txtState,
      @NonNull TextInputLayout txtState2, @NonNull TextInputLayout txtState3,
      @NonNull TextView walletAmount, @NonNull ImageView walletimg) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.constraintLayout2 = constraintLayout2;
    this.email = email;
    this.name = name;
    this.number = number;
    this.submit = submit;
    this.textView = textView;
    this.txtState = txtState;
    this.txtState2 = txtState2;
    this.txtState3 = txtState3;
    this.walletAmount = walletAmount;
    this.walletimg = walletimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own root view, and attaching is
    // done separately.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id left at the id just tried. If name and
    // email were both absent, email would be reported because it is looked up first.
    missingId: {
      id = R.id.backbtn;
      // null means no descendant of rootView has this id. A view of another class throws
      // ClassCastException at this assignment.
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.email;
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextInputLayout txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtState2;
      TextInputLayout txtState2 = ViewBindings.findChildViewById(rootView, id);
      if (txtState2 == null) {
        break missingId;
      }

      id = R.id.txtState3;
      TextInputLayout txtState3 = ViewBindings.findChildViewById(rootView, id);
      if (txtState3 == null) {
        break missingId;
      }

      id = R.id.wallet_amount;
      TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletAmount == null) {
        break missingId;
      }

      id = R.id.walletimg;
      ImageView walletimg = ViewBindings.findChildViewById(rootView, id);
      if (walletimg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new ActivityMyProfileBinding((ConstraintLayout) rootView, backbtn, constraintLayout2,
          email, name, number, submit, textView, txtState, txtState2, txtState3, walletAmount,
          walletimg);
    }
    // getResourceName gives the id's package:id/entry name, used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a partly bound instance is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

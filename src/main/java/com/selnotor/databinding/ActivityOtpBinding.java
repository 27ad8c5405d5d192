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
 * Binds the sign-up OTP screen: the code field, the countdown and the verify and resend buttons.
 * Every field is non-null once bind returns.
 */
public final class ActivityOtpBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText otp;

  @NonNull
  public final TextView phone;

  @NonNull
  public final AppCompatButton resendOtp;

  @NonNull
  public final TextView timer;

  @NonNull
  public final AppCompatButton verifyOtp;

  /**
   * Private, so every instance comes from bind after all five views were found, and no field can
   * hold null.
   */
  private ActivityOtpBinding(@NonNull ConstraintLayout rootView, @NonNull EditText otp,
      @NonNull TextView phone, @NonNull AppCompatButton resendOtp, @NonNull TextView timer,
      @NonNull AppCompatButton verifyOtp) {
    this.rootView = rootView;
    this.otp = otp;
    this.phone = phone;
    this.resendOtp = resendOtp;
    this.timer = timer;
    this.verifyOtp = verifyOtp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; the caller has to attach it, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    // If attachToParent is true and parent is null, this fails with NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    // The lookups run in field order, so when several views are missing only the first one's id is
    // reported.
    missingId: {
      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.resend_otp;
      AppCompatButton resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.verify_otp;
      AppCompatButton verifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityOtpBinding((ConstraintLayout) rootView, otp, phone, resendOtp, timer,
          verifyOtp);
    }
    // getResourceName turns the int id into a readable name of the form package:id/otp for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always fails the whole bind; a binding with some fields null is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the withdraw-cash layout to typed view references so callers avoid repeated id lookups.
 * Either inflate overload builds the view tree from R.layout.activity_withdraw_cash and hands the
 * root to bind. bind looks up every required child by id and passes them all to the private
 * constructor, and it can also be called directly on a tree that is already inflated. The
 * resulting object holds only final view references and exposes the root through getRoot. If an
 * expected child is absent, bind throws instead of returning a partly filled binding.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selnotor.R;

/**
 * Every public field is final and non-null once construction succeeds, so callers can read them
 * without null checks. Each field matches one id checked in bind.
 */
public final class ActivityWithdrawCashBinding implements ViewBinding {
  /**
   * Private, unlike the child fields: it is the view given to bind, cast to ConstraintLayout, and
   * is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final RadioButton bankrb;

  @NonNull
  public final TextView bankupdate;

  @NonNull
  public final TextView closeTime;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout constraintLayout3;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final TextView maxWithdrawal;

  @NonNull
  public final TextView minWithdrawal;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final RadioButton phonerb;

  @NonNull
  public final TextView phoneupdate;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView savedbankdetails;

  @NonNull
  public final TextView savedphone;

  @NonNull
  public final TextView savedupiid;

  @NonNull
  public final TextView submitbtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final RadioButton upirb;

  @NonNull
  public final TextView upiupdate;

  @NonNull
  public final TextView walletbalance;

  @NonNull
  public final TextInputEditText withdrawamount;

  @NonNull
  public final ConstraintLayout withdrawcl;

  @NonNull
  public final TextView withdrawheadertxt;

  @NonNull
  public final RecyclerView withdrawrv;

  @NonNull
  public final TextView withdrawtimewarning;

  /**
   * Private so that instances come only from bind, which has already found every argument. It only
   * stores the references and does no checks of its own.
   */
  private ActivityWithdrawCashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backbtn,
      @NonNull RadioButton bankrb, @NonNull TextView bankupdate, @NonNull TextView closeTime,
      @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout constraintLayout3,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull ImageView imageView21,
      @NonNull TextView maxWithdrawal, @NonNull TextView minWithdrawal, @NonNull TextView openTime,
      @NonNull RadioButton phonerb, @NonNull TextView phoneupdate, @NonNull RadioGroup radioGroup,
      @NonNull TextView savedbankdetails, @NonNull TextView savedphone,
      @NonNull TextView savedupiid, @NonNull TextView submitbtn,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textView,
      @NonNull TextView textView56, @NonNull TextView textView57, @NonNull RadioButton upirb,
      @NonNull TextView upiupdate, @NonNull TextView walletbalance,
      @NonNull TextInputEditText withdrawamount, @NonNull ConstraintLayout withdrawcl,
      @NonNull TextView withdrawheadertxt, @NonNull RecyclerView withdrawrv,
      @NonNull TextView withdrawtimewarning) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.bankrb = bankrb;
    this.bankupdate = bankupdate;
    this.closeTime = closeTime;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.emailTextInputLayout = emailTextInputLayout;
    this.imageView21 = imageView21;
    this.maxWithdrawal = maxWithdrawal;
    this.minWithdrawal = minWithdrawal;
    this.openTime = openTime;
    this.phonerb = phonerb;
    this.phoneupdate = phoneupdate;
    this.radioGroup = radioGroup;
    this.savedbankdetails = savedbankdetails;
    this.savedphone = savedphone;
    this.savedupiid = savedupiid;
    this.submitbtn = submitbtn;
    this.swipeRefresh = swipeRefresh;
    this.textView = textView;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.upirb = upirb;
    this.upiupdate = upiupdate;
    this.walletbalance = walletbalance;
    this.withdrawamount = withdrawamount;
    this.withdrawcl = withdrawcl;
    this.withdrawheadertxt = withdrawheadertxt;
    this.withdrawrv = withdrawrv;
    this.withdrawtimewarning = withdrawtimewarning;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must attach it.
   */
  @NonNull
  public static ActivityWithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. Passing true with null throws NullPointerException before any binding is made.
   */
  @NonNull
  public static ActivityWithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the returned view is the layout root rather than parent. That keeps bind looking up
    // children of the right view.
    View root = inflater.inflate(R.layout.activity_withdraw_cash, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation so that bind still receives the new root and not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and builds the binding when all are found. On the
   * first missing one it throws NullPointerException naming that view's resource. The root is cast
   * to ConstraintLayout, so a root of another type fails with ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static ActivityWithdrawCashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, not after, so a break leaves it holding the id that
    // failed. For example, if backbtn is found but bankrb is not, id equals R.id.bankrb at the
    // throw.
    missingId: {
      id = R.id.backbtn;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // Its generic return type is inferred from the variable, so a view of the wrong class under
      // this id raises ClassCastException here rather than yielding null.
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.bankrb;
      RadioButton bankrb = ViewBindings.findChildViewById(rootView, id);
      if (bankrb == null) {
        break missingId;
      }

      id = R.id.bankupdate;
      TextView bankupdate = ViewBindings.findChildViewById(rootView, id);
      if (bankupdate == null) {
        break missingId;
      }

      id = R.id.closeTime;
      TextView closeTime = ViewBindings.findChildViewById(rootView, id);
      if (closeTime == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      LinearLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.maxWithdrawal;
      TextView maxWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (maxWithdrawal == null) {
        break missingId;
      }

      id = R.id.minWithdrawal;
      TextView minWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (minWithdrawal == null) {
        break missingId;
      }

      id = R.id.openTime;
      TextView openTime = ViewBindings.findChildViewById(rootView, id);
      if (openTime == null) {
        break missingId;
      }

      id = R.id.phonerb;
      RadioButton phonerb = ViewBindings.findChildViewById(rootView, id);
      if (phonerb == null) {
        break missingId;
      }

      id = R.id.phoneupdate;
      TextView phoneupdate = ViewBindings.findChildViewById(rootView, id);
      if (phoneupdate == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.savedbankdetails;
      TextView savedbankdetails = ViewBindings.findChildViewById(rootView, id);
      if (savedbankdetails == null) {
        break missingId;
      }

      id = R.id.savedphone;
      TextView savedphone = ViewBindings.findChildViewById(rootView, id);
      if (savedphone == null) {
        break missingId;
      }

      id = R.id.savedupiid;
      TextView savedupiid = ViewBindings.findChildViewById(rootView, id);
      if (savedupiid == null) {
        break missingId;
      }

      id = R.id.submitbtn;
      TextView submitbtn = ViewBindings.findChildViewById(rootView, id);
      if (submitbtn == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.upirb;
      RadioButton upirb = ViewBindings.findChildViewById(rootView, id);
      if (upirb == null) {
        break missingId;
      }

      id = R.id.upiupdate;
      TextView upiupdate = ViewBindings.findChildViewById(rootView, id);
      if (upiupdate == null) {
        break missingId;
      }

      id = R.id.walletbalance;
      TextView walletbalance = ViewBindings.findChildViewById(rootView, id);
      if (walletbalance == null) {
        break missingId;
      }

      id = R.id.withdrawamount;
      TextInputEditText withdrawamount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawamount == null) {
        break missingId;
      }

      id = R.id.withdrawcl;
      ConstraintLayout withdrawcl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawcl == null) {
        break missingId;
      }

      id = R.id.withdrawheadertxt;
      TextView withdrawheadertxt = ViewBindings.findChildViewById(rootView, id);
      if (withdrawheadertxt == null) {
        break missingId;
      }

      id = R.id.withdrawrv;
      RecyclerView withdrawrv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawrv == null) {
        break missingId;
      }

      id = R.id.withdrawtimewarning;
      TextView withdrawtimewarning = ViewBindings.findChildViewById(rootView, id);
      if (withdrawtimewarning == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list, since many parameters share the TextView type and a swap would still
      // compile but bind views to the wrong fields.
      return new ActivityWithdrawCashBinding((ConstraintLayout) rootView, backbtn, bankrb,
          bankupdate, closeTime, constraintLayout2, constraintLayout3, emailTextInputLayout,
          imageView21, maxWithdrawal, minWithdrawal, openTime, phonerb, phoneupdate, radioGroup,
          savedbankdetails, savedphone, savedupiid, submitbtn, swipeRefresh, textView, textView56,
          textView57, upirb, upiupdate, walletbalance, withdrawamount, withdrawcl, withdrawheadertxt,
          withdrawrv, withdrawtimewarning);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here at bind time, not later on first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

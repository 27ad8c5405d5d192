/*
 * Builds a typed holder for the views of the activity_add_cash layout, either by inflating that
 * layout or by searching a root view the caller already has. Both inflate overloads end in bind,
 * which looks up fourteen child views by id in a fixed order. Only after every lookup succeeds
 * does bind call the private constructor, so no instance can exist with a missing view. The first
 * absent id ends the search and is reported as a NullPointerException that names the resource. The
 * binding keeps no state beyond its final view fields, which callers read directly.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selnotor.R;

/**
 * Holds the views of the add cash screen: the amount field, suggested amounts and the online
 * (UPI) and offline payment sections. Every field is non-null once bind returns.
 */
public final class ActivityAddCashBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, now typed as LinearLayout, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView OfflinePaymentSV;

  @NonNull
  public final ScrollView OnlinePaymentSV;

  @NonNull
  public final RecyclerView SuggestPointRV;

  @NonNull
  public final TextInputEditText addamount;

  @NonNull
  public final TextView addcash;

  @NonNull
  public final TextView allPayNumberUPI;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final TextView clientUPI;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView copyButton1;

  @NonNull
  public final TextView offlinePaymentBtn;

  @NonNull
  public final TextView onlinePaymentBtn;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView walletbalance;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private ActivityAddCashBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView OfflinePaymentSV, @NonNull ScrollView OnlinePaymentSV,
      @NonNull RecyclerView SuggestPointRV, @NonNull TextInputEditText addamount,
      @NonNull TextView addcash, @NonNull TextView allPayNumberUPI, @NonNull ImageView backbtn,
      @NonNull TextView clientUPI, @NonNull TextView copyButton, @NonNull TextView copyButton1,
      @NonNull TextView offlinePaymentBtn, @NonNull TextView onlinePaymentBtn,
      @NonNull TextView textView2, @NonNull TextView walletbalance) {
    this.rootView = rootView;
    this.OfflinePaymentSV = OfflinePaymentSV;
    this.OnlinePaymentSV = OnlinePaymentSV;
    this.SuggestPointRV = SuggestPointRV;
    this.addamount = addamount;
    this.addcash = addcash;
    this.allPayNumberUPI = allPayNumberUPI;
    this.backbtn = backbtn;
    this.clientUPI = clientUPI;
    this.copyButton = copyButton;
    this.copyButton1 = copyButton1;
    this.offlinePaymentBtn = offlinePaymentBtn;
    this.onlinePaymentBtn = onlinePaymentBtn;
    this.textView2 = textView2;
    this.walletbalance = walletbalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent. The real attach is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any required id, this call throws before a binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityAddCashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. For example, if
      // both OfflinePaymentSV and walletbalance are missing, the message names OfflinePaymentSV,
      // because it is checked first.
      id = R.id.OfflinePaymentSV;
      // The result type is taken from the local variable, so a view of another class under this id
      // fails with ClassCastException at this assignment.
      ScrollView OfflinePaymentSV = ViewBindings.findChildViewById(rootView, id);
      if (OfflinePaymentSV == null) {
        break missingId;
      }

      id = R.id.OnlinePaymentSV;
      ScrollView OnlinePaymentSV = ViewBindings.findChildViewById(rootView, id);
      if (OnlinePaymentSV == null) {
        break missingId;
      }

      id = R.id.SuggestPointRV;
      RecyclerView SuggestPointRV = ViewBindings.findChildViewById(rootView, id);
      if (SuggestPointRV == null) {
        break missingId;
      }

      id = R.id.addamount;
      TextInputEditText addamount = ViewBindings.findChildViewById(rootView, id);
      if (addamount == null) {
        break missingId;
      }

      id = R.id.addcash;
      TextView addcash = ViewBindings.findChildViewById(rootView, id);
      if (addcash == null) {
        break missingId;
      }

      id = R.id.allPayNumberUPI;
      TextView allPayNumberUPI = ViewBindings.findChildViewById(rootView, id);
      if (allPayNumberUPI == null) {
        break missingId;
      }

      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.clientUPI;
      TextView clientUPI = ViewBindings.findChildViewById(rootView, id);
      if (clientUPI == null) {
        break missingId;
      }

      id = R.id.copyButton;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.copyButton1;
      TextView copyButton1 = ViewBindings.findChildViewById(rootView, id);
      if (copyButton1 == null) {
        break missingId;
      }

      id = R.id.offlinePaymentBtn;
      TextView offlinePaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (offlinePaymentBtn == null) {
        break missingId;
      }

      id = R.id.onlinePaymentBtn;
      TextView onlinePaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.walletbalance;
      TextView walletbalance = ViewBindings.findChildViewById(rootView, id);
      if (walletbalance == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddCashBinding((LinearLayout) rootView, OfflinePaymentSV, OnlinePaymentSV,
          SuggestPointRV, addamount, addcash, allPayNumberUPI, backbtn, clientUPI, copyButton,
          copyButton1, offlinePaymentBtn, onlinePaymentBtn, textView2, walletbalance);
    }
    // This line is reached only through a break, so id still holds the first id that was not
    // found. getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception means callers of bind and inflate need no try block; a mismatched
    // layout fails at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import com.selnotor.R;

/**
 * Holds the views of activity_wallet: the balance and the entries to add cash, withdraw and see the
 * wallet history. addcashbtn and addCash lead to the same screen.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addCash and addcashbtn are two separate views with different ids. Each needs its own click
   * handling even though both lead to the same screen.
   */
  @NonNull
  public final TextView addCash;

  @NonNull
  public final TextView addcashbtn;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final ImageView notificationimg;

  @NonNull
  public final TextView walletHistory;

  @NonNull
  public final TextView walletbalance;

  @NonNull
  public final TextView withdrawCash;

  /**
   * Private, so every instance has passed bind's seven checks.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addCash,
      @NonNull TextView addcashbtn, @NonNull ImageView backbtn, @NonNull ImageView notificationimg,
      @NonNull TextView walletHistory, @NonNull TextView walletbalance,
      @NonNull TextView withdrawCash) {
    this.rootView = rootView;
    this.addCash = addCash;
    this.addcashbtn = addcashbtn;
    this.backbtn = backbtn;
    this.notificationimg = notificationimg;
    this.walletHistory = walletHistory;
    this.walletbalance = walletbalance;
    this.withdrawCash = withdrawCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // With a null parent, a true attachToParent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    // Checks follow field order, so add_cash is reported first when several views are missing.
    missingId: {
      id = R.id.add_cash;
      TextView addCash = ViewBindings.findChildViewById(rootView, id);
      if (addCash == null) {
        break missingId;
      }

      id = R.id.addcashbtn;
      TextView addcashbtn = ViewBindings.findChildViewById(rootView, id);
      if (addcashbtn == null) {
        break missingId;
      }

      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.notificationimg;
      ImageView notificationimg = ViewBindings.findChildViewById(rootView, id);
      if (notificationimg == null) {
        break missingId;
      }

      id = R.id.wallet_history;
      TextView walletHistory = ViewBindings.findChildViewById(rootView, id);
      if (walletHistory == null) {
        break missingId;
      }

      // walletbalance is required like the rest; a layout without it cannot be bound even if the
      // balance is shown elsewhere.
      id = R.id.walletbalance;
      TextView walletbalance = ViewBindings.findChildViewById(rootView, id);
      if (walletbalance == null) {
        break missingId;
      }

      id = R.id.withdraw_cash;
      TextView withdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCash == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWalletBinding((ConstraintLayout) rootView, addCash, addcashbtn, backbtn,
          notificationimg, walletHistory, walletbalance, withdrawCash);
    }
    // The message names the view as package:id/name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

/**
 * Holds the views of the withdrawals page of the wallet history: the list, its loading indicator
 * and the image shown when there is nothing to list.
 */
public final class FragmentWalletWithdrawalHistoryBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; only getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allrv;

  @NonNull
  public final ImageView emptyimg;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Private, so the list, empty image and progress bar are all non-null once constructed.
   */
  private FragmentWalletWithdrawalHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allrv, @NonNull ImageView emptyimg, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.allrv = allrv;
    this.emptyimg = emptyimg;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // In a fragment, the three-argument form with the container and false is the usual choice, so
    // the root gets the container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wallet_withdrawal_history, parent, false);
    // Passing true with a null container throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletWithdrawalHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    // Checked in the order allrv, emptyimg, progressbar; only the first missing id is reported.
    missingId: {
      id = R.id.allrv;
      RecyclerView allrv = ViewBindings.findChildViewById(rootView, id);
      if (allrv == null) {
        break missingId;
      }

      id = R.id.emptyimg;
      ImageView emptyimg = ViewBindings.findChildViewById(rootView, id);
      if (emptyimg == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWalletWithdrawalHistoryBinding((ConstraintLayout) rootView, allrv,
          emptyimg, progressbar);
    }
    // The message shows the resource name in the form package:id/name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

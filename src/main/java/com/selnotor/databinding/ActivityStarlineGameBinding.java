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
 * Holds the views of activity_starline_game: the game title, the wallet balance and one tile per
 * Starline bid type.
 */
public final class ActivityStarlineGameBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final TextView doublePana;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final TextView singleDigit;

  @NonNull
  public final TextView singlePana;

  @NonNull
  public final TextView triplePana;

  @NonNull
  public final TextView walletAmount;

  /**
   * Private, so all seven fields are non-null: bind calls this only after every lookup succeeds.
   */
  private ActivityStarlineGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backbtn, @NonNull TextView doublePana, @NonNull TextView gamename,
      @NonNull TextView singleDigit, @NonNull TextView singlePana, @NonNull TextView triplePana,
      @NonNull TextView walletAmount) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.doublePana = doublePana;
    this.gamename = gamename;
    this.singleDigit = singleDigit;
    this.singlePana = singlePana;
    this.triplePana = triplePana;
    this.walletAmount = walletAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarlineGameBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned with no parent, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarlineGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_starline_game, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarlineGameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    // Lookups follow field order, so with several views absent the message names only the first.
    missingId: {
      // R.id.backbtn also appears in other layouts. The lookup is limited to this rootView, so the
      // other layouts do not affect it.
      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.double_pana;
      TextView doublePana = ViewBindings.findChildViewById(rootView, id);
      if (doublePana == null) {
        break missingId;
      }

      id = R.id.gamename;
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
        break missingId;
      }

      // All four bid-type tiles, single_digit, single_pana, double_pana and triple_pana, are
      // required, and a layout that drops any of them fails to bind.
      id = R.id.single_digit;
      TextView singleDigit = ViewBindings.findChildViewById(rootView, id);
      if (singleDigit == null) {
        break missingId;
      }

      id = R.id.single_pana;
      TextView singlePana = ViewBindings.findChildViewById(rootView, id);
      if (singlePana == null) {
        break missingId;
      }

      id = R.id.triple_pana;
      TextView triplePana = ViewBindings.findChildViewById(rootView, id);
      if (triplePana == null) {
        break missingId;
      }

      id = R.id.wallet_amount;
      TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletAmount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStarlineGameBinding((ConstraintLayout) rootView, backbtn, doublePana,
          gamename, singleDigit, singlePana, triplePana, walletAmount);
    }
    // The resource name of the missing view goes into the message in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

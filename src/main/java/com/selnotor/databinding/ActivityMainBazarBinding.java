/*
 * Gives typed access to the views of the activity_main_bazar layout so callers do not have to look
 * them up one by one. Both inflate overloads end in bind, and callers that already hold an
 * inflated root can call bind directly. bind resolves seventeen child views by id and builds an
 * instance only when every one of them is present. After that, every field is final and non-null,
 * and getRoot returns the ConstraintLayout at the top of the layout.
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

import com.selnotor.R;

public final class ActivityMainBazarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView doublePana;

  @NonNull
  public final ImageView dpmotor;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final ImageView jodiDigit;

  @NonNull
  public final ImageView sangamFull;

  @NonNull
  public final ImageView sangamHalf;

  @NonNull
  public final ImageView singleDigit;

  @NonNull
  public final ImageView singlePana;

  @NonNull
  public final ImageView spmotor;

  @NonNull
  public final ImageView sptpdpmotor;

  @NonNull
  public final ImageView tpmotor;

  @NonNull
  public final ImageView triplePana;

  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final ImageView walletimg;

  /**
   * Private, so bind is the only way to create an instance. Every argument has therefore already
   * been found in the layout before it is stored.
   */
  private ActivityMainBazarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backbtn,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView doublePana, @NonNull ImageView dpmotor, @NonNull TextView gamename,
      @NonNull ImageView jodiDigit, @NonNull ImageView sangamFull, @NonNull ImageView sangamHalf,
      @NonNull ImageView singleDigit, @NonNull ImageView singlePana, @NonNull ImageView spmotor,
      @NonNull ImageView sptpdpmotor, @NonNull ImageView tpmotor, @NonNull ImageView triplePana,
      @NonNull TextView walletAmount, @NonNull ImageView walletimg) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.cl = cl;
    this.constraintLayout2 = constraintLayout2;
    this.doublePana = doublePana;
    this.dpmotor = dpmotor;
    this.gamename = gamename;
    this.jodiDigit = jodiDigit;
    this.sangamFull = sangamFull;
    this.sangamHalf = sangamHalf;
    this.singleDigit = singleDigit;
    this.singlePana = singlePana;
    this.spmotor = spmotor;
    this.sptpdpmotor = sptpdpmotor;
    this.tpmotor = tpmotor;
    this.triplePana = triplePana;
    this.walletAmount = walletAmount;
    this.walletimg = walletimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container. The returned root has no layout parameters from a parent and
   * stays detached until the caller places getRoot somewhere.
   */
  @NonNull
  public static ActivityMainBazarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBazarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so the root gets layout
    // parameters that suit that container, and attaching, if wanted, is done separately just
    // below.
    View root = inflater.inflate(R.layout.activity_main_bazar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one that is absent. The
   * lookup order only decides which id gets reported when several views are missing. rootView must
   * itself be a ConstraintLayout, since it is cast to one only after all lookups succeed.
   */
  @NonNull
  public static ActivityMainBazarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The id is stored before each lookup, so a later break still carries the id of the view
      // that failed.
      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.double_pana;
      ImageView doublePana = ViewBindings.findChildViewById(rootView, id);
      if (doublePana == null) {
        break missingId;
      }

      id = R.id.dpmotor;
      ImageView dpmotor = ViewBindings.findChildViewById(rootView, id);
      if (dpmotor == null) {
        break missingId;
      }

      id = R.id.gamename;
      // gamename is bound as a TextView. A view with this id but of an unrelated class fails with
      // a ClassCastException here, not with the missing-view error.
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
        break missingId;
      }

      id = R.id.jodi_digit;
      ImageView jodiDigit = ViewBindings.findChildViewById(rootView, id);
      if (jodiDigit == null) {
        break missingId;
      }

      id = R.id.sangam_full;
      ImageView sangamFull = ViewBindings.findChildViewById(rootView, id);
      if (sangamFull == null) {
        break missingId;
      }

      id = R.id.sangam_half;
      ImageView sangamHalf = ViewBindings.findChildViewById(rootView, id);
      if (sangamHalf == null) {
        break missingId;
      }

      id = R.id.single_digit;
      ImageView singleDigit = ViewBindings.findChildViewById(rootView, id);
      if (singleDigit == null) {
        break missingId;
      }

      id = R.id.single_pana;
      ImageView singlePana = ViewBindings.findChildViewById(rootView, id);
      if (singlePana == null) {
        break missingId;
      }

      id = R.id.spmotor;
      ImageView spmotor = ViewBindings.findChildViewById(rootView, id);
      if (spmotor == null) {
        break missingId;
      }

      id = R.id.sptpdpmotor;
      ImageView sptpdpmotor = ViewBindings.findChildViewById(rootView, id);
      if (sptpdpmotor == null) {
        break missingId;
      }

      id = R.id.tpmotor;
      ImageView tpmotor = ViewBindings.findChildViewById(rootView, id);
      if (tpmotor == null) {
        break missingId;
      }

      id = R.id.triple_pana;
      ImageView triplePana = ViewBindings.findChildViewById(rootView, id);
      if (triplePana == null) {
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

      return new ActivityMainBazarBinding((ConstraintLayout) rootView, backbtn, cl,
          constraintLayout2, doublePana, dpmotor, gamename, jodiDigit, sangamFull, sangamHalf,
          singleDigit, singlePana, spmotor, sptpdpmotor, tpmotor, triplePana, walletAmount,
          walletimg);
    }
    // Worked case: backbtn and cl are found, but constraintLayout2 is not. The break leaves id
    // equal to R.id.constraintLayout2, and getResourceName turns it into a full
    // package:id/constraintLayout2 style name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of a null result, so no caller ever
    // receives a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

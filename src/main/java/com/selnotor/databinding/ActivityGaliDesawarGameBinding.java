/*
 * Binds the activity_gali_desawar_game layout: eight typed view fields plus the ConstraintLayout
 * root. inflate creates the view tree and forwards it to bind, or callers bind an existing tree
 * directly. bind must find all eight ids under the root to build an instance; a single absent view
 * makes it throw.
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

public final class ActivityGaliDesawarGameBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and non-null, each holding the child view bind found for the
   * matching id.
   */
  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final ImageView jodiDigit;

  @NonNull
  public final ImageView leftDigit;

  @NonNull
  public final ImageView rightDigit;

  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final ImageView walletimg;

  /**
   * Private and called only by bind, after all eight views are found; it stores them unchanged.
   */
  private ActivityGaliDesawarGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backbtn, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView gamename, @NonNull ImageView jodiDigit, @NonNull ImageView leftDigit,
      @NonNull ImageView rightDigit, @NonNull TextView walletAmount, @NonNull ImageView walletimg) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.constraintLayout2 = constraintLayout2;
    this.gamename = gamename;
    this.jodiDigit = jodiDigit;
    this.leftDigit = leftDigit;
    this.rightDigit = rightDigit;
    this.walletAmount = walletAmount;
    this.walletimg = walletimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityGaliDesawarGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only sets layout params. When attachToParent is
   * true, parent must be non-null for the addView call.
   */
  @NonNull
  public static ActivityGaliDesawarGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gali_desawar_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before every lookup, so on a break it holds the id of the first view that was not
   * found.
   */
  @NonNull
  public static ActivityGaliDesawarGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.gamename;
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
        break missingId;
      }

      id = R.id.jodi_digit;
      ImageView jodiDigit = ViewBindings.findChildViewById(rootView, id);
      if (jodiDigit == null) {
        break missingId;
      }

      id = R.id.left_digit;
      ImageView leftDigit = ViewBindings.findChildViewById(rootView, id);
      if (leftDigit == null) {
        break missingId;
      }

      // As an example of the fixed order, if right_digit is missing, the five lookups before it
      // succeed and the lookups for wallet_amount and walletimg never run.
      id = R.id.right_digit;
      ImageView rightDigit = ViewBindings.findChildViewById(rootView, id);
      if (rightDigit == null) {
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

      // All eight lookups returned views by this point.
      return new ActivityGaliDesawarGameBinding((ConstraintLayout) rootView, backbtn,
          constraintLayout2, gamename, jodiDigit, leftDigit, rightDigit, walletAmount, walletimg);
    }
    // Turns the failing id into its resource name, which is appended to the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

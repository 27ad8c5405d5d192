/*
 * Gives typed access to the children of the activity_starline layout. inflate creates the view
 * tree and delegates to bind. bind checks each required ID in turn and either throws for the first
 * one it cannot find or passes all of them to the private constructor. Because each field is final
 * and set once, a binding obtained from bind always has all of its views resolved.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

/**
 * To add a view, add a field, a constructor parameter and its assignment, and a lookup in bind,
 * keeping the constructor arguments in the same order as the parameters.
 */
public final class ActivityStarlineBinding implements ViewBinding {
  /**
   * The layout's root, kept private; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final TextView bidhistory;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView doublePana;

  @NonNull
  public final TextView gamechart;

  @NonNull
  public final TextView singleDigit;

  @NonNull
  public final TextView singlePana;

  @NonNull
  public final RecyclerView starlinerv;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView triplePana;

  @NonNull
  public final TextView winhistory;

  /**
   * Called only by bind once every lookup has succeeded, so no parameter is ever null.
   */
  private ActivityStarlineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backbtn,
      @NonNull TextView bidhistory, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull CardView cardView4, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView doublePana, @NonNull TextView gamechart, @NonNull TextView singleDigit,
      @NonNull TextView singlePana, @NonNull RecyclerView starlinerv,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textView,
      @NonNull TextView triplePana, @NonNull TextView winhistory) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.bidhistory = bidhistory;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.constraintLayout2 = constraintLayout2;
    this.doublePana = doublePana;
    this.gamechart = gamechart;
    this.singleDigit = singleDigit;
    this.singlePana = singlePana;
    this.starlinerv = starlinerv;
    this.swipeRefresh = swipeRefresh;
    this.textView = textView;
    this.triplePana = triplePana;
    this.winhistory = winhistory;
  }

  /**
   * Returns the view given to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachment off, so the root view is returned unattached.
   */
  @NonNull
  public static ActivityStarlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent in place of the root that bind needs;
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_starline, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStarlineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out so its ID is reported.
    int id;
    // The first failed lookup breaks out with id still holding the failing ID for the message
    // below. IDs are tried alphabetically, so if cardView3 and winhistory are both absent, only
    // cardView3 is reported.
    missingId: {
      id = R.id.backbtn;
      // findChildViewById searches the views below rootView and returns null when none has the ID.
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.bidhistory;
      TextView bidhistory = ViewBindings.findChildViewById(rootView, id);
      if (bidhistory == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.doublePana;
      TextView doublePana = ViewBindings.findChildViewById(rootView, id);
      if (doublePana == null) {
        break missingId;
      }

      id = R.id.gamechart;
      TextView gamechart = ViewBindings.findChildViewById(rootView, id);
      if (gamechart == null) {
        break missingId;
      }

      id = R.id.singleDigit;
      TextView singleDigit = ViewBindings.findChildViewById(rootView, id);
      if (singleDigit == null) {
        break missingId;
      }

      id = R.id.singlePana;
      TextView singlePana = ViewBindings.findChildViewById(rootView, id);
      if (singlePana == null) {
        break missingId;
      }

      id = R.id.starlinerv;
      RecyclerView starlinerv = ViewBindings.findChildViewById(rootView, id);
      if (starlinerv == null) {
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

      id = R.id.triplePana;
      TextView triplePana = ViewBindings.findChildViewById(rootView, id);
      if (triplePana == null) {
        break missingId;
      }

      id = R.id.winhistory;
      TextView winhistory = ViewBindings.findChildViewById(rootView, id);
      if (winhistory == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; any other type makes this
      // cast throw ClassCastException.
      return new ActivityStarlineBinding((ConstraintLayout) rootView, backbtn, bidhistory, cardView2,
          cardView3, cardView4, constraintLayout2, doublePana, gamechart, singleDigit, singlePana,
          starlinerv, swipeRefresh, textView, triplePana, winhistory);
    }
    // Converts the failing numeric ID to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding fails at once on an incomplete layout rather than leaving a null field to fail
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

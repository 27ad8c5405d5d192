/*
 * Gives typed access to eleven views of the activity_gali_desawar layout and to its
 * ConstraintLayout root. An inflate overload creates the tree and passes it to bind. bind finds
 * each view by id under the root and either returns a fully populated binding or throws for the
 * first id that has no view.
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

public final class ActivityGaliDesawarBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which is cast to ConstraintLayout, so the layout must have
   * one at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final, non-null and fixed at construction to the child view with the
   * matching id.
   */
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
  public final RecyclerView galidesawarrv;

  @NonNull
  public final TextView gamechart;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView winhistory;

  /**
   * Reachable only from bind, once all eleven views have been found. The constructor only assigns
   * fields.
   */
  private ActivityGaliDesawarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backbtn, @NonNull TextView bidhistory, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull CardView cardView4,
      @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView galidesawarrv,
      @NonNull TextView gamechart, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textView, @NonNull TextView winhistory) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.bidhistory = bidhistory;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.constraintLayout2 = constraintLayout2;
    this.galidesawarrv = galidesawarrv;
    this.gamechart = gamechart;
    this.swipeRefresh = swipeRefresh;
    this.textView = textView;
    this.winhistory = winhistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attach.
   */
  @NonNull
  public static ActivityGaliDesawarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only provides layout params. If attachToParent is true,
   * addView attaches the root, so parent must not be null then.
   */
  @NonNull
  public static ActivityGaliDesawarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gali_desawar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Writes each target into id before looking it up, so id identifies the first missing view when
   * control leaves the labeled block by break.
   */
  @NonNull
  public static ActivityGaliDesawarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.backbtn;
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

      id = R.id.galidesawarrv;
      RecyclerView galidesawarrv = ViewBindings.findChildViewById(rootView, id);
      if (galidesawarrv == null) {
        break missingId;
      }

      id = R.id.gamechart;
      TextView gamechart = ViewBindings.findChildViewById(rootView, id);
      if (gamechart == null) {
        break missingId;
      }

      // The checks run in order, so if swipeRefresh were missing, the eight lookups before it
      // would have succeeded and textView and winhistory would not be tried.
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

      id = R.id.winhistory;
      TextView winhistory = ViewBindings.findChildViewById(rootView, id);
      if (winhistory == null) {
        break missingId;
      }

      // Only reached when no lookup returned null.
      return new ActivityGaliDesawarBinding((ConstraintLayout) rootView, backbtn, bidhistory,
          cardView2, cardView3, cardView4, constraintLayout2, galidesawarrv, gamechart,
          swipeRefresh, textView, winhistory);
    }
    // Builds a readable resource name from the failing id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

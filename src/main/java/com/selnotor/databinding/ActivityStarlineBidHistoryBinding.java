/*
 * Binds the activity_starline_bid_history layout: inflate builds the view tree, and bind turns its
 * root into an object that holds a final reference to each required child. bind looks up the IDs
 * one at a time and stops at the first one not found, then throws with that ID's resource name.
 * When all IDs are found, it builds the instance through the private constructor. The root must be
 * a ConstraintLayout, because bind casts it and getRoot returns it as that type.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

/**
 * Public fields match view IDs one to one. The private constructor's parameter order and the
 * argument list in bind's final call must stay in step; otherwise a view of the same type could
 * land in the wrong field without any error.
 */
public final class ActivityStarlineBidHistoryBinding implements ViewBinding {
  /**
   * Root view, stored as the ConstraintLayout that bind cast it to and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final RecyclerView bidhistoryrv;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView emptyimg;

  /**
   * etEndDate and etStartDate are separate EditText fields, each resolved by its own ID. Swapping
   * the two lookups in bind would silently swap which field points at which view.
   */
  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final ImageView imgcalegder;

  @NonNull
  public final ImageView imgcalegder1;

  @NonNull
  public final ImageView notificationimg;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final AppCompatButton submitWinHistory;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvdob;

  @NonNull
  public final TextView tvdob1;

  /**
   * Reached only from bind, after all eighteen child lookups returned a view, so every stored
   * reference is non-null.
   */
  private ActivityStarlineBidHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backbtn, @NonNull RecyclerView bidhistoryrv,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView emptyimg,
      @NonNull EditText etEndDate, @NonNull EditText etStartDate, @NonNull ImageView imgcalegder,
      @NonNull ImageView imgcalegder1, @NonNull ImageView notificationimg,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull AppCompatButton submitWinHistory,
      @NonNull TextView textView, @NonNull TextView tvdob, @NonNull TextView tvdob1) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.bidhistoryrv = bidhistoryrv;
    this.constraintLayout2 = constraintLayout2;
    this.emptyimg = emptyimg;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.imgcalegder = imgcalegder;
    this.imgcalegder1 = imgcalegder1;
    this.notificationimg = notificationimg;
    this.progressbar = progressbar;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.submitWinHistory = submitWinHistory;
    this.textView = textView;
    this.tvdob = tvdob;
    this.tvdob1 = tvdob1;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout to narrow the ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the caller then places getRoot
   * wherever it needs.
   */
  @NonNull
  public static ActivityStarlineBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarlineBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return parent
    // rather than the layout's own root, and bind needs the root. parent is still passed so the
    // root's layout parameters can be generated from it.
    View root = inflater.inflate(R.layout.activity_starline_bid_history, parent, false);
    // With attachToParent true, a null parent fails at addView, so a non-null parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the view is attached before bind runs, a bind failure leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStarlineBidHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out so its ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the ID being tried, so
    // the code after the block knows which one failed. The IDs are tried in alphabetical order: if
    // progressbar and rl1 are both absent, the search stops at progressbar and rl1 is never
    // checked.
    missingId: {
      id = R.id.backbtn;
      // findChildViewById searches the descendants of rootView and yields null when no descendant
      // has the ID, which triggers the break.
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.bidhistoryrv;
      RecyclerView bidhistoryrv = ViewBindings.findChildViewById(rootView, id);
      if (bidhistoryrv == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.emptyimg;
      ImageView emptyimg = ViewBindings.findChildViewById(rootView, id);
      if (emptyimg == null) {
        break missingId;
      }

      id = R.id.et_end_date;
      EditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.et_start_date;
      EditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.imgcalegder;
      ImageView imgcalegder = ViewBindings.findChildViewById(rootView, id);
      if (imgcalegder == null) {
        break missingId;
      }

      id = R.id.imgcalegder1;
      ImageView imgcalegder1 = ViewBindings.findChildViewById(rootView, id);
      if (imgcalegder1 == null) {
        break missingId;
      }

      id = R.id.notificationimg;
      ImageView notificationimg = ViewBindings.findChildViewById(rootView, id);
      if (notificationimg == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.submit_win_history;
      AppCompatButton submitWinHistory = ViewBindings.findChildViewById(rootView, id);
      if (submitWinHistory == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvdob;
      TextView tvdob = ViewBindings.findChildViewById(rootView, id);
      if (tvdob == null) {
        break missingId;
      }

      id = R.id.tvdob1;
      TextView tvdob1 = ViewBindings.findChildViewById(rootView, id);
      if (tvdob1 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root element is of
      // another type.
      return new ActivityStarlineBidHistoryBinding((ConstraintLayout) rootView, backbtn,
          bidhistoryrv, constraintLayout2, emptyimg, etEndDate, etStartDate, imgcalegder,
          imgcalegder1, notificationimg, progressbar, relativeLayout3, relativeLayout4, rl1, rl2,
          submitWinHistory, textView, tvdob, tvdob1);
    }
    // getResourceName gives the ID as package:type/entry text so the message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes an incomplete layout fail as soon as it is bound, instead of leaving a
    // null in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

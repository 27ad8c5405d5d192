package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

/**
 * Binds the Starline win history: the date range, its submit button and the result list, with
 * progressbar and emptyimg shown in its place while loading or when there is nothing to show.
 */
public final class ActivityStarlineWinHistoryBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final ImageView emptyimg;

  @NonNull
  public final EditText etEndDate;

  @NonNull
  public final EditText etStartDate;

  @NonNull
  public final ImageView notificationimg;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final AppCompatButton submitWinHistory;

  @NonNull
  public final RecyclerView winhistoryrv;

  /**
   * Private; bind constructs it only after finding all eight views, so none of the fields is null.
   */
  private ActivityStarlineWinHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backbtn, @NonNull ImageView emptyimg, @NonNull EditText etEndDate,
      @NonNull EditText etStartDate, @NonNull ImageView notificationimg,
      @NonNull ProgressBar progressbar, @NonNull AppCompatButton submitWinHistory,
      @NonNull RecyclerView winhistoryrv) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.emptyimg = emptyimg;
    this.etEndDate = etEndDate;
    this.etStartDate = etStartDate;
    this.notificationimg = notificationimg;
    this.progressbar = progressbar;
    this.submitWinHistory = submitWinHistory;
    this.winhistoryrv = winhistoryrv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarlineWinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so attaching it is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarlineWinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_starline_win_history, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarlineWinHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    // The order of the checks sets which id is reported when more than one view is missing.
    missingId: {
      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      // emptyimg and progressbar are required even while hidden. They must remain in the layout
      // and only toggle visibility, or bind throws.
      id = R.id.emptyimg;
      ImageView emptyimg = ViewBindings.findChildViewById(rootView, id);
      if (emptyimg == null) {
        break missingId;
      }

      // et_end_date is checked before et_start_date, so if both are missing the message names the
      // end date.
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

      id = R.id.submit_win_history;
      AppCompatButton submitWinHistory = ViewBindings.findChildViewById(rootView, id);
      if (submitWinHistory == null) {
        break missingId;
      }

      // The RecyclerView is bound with no adapter or layout manager, and it shows no rows until
      // the caller sets both.
      id = R.id.winhistoryrv;
      RecyclerView winhistoryrv = ViewBindings.findChildViewById(rootView, id);
      if (winhistoryrv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStarlineWinHistoryBinding((ConstraintLayout) rootView, backbtn, emptyimg,
          etEndDate, etStartDate, notificationimg, progressbar, submitWinHistory, winhistoryrv);
    }
    // The missing view's full resource name, of the form package:id/name, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_main_win_history layout, whose root is a ConstraintLayout, into
 * final public fields. The inflate overloads create the tree and pass its root to bind. bind looks
 * up each of the eighteen child views by id in a fixed order. It then either builds an instance
 * through the private constructor or throws, naming the first id it could not find.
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

public final class ActivityMainWinHistoryBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. Unlike the other fields it is not looked up: it is the
   * view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView emptyimg;

  /**
   * Bound to id et_end_date, and etStartDate likewise maps to et_start_date. The other fields
   * carry their ids unchanged.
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

  /**
   * The view with id submit must be an AppCompatButton, since the lookup's result is assigned to
   * that type.
   */
  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvdob;

  @NonNull
  public final TextView tvdob1;

  @NonNull
  public final RecyclerView winrv;

  /**
   * Reachable only through bind, so every argument has already been checked for null.
   */
  private ActivityMainWinHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backbtn, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView emptyimg, @NonNull EditText etEndDate, @NonNull EditText etStartDate,
      @NonNull ImageView imgcalegder, @NonNull ImageView imgcalegder1,
      @NonNull ImageView notificationimg, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull AppCompatButton submit,
      @NonNull TextView textView, @NonNull TextView tvdob, @NonNull TextView tvdob1,
      @NonNull RecyclerView winrv) {
    this.rootView = rootView;
    this.backbtn = backbtn;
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
    this.submit = submit;
    this.textView = textView;
    this.tvdob = tvdob;
    this.tvdob1 = tvdob1;
    this.winrv = winrv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainWinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainWinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true. If parent is present, it still decides
    // the layout params of the root.
    View root = inflater.inflate(R.layout.activity_main_win_history, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainWinHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so the
    // code after the block knows which view was absent. Order matters: if both rl1 and winrv were
    // missing, only rl1 would be reported.
    missingId: {
      id = R.id.backbtn;
      // Returns null when no view below rootView has the id. The result is cast to the declared
      // type, so a widget of the wrong class throws ClassCastException instead.
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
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

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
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

      id = R.id.winrv;
      RecyclerView winrv = ViewBindings.findChildViewById(rootView, id);
      if (winrv == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded. A root that is not a ConstraintLayout
      // still fails here with ClassCastException, even though every child was found.
      return new ActivityMainWinHistoryBinding((ConstraintLayout) rootView, backbtn,
          constraintLayout2, emptyimg, etEndDate, etStartDate, imgcalegder, imgcalegder1,
          notificationimg, progressbar, relativeLayout3, relativeLayout4, rl1, rl2, submit,
          textView, tvdob, tvdob1, winrv);
    }
    // Converts the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException, so no partly filled instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

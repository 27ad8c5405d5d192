/*
 * Binds the eighteen child views of the activity_main_bid_history layout, a mix of image, text,
 * input, list, progress, button and relative-layout views, into one object with final fields.
 * Control flows from either inflate overload, or directly from a caller holding an inflated root,
 * into bind. bind finds each view by id, stops at the first one that is missing, and otherwise
 * hands everything to the private constructor. The instance holds no state besides these view
 * references and the root that getRoot returns.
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

public final class ActivityMainBidHistoryBinding implements ViewBinding {
  /**
   * Root of the bound layout. It is only reachable through getRoot and is never replaced after
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backbtn;

  /**
   * bidrv is declared as the androidx RecyclerView, so the layout must use that class for this id
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView bidrv;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView emptyimg;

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
  public final AppCompatButton submit;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvdob;

  @NonNull
  public final TextView tvdob1;

  /**
   * Reachable only from bind, which passes views it has already checked for null. The non-null
   * annotations therefore always hold for stored fields.
   */
  private ActivityMainBidHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backbtn, @NonNull RecyclerView bidrv,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView emptyimg,
      @NonNull EditText etEndDate, @NonNull EditText etStartDate, @NonNull ImageView imgcalegder,
      @NonNull ImageView imgcalegder1, @NonNull ImageView notificationimg,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull AppCompatButton submit, @NonNull TextView textView,
      @NonNull TextView tvdob, @NonNull TextView tvdob1) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.bidrv = bidrv;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. With a non-null parent the root still
    // receives matching layout parameters, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_main_bid_history, parent, false);
    // Passing true with a null parent fails at addView, so attachToParent true requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBidHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup. Without that, the error path would name the
      // previous view instead of the one that failed.
      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.bidrv;
      RecyclerView bidrv = ViewBindings.findChildViewById(rootView, id);
      if (bidrv == null) {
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
      // Both date fields are bound as EditText. The generic lookup is cast at this assignment, so
      // a non-EditText view carrying this id fails here.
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
      // submit must be an AppCompatButton in the layout, since the assignment casts to that class
      // and not just to Button.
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

      return new ActivityMainBidHistoryBinding((ConstraintLayout) rootView, backbtn, bidrv,
          constraintLayout2, emptyimg, etEndDate, etStartDate, imgcalegder, imgcalegder1,
          notificationimg, progressbar, relativeLayout3, relativeLayout4, rl1, rl2, submit, textView,
          tvdob, tvdob1);
    }
    // Worked case: every view up to progressbar is found, but relativeLayout3 is absent. id then
    // still holds R.id.relativeLayout3, so the message ends with its package:id/relativeLayout3
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_gali_desawar_bid_history layout to eighteen typed, final view fields plus a
 * private root. An inflate overload builds the view tree and then calls bind, and code that
 * already has the tree can call bind itself. bind checks each required child in turn and
 * constructs the binding only if none is absent. If one is absent, it throws and names the first
 * one it could not find.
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

public final class ActivityGaliDesawarBidHistoryBinding implements ViewBinding {
  /**
   * The view handed to bind. The constructor takes it as a ConstraintLayout, so bind's cast needs
   * the layout root to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are set once in the constructor from views bind found by id. None can be
   * null, and none is ever reassigned.
   */
  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final RecyclerView bidhistoryrv;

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
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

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
   * Only bind calls this, after confirming each of the eighteen views exists. The constructor just
   * copies the references into the fields.
   */
  private ActivityGaliDesawarBidHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backbtn, @NonNull RecyclerView bidhistoryrv,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView emptyimg,
      @NonNull EditText etEndDate, @NonNull EditText etStartDate, @NonNull ImageView imgcalegder,
      @NonNull ImageView imgcalegder1, @NonNull ImageView notificationimg,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout rl1,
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
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.submitWinHistory = submitWinHistory;
    this.textView = textView;
    this.tvdob = tvdob;
    this.tvdob1 = tvdob1;
  }

  /**
   * Returns the top-level ConstraintLayout of the bound layout, the same object passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The returned root then has no layout
   * params set from a container.
   */
  @NonNull
  public static ActivityGaliDesawarBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater regardless of attachToParent, so parent only shapes the root's
   * layout params. Attaching is done separately with addView and needs a non-null parent.
   */
  @NonNull
  public static ActivityGaliDesawarBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gali_desawar_bid_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened by this point. bind only searches the tree below root, so
    // attaching does not change what it finds.
    return bind(root);
  }

  /**
   * Runs eighteen lookups with ViewBindings.findChildViewById, each preceded by writing the target
   * into id. That way id always holds the last id tried when the code exits the labeled block.
   */
  @NonNull
  public static ActivityGaliDesawarBidHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out of this block is the only route to the exception; a full pass ends in the
    // return inside it.
    missingId: {
      id = R.id.backbtn;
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

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // If rl1 were absent, the twelve lookups before it would succeed, this thirteenth would
      // break out, and the lookups for rl2 through tvdob1 would never run.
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

      // All eighteen references are non-null here, which the constructor's annotations require.
      return new ActivityGaliDesawarBidHistoryBinding((ConstraintLayout) rootView, backbtn,
          bidhistoryrv, constraintLayout2, emptyimg, etEndDate, etStartDate, imgcalegder,
          imgcalegder1, notificationimg, progressbar, relativeLayout, relativeLayout2, rl1, rl2,
          submitWinHistory, textView, tvdob, tvdob1);
    }
    // Converts the failing numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view as that exception type with
    // the resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_gali_desawar_add_bid layout, so callers need
 * no repeated id lookups. Callers either inflate the layout through an inflate method, which hands
 * the new tree to bind, or pass an already inflated tree straight to bind. bind looks up nineteen
 * child views in a fixed order and builds the object only when every one is found; otherwise it
 * throws. The object keeps nothing beyond these final references and the root that getRoot
 * returns.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

public final class ActivityGaliDesawarAddBidBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is the view passed to bind, cast to ConstraintLayout, so the
   * layout's top element must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null. bind fills it with the child whose id matches,
   * and it points at that same view for the life of this binding.
   */
  @NonNull
  public final AppCompatButton addBid;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final TextView bidSubmit;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView digitError;

  @NonNull
  public final AutoCompleteTextView etDigit;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView noOfBids;

  @NonNull
  public final EditText point;

  @NonNull
  public final TextView pointError;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvDigit;

  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final ImageView walletimg;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The constructor only stores them.
   */
  private ActivityGaliDesawarAddBidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addBid, @NonNull ImageView backbtn, @NonNull TextView bidSubmit,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView currentDate, @NonNull TextView digitError,
      @NonNull AutoCompleteTextView etDigit, @NonNull TextView gamename,
      @NonNull LinearLayout list, @NonNull TextView noOfBids, @NonNull EditText point,
      @NonNull TextView pointError, @NonNull TextView text2, @NonNull TextView textView7,
      @NonNull TextView total, @NonNull TextView tvDigit, @NonNull TextView walletAmount,
      @NonNull ImageView walletimg) {
    this.rootView = rootView;
    this.addBid = addBid;
    this.backbtn = backbtn;
    this.bidSubmit = bidSubmit;
    this.cl1 = cl1;
    this.constraintLayout2 = constraintLayout2;
    this.currentDate = currentDate;
    this.digitError = digitError;
    this.etDigit = etDigit;
    this.gamename = gamename;
    this.list = list;
    this.noOfBids = noOfBids;
    this.point = point;
    this.pointError = pointError;
    this.text2 = text2;
    this.textView7 = textView7;
    this.total = total;
    this.tvDigit = tvDigit;
    this.walletAmount = walletAmount;
    this.walletimg = walletimg;
  }

  /**
   * Returns the ConstraintLayout that bind received, which an activity can pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityGaliDesawarAddBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params during
   * inflation, and attaching, when asked, is done by addView afterwards. When attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityGaliDesawarAddBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gali_desawar_add_bid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the views are found under the same root either way.
    return bind(root);
  }

  /**
   * Assigns id before each lookup, so after a break out of the labeled block id still names the
   * view that was not found.
   */
  @NonNull
  public static ActivityGaliDesawarAddBidBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break skips the return and falls through to the error code below. The block can only end
    // normally through its return.
    missingId: {
      // The lookup order is fixed. If both add_bid and point are missing, the error names add_bid
      // because it is tried first, and no later lookups run.
      id = R.id.add_bid;
      AppCompatButton addBid = ViewBindings.findChildViewById(rootView, id);
      if (addBid == null) {
        break missingId;
      }

      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.bid_submit;
      TextView bidSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bidSubmit == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.digit_error;
      TextView digitError = ViewBindings.findChildViewById(rootView, id);
      if (digitError == null) {
        break missingId;
      }

      id = R.id.et_digit;
      AutoCompleteTextView etDigit = ViewBindings.findChildViewById(rootView, id);
      if (etDigit == null) {
        break missingId;
      }

      id = R.id.gamename;
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_of_bids;
      TextView noOfBids = ViewBindings.findChildViewById(rootView, id);
      if (noOfBids == null) {
        break missingId;
      }

      id = R.id.point;
      EditText point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_error;
      TextView pointError = ViewBindings.findChildViewById(rootView, id);
      if (pointError == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_digit;
      TextView tvDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit == null) {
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

      // Reached only when all nineteen lookups returned a view, so every argument is non-null.
      return new ActivityGaliDesawarAddBidBinding((ConstraintLayout) rootView, addBid, backbtn,
          bidSubmit, cl1, constraintLayout2, currentDate, digitError, etDigit, gamename, list,
          noOfBids, point, pointError, text2, textView7, total, tvDigit, walletAmount, walletimg);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_add_market_bid layout to typed final fields, so callers reach
 * each widget without their own findViewById calls. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up every required child by id in a fixed order and
 * creates an instance only when all of them exist; otherwise it throws, naming the first id it
 * could not find. An instance holds the root and all 38 children, and getRoot hands back the root
 * to pass to setContentView or a parent.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

/**
 * Every public field is final and set once by the private constructor, so code holding an instance
 * can use any field without a null check.
 */
public final class ActivityAddMarketBidBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot; bind takes it as the view passed in
   * rather than finding it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addsubmitbtn;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final TextView bidSubmit;

  @NonNull
  public final CheckBox cbDp;

  @NonNull
  public final CheckBox cbSp;

  @NonNull
  public final CheckBox cbTp;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final TextView closePanaError;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView digitError;

  /**
   * The three AutoCompleteTextView fields offer suggestions only after an adapter is set on them;
   * nothing here sets one.
   */
  @NonNull
  public final AutoCompleteTextView etClosePana;

  @NonNull
  public final AutoCompleteTextView etDigit;

  @NonNull
  public final AutoCompleteTextView etOpenPana;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final LinearLayout layoutClosePana;

  @NonNull
  public final LinearLayout layoutDigit;

  @NonNull
  public final LinearLayout layoutOpenPana;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView noOfBids;

  @NonNull
  public final TextView openPanaError;

  @NonNull
  public final TextView openText;

  @NonNull
  public final EditText point;

  @NonNull
  public final TextView pointError;

  @NonNull
  public final LinearLayout pointLl;

  @NonNull
  public final RadioButton radioClose;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOpen;

  /**
   * rvItems shows no rows until a caller gives it an adapter; the binding only supplies the
   * reference.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of each view its referenced ids name.
   */
  @NonNull
  public final Group session;

  @NonNull
  public final ConstraintLayout spdptpCL;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvDigit;

  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final ImageView walletimg;

  /**
   * Private so that bind is the only way to get an instance, which guarantees every argument was
   * checked non-null before it is stored.
   */
  private ActivityAddMarketBidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addsubmitbtn, @NonNull ImageView backbtn,
      @NonNull TextView bidSubmit, @NonNull CheckBox cbDp, @NonNull CheckBox cbSp,
      @NonNull CheckBox cbTp, @NonNull ConstraintLayout cl1, @NonNull TextView closePanaError,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView currentDate,
      @NonNull TextView digitError, @NonNull AutoCompleteTextView etClosePana,
      @NonNull AutoCompleteTextView etDigit, @NonNull AutoCompleteTextView etOpenPana,
      @NonNull TextView gamename, @NonNull LinearLayout layoutClosePana,
      @NonNull LinearLayout layoutDigit, @NonNull LinearLayout layoutOpenPana,
      @NonNull LinearLayout list, @NonNull TextView noOfBids, @NonNull TextView openPanaError,
      @NonNull TextView openText, @NonNull EditText point, @NonNull TextView pointError,
      @NonNull LinearLayout pointLl, @NonNull RadioButton radioClose, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioOpen, @NonNull RecyclerView rvItems,
      @NonNull ScrollView scrollView2, @NonNull Group session,
      @NonNull ConstraintLayout spdptpCL, @NonNull TextView text2, @NonNull TextView textView5,
      @NonNull TextView total, @NonNull TextView tvDigit, @NonNull TextView walletAmount,
      @NonNull ImageView walletimg) {
    this.rootView = rootView;
    this.addsubmitbtn = addsubmitbtn;
    this.backbtn = backbtn;
    this.bidSubmit = bidSubmit;
    this.cbDp = cbDp;
    this.cbSp = cbSp;
    this.cbTp = cbTp;
    this.cl1 = cl1;
    this.closePanaError = closePanaError;
    this.constraintLayout2 = constraintLayout2;
    this.currentDate = currentDate;
    this.digitError = digitError;
    this.etClosePana = etClosePana;
    this.etDigit = etDigit;
    this.etOpenPana = etOpenPana;
    this.gamename = gamename;
    this.layoutClosePana = layoutClosePana;
    this.layoutDigit = layoutDigit;
    this.layoutOpenPana = layoutOpenPana;
    this.list = list;
    this.noOfBids = noOfBids;
    this.openPanaError = openPanaError;
    this.openText = openText;
    this.point = point;
    this.pointError = pointError;
    this.pointLl = pointLl;
    this.radioClose = radioClose;
    this.radioGroup = radioGroup;
    this.radioOpen = radioOpen;
    this.rvItems = rvItems;
    this.scrollView2 = scrollView2;
    this.session = session;
    this.spdptpCL = spdptpCL;
    this.text2 = text2;
    this.textView5 = textView5;
    this.total = total;
    this.tvDigit = tvDigit;
    this.walletAmount = walletAmount;
    this.walletimg = walletimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call; after inflate with attachToParent true, it is
    // already a child of that parent.
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from one and is not attached; suited to
   * setContentView.
   */
  @NonNull
  public static ActivityAddMarketBidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMarketBidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because with true
    // LayoutInflater returns the parent instead of the layout root, and bind needs the root
    // itself. A given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_add_market_bid, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // directly and throws NullPointerException on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree of this layout. rootView must be a
   * ConstraintLayout, or the final cast throws ClassCastException, and it must contain all 38
   * required child ids.
   */
  @NonNull
  public static ActivityAddMarketBidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the throw below with one break, skipping
    // the constructor; the block can only be left by a break, since its last statement returns.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found; the error message below depends on this order.
      id = R.id.addsubmitbtn;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when the id is absent; the result is cast to the declared type, so a view
      // of another class with this id throws ClassCastException.
      AppCompatButton addsubmitbtn = ViewBindings.findChildViewById(rootView, id);
      if (addsubmitbtn == null) {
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

      id = R.id.cbDp;
      CheckBox cbDp = ViewBindings.findChildViewById(rootView, id);
      if (cbDp == null) {
        break missingId;
      }

      id = R.id.cbSp;
      CheckBox cbSp = ViewBindings.findChildViewById(rootView, id);
      // If cbDp is found but cbSp is not, the block breaks here with id equal to R.id.cbSp, none
      // of the later lookups run, and the exception names cbSp.
      if (cbSp == null) {
        break missingId;
      }

      id = R.id.cbTp;
      CheckBox cbTp = ViewBindings.findChildViewById(rootView, id);
      if (cbTp == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.close_pana_error;
      TextView closePanaError = ViewBindings.findChildViewById(rootView, id);
      if (closePanaError == null) {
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

      id = R.id.et_close_pana;
      AutoCompleteTextView etClosePana = ViewBindings.findChildViewById(rootView, id);
      if (etClosePana == null) {
        break missingId;
      }

      id = R.id.et_digit;
      AutoCompleteTextView etDigit = ViewBindings.findChildViewById(rootView, id);
      if (etDigit == null) {
        break missingId;
      }

      id = R.id.et_open_pana;
      AutoCompleteTextView etOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (etOpenPana == null) {
        break missingId;
      }

      id = R.id.gamename;
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
        break missingId;
      }

      id = R.id.layout_close_pana;
      LinearLayout layoutClosePana = ViewBindings.findChildViewById(rootView, id);
      if (layoutClosePana == null) {
        break missingId;
      }

      id = R.id.layout_digit;
      LinearLayout layoutDigit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDigit == null) {
        break missingId;
      }

      id = R.id.layout_open_pana;
      LinearLayout layoutOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenPana == null) {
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

      id = R.id.open_pana_error;
      TextView openPanaError = ViewBindings.findChildViewById(rootView, id);
      if (openPanaError == null) {
        break missingId;
      }

      id = R.id.open_text;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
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

      id = R.id.point_ll;
      LinearLayout pointLl = ViewBindings.findChildViewById(rootView, id);
      if (pointLl == null) {
        break missingId;
      }

      id = R.id.radioClose;
      RadioButton radioClose = ViewBindings.findChildViewById(rootView, id);
      if (radioClose == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioOpen;
      RadioButton radioOpen = ViewBindings.findChildViewById(rootView, id);
      if (radioOpen == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // A Group is itself a View, so it is found by id like the widgets.
      id = R.id.session;
      Group session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      id = R.id.spdptpCL;
      ConstraintLayout spdptpCL = ViewBindings.findChildViewById(rootView, id);
      if (spdptpCL == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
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

      // This is the last required lookup; reaching the return below means all 38 views were found.
      id = R.id.walletimg;
      ImageView walletimg = ViewBindings.findChildViewById(rootView, id);
      if (walletimg == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a root of the wrong type
      // throws ClassCastException at this point.
      return new ActivityAddMarketBidBinding((ConstraintLayout) rootView, addsubmitbtn, backbtn,
          bidSubmit, cbDp, cbSp, cbTp, cl1, closePanaError, constraintLayout2, currentDate,
          digitError, etClosePana, etDigit, etOpenPana, gamename, layoutClosePana, layoutDigit,
          layoutOpenPana, list, noOfBids, openPanaError, openText, point, pointError, pointLl,
          radioClose, radioGroup, radioOpen, rvItems, scrollView2, session, spdptpCL, text2,
          textView5, total, tvDigit, walletAmount, walletimg);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, of
    // the form package:id/entry, so a missing wallet_amount produces a message ending in that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

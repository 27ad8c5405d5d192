/*
 * Wraps the view tree of the demo_header_menu layout, a ConstraintLayout root holding rows of
 * containers, icons and labels plus several plain views, and hands each one out as a typed final
 * field. Callers get an instance from inflate, which builds the tree from the layout and passes it
 * to bind, or by calling bind directly on a tree built elsewhere. bind looks up all thirty child
 * views by id in a fixed order and constructs the object only once every lookup has succeeded, so
 * no field is ever left null.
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

/**
 * Immutable holder: every field is assigned once in the private constructor, and only bind calls
 * that constructor, so each instance comes from a bind in which every lookup succeeded.
 */
public final class DemoHeaderMenuBinding implements ViewBinding {
  /**
   * The layout's root, typed as ConstraintLayout because bind casts the passed-in view to that
   * type; getRoot returns this same object unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a child view found under the root by its layout id, with the id
   * written in camel case, for example changepass_cl becomes changepassCl and sb_addpointimg
   * becomes sbAddpointimg.
   */
  @NonNull
  public final ConstraintLayout changepassCl;

  @NonNull
  public final ConstraintLayout delaccCl;

  @NonNull
  public final ConstraintLayout homeCl;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout logoutCl;

  @NonNull
  public final ConstraintLayout profileCl;

  @NonNull
  public final ConstraintLayout rateappCl;

  @NonNull
  public final TextView sbAddpoint;

  @NonNull
  public final ImageView sbAddpointimg;

  @NonNull
  public final TextView sbHome;

  @NonNull
  public final ImageView sbHomeimg;

  @NonNull
  public final TextView sbHowtoplay;

  @NonNull
  public final ImageView sbHowtoplayimg;

  @NonNull
  public final TextView sbProfile;

  @NonNull
  public final ImageView sbProfileimg;

  @NonNull
  public final TextView sbWallet;

  @NonNull
  public final ImageView sbWalletimg;

  @NonNull
  public final TextView sbWinhistory;

  @NonNull
  public final ImageView sbWinhistoryimg;

  @NonNull
  public final TextView sbWithdrawpoint;

  @NonNull
  public final ImageView sbWithdrawpointimg;

  @NonNull
  public final ConstraintLayout sharefrindCl;

  /**
   * The fields from view17 to view8 are typed as plain View, so bind checks them only as View and
   * callers must cast them to reach anything more specific.
   */
  @NonNull
  public final View view17;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Only stores references and does no lookup or check of its own, so it relies on bind having
   * already verified that every argument is non-null.
   */
  private DemoHeaderMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout changepassCl, @NonNull ConstraintLayout delaccCl,
      @NonNull ConstraintLayout homeCl, @NonNull ImageView imageView,
      @NonNull ConstraintLayout logoutCl, @NonNull ConstraintLayout profileCl,
      @NonNull ConstraintLayout rateappCl, @NonNull TextView sbAddpoint,
      @NonNull ImageView sbAddpointimg, @NonNull TextView sbHome, @NonNull ImageView sbHomeimg,
      @NonNull TextView sbHowtoplay, @NonNull ImageView sbHowtoplayimg, @NonNull TextView sbProfile,
      @NonNull ImageView sbProfileimg, @NonNull TextView sbWallet, @NonNull ImageView sbWalletimg,
      @NonNull TextView sbWinhistory, @NonNull ImageView sbWinhistoryimg,
      @NonNull TextView sbWithdrawpoint, @NonNull ImageView sbWithdrawpointimg,
      @NonNull ConstraintLayout sharefrindCl, @NonNull View view17, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View view8) {
    this.rootView = rootView;
    this.changepassCl = changepassCl;
    this.delaccCl = delaccCl;
    this.homeCl = homeCl;
    this.imageView = imageView;
    this.logoutCl = logoutCl;
    this.profileCl = profileCl;
    this.rateappCl = rateappCl;
    this.sbAddpoint = sbAddpoint;
    this.sbAddpointimg = sbAddpointimg;
    this.sbHome = sbHome;
    this.sbHomeimg = sbHomeimg;
    this.sbHowtoplay = sbHowtoplay;
    this.sbHowtoplayimg = sbHowtoplayimg;
    this.sbProfile = sbProfile;
    this.sbProfileimg = sbProfileimg;
    this.sbWallet = sbWallet;
    this.sbWalletimg = sbWalletimg;
    this.sbWinhistory = sbWinhistory;
    this.sbWinhistoryimg = sbWinhistoryimg;
    this.sbWithdrawpoint = sbWithdrawpoint;
    this.sbWithdrawpointimg = sbWithdrawpointimg;
    this.sharefrindCl = sharefrindCl;
    this.view17 = view17;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Returns the same object that was given to bind, so it can be compared by identity with the
   * inflated view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * use the three-argument form when the view goes into a known parent.
   */
  @NonNull
  public static DemoHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static DemoHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the inflater's own attach flag false lets LayoutInflater build
    // layout params from the parent's type without adding the view; the add happens below, and
    // only when asked for.
    View root = inflater.inflate(R.layout.demo_header_menu, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing id, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, including one not built by inflate, as long as its root is a
   * ConstraintLayout and it contains every id below. Otherwise it throws a NullPointerException
   * for the first missing id, or a ClassCastException at the cast in the constructor call.
   */
  @NonNull
  public static DemoHeaderMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, and the first id not found ends the block, so later ids are
    // never checked and only one missing view is reported per call.
    missingId: {
      id = R.id.changepass_cl;
      // The result type of findChildViewById is inferred from the variable, so a view of the wrong
      // class under a matching id fails here with a ClassCastException instead of being reported
      // as missing.
      ConstraintLayout changepassCl = ViewBindings.findChildViewById(rootView, id);
      if (changepassCl == null) {
        break missingId;
      }

      id = R.id.delacc_cl;
      ConstraintLayout delaccCl = ViewBindings.findChildViewById(rootView, id);
      if (delaccCl == null) {
        break missingId;
      }

      id = R.id.home_cl;
      ConstraintLayout homeCl = ViewBindings.findChildViewById(rootView, id);
      if (homeCl == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logout_cl;
      ConstraintLayout logoutCl = ViewBindings.findChildViewById(rootView, id);
      if (logoutCl == null) {
        break missingId;
      }

      id = R.id.profile_cl;
      ConstraintLayout profileCl = ViewBindings.findChildViewById(rootView, id);
      if (profileCl == null) {
        break missingId;
      }

      id = R.id.rateapp_cl;
      ConstraintLayout rateappCl = ViewBindings.findChildViewById(rootView, id);
      if (rateappCl == null) {
        break missingId;
      }

      id = R.id.sb_addpoint;
      TextView sbAddpoint = ViewBindings.findChildViewById(rootView, id);
      if (sbAddpoint == null) {
        break missingId;
      }

      id = R.id.sb_addpointimg;
      ImageView sbAddpointimg = ViewBindings.findChildViewById(rootView, id);
      if (sbAddpointimg == null) {
        break missingId;
      }

      id = R.id.sb_home;
      TextView sbHome = ViewBindings.findChildViewById(rootView, id);
      if (sbHome == null) {
        break missingId;
      }

      id = R.id.sb_homeimg;
      ImageView sbHomeimg = ViewBindings.findChildViewById(rootView, id);
      if (sbHomeimg == null) {
        break missingId;
      }

      id = R.id.sb_howtoplay;
      TextView sbHowtoplay = ViewBindings.findChildViewById(rootView, id);
      if (sbHowtoplay == null) {
        break missingId;
      }

      id = R.id.sb_howtoplayimg;
      ImageView sbHowtoplayimg = ViewBindings.findChildViewById(rootView, id);
      if (sbHowtoplayimg == null) {
        break missingId;
      }

      id = R.id.sb_profile;
      TextView sbProfile = ViewBindings.findChildViewById(rootView, id);
      if (sbProfile == null) {
        break missingId;
      }

      id = R.id.sb_profileimg;
      ImageView sbProfileimg = ViewBindings.findChildViewById(rootView, id);
      if (sbProfileimg == null) {
        break missingId;
      }

      id = R.id.sb_wallet;
      TextView sbWallet = ViewBindings.findChildViewById(rootView, id);
      if (sbWallet == null) {
        break missingId;
      }

      id = R.id.sb_walletimg;
      ImageView sbWalletimg = ViewBindings.findChildViewById(rootView, id);
      if (sbWalletimg == null) {
        break missingId;
      }

      id = R.id.sb_winhistory;
      TextView sbWinhistory = ViewBindings.findChildViewById(rootView, id);
      if (sbWinhistory == null) {
        break missingId;
      }

      id = R.id.sb_winhistoryimg;
      ImageView sbWinhistoryimg = ViewBindings.findChildViewById(rootView, id);
      if (sbWinhistoryimg == null) {
        break missingId;
      }

      id = R.id.sb_withdrawpoint;
      TextView sbWithdrawpoint = ViewBindings.findChildViewById(rootView, id);
      if (sbWithdrawpoint == null) {
        break missingId;
      }

      id = R.id.sb_withdrawpointimg;
      ImageView sbWithdrawpointimg = ViewBindings.findChildViewById(rootView, id);
      if (sbWithdrawpointimg == null) {
        break missingId;
      }

      id = R.id.sharefrind_cl;
      ConstraintLayout sharefrindCl = ViewBindings.findChildViewById(rootView, id);
      if (sharefrindCl == null) {
        break missingId;
      }

      // From here on the targets are typed as plain View, so any element with these ids passes the
      // lookup whatever its class.
      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null; the cast of rootView is the one
      // place where a root of another layout type fails.
      return new DemoHeaderMenuBinding((ConstraintLayout) rootView, changepassCl, delaccCl, homeCl,
          imageView, logoutCl, profileCl, rateappCl, sbAddpoint, sbAddpointimg, sbHome, sbHomeimg,
          sbHowtoplay, sbHowtoplayimg, sbProfile, sbProfileimg, sbWallet, sbWalletimg, sbWinhistory,
          sbWinhistoryimg, sbWithdrawpoint, sbWithdrawpointimg, sharefrindCl, view17, view2, view3,
          view4, view5, view6, view7, view8);
    }
    // Worked example: if delacc_cl is absent, id still holds R.id.delacc_cl from its assignment,
    // and getResourceName turns it into a name of the form package:id/delacc_cl for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block, and a layout that does not
    // match fails at runtime with a message naming the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

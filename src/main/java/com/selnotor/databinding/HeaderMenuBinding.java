/*
 * Wraps one inflated header_menu layout and hands out typed references to its menu rows, labels,
 * icons and divider views, so callers avoid repeated findViewById calls and casts. Callers either
 * call an inflate overload, which inflates the layout and then delegates to bind, or call bind
 * directly on a view tree they already hold. bind looks up every required id beneath the given
 * root in a fixed order and stops at the first one that is absent. It then throws with that id's
 * resource name; otherwise it passes every found view to the private constructor, which stores
 * each one in a final public field.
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
 * Implements ViewBinding, so code that only knows that interface can still reach the layout root
 * through getRoot. Instances come only from bind, because the constructor is private; once built,
 * no field changes.
 */
public final class HeaderMenuBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as a ConstraintLayout and returned by getRoot; it is private
   * because callers reach it only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field typed ConstraintLayout and named with a Cl suffix holds a child looked up by id
   * under the root. All fields are final and filled by bind only after a null check, so they are
   * non-null for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout addpointCl;

  @NonNull
  public final ConstraintLayout bidhistoryCl;

  @NonNull
  public final ConstraintLayout changepassCl;

  @NonNull
  public final ConstraintLayout contacctusCl;

  @NonNull
  public final ConstraintLayout deleteaccCl;

  @NonNull
  public final ConstraintLayout enquiryCl;

  @NonNull
  public final ConstraintLayout gamerateCl;

  @NonNull
  public final ConstraintLayout homeCl;

  @NonNull
  public final ConstraintLayout howtoplayCl;

  /**
   * The only ImageView field not paired with an sb TextView; bind finds it through the id
   * R.id.imageView.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout languageCl;

  @NonNull
  public final ConstraintLayout logoutCl;

  @NonNull
  public final ConstraintLayout noticeCl;

  @NonNull
  public final ConstraintLayout profileCl;

  @NonNull
  public final ConstraintLayout rateappCl;

  /**
   * Each sb TextView field has an ImageView partner whose name adds img, such as sbAddcash and
   * sbAddcashimg. Both come from separate id lookups, so either one can be missing and make bind
   * throw on its own.
   */
  @NonNull
  public final TextView sbAddcash;

  @NonNull
  public final ImageView sbAddcashimg;

  @NonNull
  public final TextView sbAddpoint;

  @NonNull
  public final ImageView sbAddpointimg;

  @NonNull
  public final TextView sbBalance;

  @NonNull
  public final ImageView sbBalanceimg;

  @NonNull
  public final TextView sbBidhistory;

  @NonNull
  public final ImageView sbBidhistoryimg;

  @NonNull
  public final TextView sbGamerate;

  @NonNull
  public final ImageView sbGamerateimg;

  @NonNull
  public final TextView sbHelp;

  @NonNull
  public final ImageView sbHelpimg;

  @NonNull
  public final TextView sbHome;

  @NonNull
  public final ImageView sbHomeimg;

  @NonNull
  public final TextView sbHowtoplay;

  @NonNull
  public final ImageView sbHowtoplayimg;

  @NonNull
  public final TextView sbLanguage;

  @NonNull
  public final ImageView sbLanguageimg;

  @NonNull
  public final TextView sbLogout;

  @NonNull
  public final ImageView sbLogoutimg;

  @NonNull
  public final TextView sbMore;

  @NonNull
  public final ImageView sbMoreimg;

  @NonNull
  public final TextView sbProfile;

  @NonNull
  public final ImageView sbProfileimg;

  @NonNull
  public final TextView sbRefer;

  @NonNull
  public final ImageView sbReferimg;

  @NonNull
  public final TextView sbReward;

  @NonNull
  public final ImageView sbRewardimg;

  @NonNull
  public final TextView sbWallet;

  @NonNull
  public final ImageView sbWalletimg;

  @NonNull
  public final TextView sbWinhistory;

  @NonNull
  public final ImageView sbWinhistoryimg;

  @NonNull
  public final TextView sbWithdraw;

  @NonNull
  public final ImageView sbWithdrawimg;

  @NonNull
  public final TextView sbWithdrawpoint;

  @NonNull
  public final ImageView sbWithdrawpointimg;

  @NonNull
  public final ConstraintLayout sharefriendsCl;

  /**
   * A TextView found through R.id.version; this class only stores the reference and never sets its
   * text.
   */
  @NonNull
  public final TextView version;

  /**
   * These divider-style fields are typed as plain View, so only the base View API is available
   * without a cast. They are declared in string order, which is why view10 through view19 come
   * before view2; new fields should keep that order to match the constructor and bind.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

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

  /**
   * Named from the id view7_lang; underscores in the layout id become camel case in the field
   * name, the same rule that turns sb_addcash into sbAddcash.
   */
  @NonNull
  public final View view7Lang;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * The last three ConstraintLayout fields close the alphabetical sequence; bind checks their ids
   * last, so a missing one is reported only after every earlier id has been found.
   */
  @NonNull
  public final ConstraintLayout walletCl;

  @NonNull
  public final ConstraintLayout winhistoryCl;

  @NonNull
  public final ConstraintLayout withdrawpointCl;

  /**
   * Private, and called only at the end of bind once every argument has passed its null check. The
   * parameter order must match the argument order there exactly. Many parameters share a type, so
   * a swapped ConstraintLayout or TextView pair would still compile but would wire a field to the
   * wrong view without any error.
   */
  private HeaderMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addpointCl, @NonNull ConstraintLayout bidhistoryCl,
      @NonNull ConstraintLayout changepassCl, @NonNull ConstraintLayout contacctusCl,
      @NonNull ConstraintLayout deleteaccCl, @NonNull ConstraintLayout enquiryCl,
      @NonNull ConstraintLayout gamerateCl, @NonNull ConstraintLayout homeCl,
      @NonNull ConstraintLayout howtoplayCl, @NonNull ImageView imageView,
      @NonNull ConstraintLayout languageCl, @NonNull ConstraintLayout logoutCl,
      @NonNull ConstraintLayout noticeCl, @NonNull ConstraintLayout profileCl,
      @NonNull ConstraintLayout rateappCl, @NonNull TextView sbAddcash,
      @NonNull ImageView sbAddcashimg, @NonNull TextView sbAddpoint,
      @NonNull ImageView sbAddpointimg, @NonNull TextView sbBalance, @NonNull ImageView sbBalanceimg,
      @NonNull TextView sbBidhistory, @NonNull ImageView sbBidhistoryimg,
      @NonNull TextView sbGamerate, @NonNull ImageView sbGamerateimg, @NonNull TextView sbHelp,
      @NonNull ImageView sbHelpimg, @NonNull TextView sbHome, @NonNull ImageView sbHomeimg,
      @NonNull TextView sbHowtoplay, @NonNull ImageView sbHowtoplayimg,
      @NonNull TextView sbLanguage, @NonNull ImageView sbLanguageimg, @NonNull TextView sbLogout,
      @NonNull ImageView sbLogoutimg, @NonNull TextView sbMore, @NonNull ImageView sbMoreimg,
      @NonNull TextView sbProfile, @NonNull ImageView sbProfileimg, @NonNull TextView sbRefer,
      @NonNull ImageView sbReferimg, @NonNull TextView sbReward, @NonNull ImageView sbRewardimg,
      @NonNull TextView sbWallet, @NonNull ImageView sbWalletimg, @NonNull TextView sbWinhistory,
      @NonNull ImageView sbWinhistoryimg, @NonNull TextView sbWithdraw,
      @NonNull ImageView sbWithdrawimg, @NonNull TextView sbWithdrawpoint,
      @NonNull ImageView sbWithdrawpointimg, @NonNull ConstraintLayout sharefriendsCl,
      @NonNull TextView version, @NonNull View view10, @NonNull View view11, @NonNull View view12,
      @NonNull View view13, @NonNull View view14, @NonNull View view15, @NonNull View view16,
      @NonNull View view17, @NonNull View view18, @NonNull View view19, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View view7Lang, @NonNull View view8, @NonNull View view9,
      @NonNull ConstraintLayout walletCl, @NonNull ConstraintLayout winhistoryCl,
      @NonNull ConstraintLayout withdrawpointCl) {
    // The root is stored separately from the children because getRoot returns it and bind gets it
    // as a parameter rather than from a lookup.
    this.rootView = rootView;
    this.addpointCl = addpointCl;
    this.bidhistoryCl = bidhistoryCl;
    this.changepassCl = changepassCl;
    this.contacctusCl = contacctusCl;
    this.deleteaccCl = deleteaccCl;
    this.enquiryCl = enquiryCl;
    this.gamerateCl = gamerateCl;
    this.homeCl = homeCl;
    this.howtoplayCl = howtoplayCl;
    this.imageView = imageView;
    this.languageCl = languageCl;
    this.logoutCl = logoutCl;
    this.noticeCl = noticeCl;
    this.profileCl = profileCl;
    this.rateappCl = rateappCl;
    this.sbAddcash = sbAddcash;
    this.sbAddcashimg = sbAddcashimg;
    this.sbAddpoint = sbAddpoint;
    this.sbAddpointimg = sbAddpointimg;
    this.sbBalance = sbBalance;
    this.sbBalanceimg = sbBalanceimg;
    this.sbBidhistory = sbBidhistory;
    this.sbBidhistoryimg = sbBidhistoryimg;
    this.sbGamerate = sbGamerate;
    this.sbGamerateimg = sbGamerateimg;
    this.sbHelp = sbHelp;
    this.sbHelpimg = sbHelpimg;
    this.sbHome = sbHome;
    this.sbHomeimg = sbHomeimg;
    this.sbHowtoplay = sbHowtoplay;
    this.sbHowtoplayimg = sbHowtoplayimg;
    this.sbLanguage = sbLanguage;
    this.sbLanguageimg = sbLanguageimg;
    this.sbLogout = sbLogout;
    this.sbLogoutimg = sbLogoutimg;
    this.sbMore = sbMore;
    this.sbMoreimg = sbMoreimg;
    this.sbProfile = sbProfile;
    this.sbProfileimg = sbProfileimg;
    this.sbRefer = sbRefer;
    this.sbReferimg = sbReferimg;
    this.sbReward = sbReward;
    this.sbRewardimg = sbRewardimg;
    this.sbWallet = sbWallet;
    this.sbWalletimg = sbWalletimg;
    this.sbWinhistory = sbWinhistory;
    this.sbWinhistoryimg = sbWinhistoryimg;
    this.sbWithdraw = sbWithdraw;
    this.sbWithdrawimg = sbWithdrawimg;
    this.sbWithdrawpoint = sbWithdrawpoint;
    this.sbWithdrawpointimg = sbWithdrawpointimg;
    this.sharefriendsCl = sharefriendsCl;
    this.version = version;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view7Lang = view7Lang;
    this.view8 = view8;
    this.view9 = view9;
    this.walletCl = walletCl;
    this.winhistoryCl = winhistoryCl;
    this.withdrawpointCl = withdrawpointCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload. Because attachToParent is false, that overload
    // never calls addView on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so that the call returns the layout's own root rather
    // than parent. bind needs that root, since it casts it to ConstraintLayout and searches
    // beneath it. The parent, when given, is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.header_menu, parent, false);
    // Attaching is done by hand after inflation, which keeps the returned view the inflated root
    // in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookups as a tree passed straight to bind,
    // so a layout that lacks any required id fails here with the same exception.
    return bind(root);
  }

  @NonNull
  public static HeaderMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break. It always holds the
    // id of the lookup that just ran, which is the one that failed when control leaves the block
    // early.
    int id;
    // A labeled block used as a forward jump. Any failed lookup breaks out of it past the return
    // and reaches the throw below. The locals declared inside go out of scope at that point, and
    // only id carries information out.
    missingId: {
      // Assigns id before the lookup, never after, so that a break reports this view's id and not
      // the previous one. The same two-step pattern repeats for every field in the same
      // alphabetical order as the fields.
      id = R.id.addpoint_cl;
      // ViewBindings.findChildViewById searches the views beneath rootView for the id. Its generic
      // return type is inferred from the local's declared type, so a view with this id but a
      // different class would fail with a ClassCastException rather than return null.
      ConstraintLayout addpointCl = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no view with this id under the root. The break skips
      // every remaining lookup, so only the first missing id in check order is ever reported. For
      // example, if both home_cl and version were absent, only home_cl's name would appear in the
      // message.
      if (addpointCl == null) {
        break missingId;
      }

      id = R.id.bidhistory_cl;
      ConstraintLayout bidhistoryCl = ViewBindings.findChildViewById(rootView, id);
      if (bidhistoryCl == null) {
        break missingId;
      }

      id = R.id.changepass_cl;
      ConstraintLayout changepassCl = ViewBindings.findChildViewById(rootView, id);
      if (changepassCl == null) {
        break missingId;
      }

      id = R.id.contacctus_cl;
      ConstraintLayout contacctusCl = ViewBindings.findChildViewById(rootView, id);
      if (contacctusCl == null) {
        break missingId;
      }

      id = R.id.deleteacc_cl;
      ConstraintLayout deleteaccCl = ViewBindings.findChildViewById(rootView, id);
      if (deleteaccCl == null) {
        break missingId;
      }

      id = R.id.enquiry_cl;
      ConstraintLayout enquiryCl = ViewBindings.findChildViewById(rootView, id);
      if (enquiryCl == null) {
        break missingId;
      }

      id = R.id.gamerate_cl;
      ConstraintLayout gamerateCl = ViewBindings.findChildViewById(rootView, id);
      if (gamerateCl == null) {
        break missingId;
      }

      id = R.id.home_cl;
      ConstraintLayout homeCl = ViewBindings.findChildViewById(rootView, id);
      if (homeCl == null) {
        break missingId;
      }

      id = R.id.howtoplay_cl;
      ConstraintLayout howtoplayCl = ViewBindings.findChildViewById(rootView, id);
      if (howtoplayCl == null) {
        break missingId;
      }

      // The id is named imageView in the layout itself, and the field keeps that name unchanged.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.language_cl;
      ConstraintLayout languageCl = ViewBindings.findChildViewById(rootView, id);
      if (languageCl == null) {
        break missingId;
      }

      id = R.id.logout_cl;
      ConstraintLayout logoutCl = ViewBindings.findChildViewById(rootView, id);
      if (logoutCl == null) {
        break missingId;
      }

      id = R.id.notice_cl;
      ConstraintLayout noticeCl = ViewBindings.findChildViewById(rootView, id);
      if (noticeCl == null) {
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

      // From here the lookups alternate between each sb TextView and its img ImageView partner,
      // following the order of the fields.
      id = R.id.sb_addcash;
      TextView sbAddcash = ViewBindings.findChildViewById(rootView, id);
      if (sbAddcash == null) {
        break missingId;
      }

      id = R.id.sb_addcashimg;
      ImageView sbAddcashimg = ViewBindings.findChildViewById(rootView, id);
      if (sbAddcashimg == null) {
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

      id = R.id.sb_balance;
      TextView sbBalance = ViewBindings.findChildViewById(rootView, id);
      if (sbBalance == null) {
        break missingId;
      }

      id = R.id.sb_balanceimg;
      ImageView sbBalanceimg = ViewBindings.findChildViewById(rootView, id);
      if (sbBalanceimg == null) {
        break missingId;
      }

      id = R.id.sb_bidhistory;
      TextView sbBidhistory = ViewBindings.findChildViewById(rootView, id);
      if (sbBidhistory == null) {
        break missingId;
      }

      id = R.id.sb_bidhistoryimg;
      ImageView sbBidhistoryimg = ViewBindings.findChildViewById(rootView, id);
      if (sbBidhistoryimg == null) {
        break missingId;
      }

      id = R.id.sb_gamerate;
      TextView sbGamerate = ViewBindings.findChildViewById(rootView, id);
      if (sbGamerate == null) {
        break missingId;
      }

      id = R.id.sb_gamerateimg;
      ImageView sbGamerateimg = ViewBindings.findChildViewById(rootView, id);
      if (sbGamerateimg == null) {
        break missingId;
      }

      id = R.id.sb_help;
      TextView sbHelp = ViewBindings.findChildViewById(rootView, id);
      if (sbHelp == null) {
        break missingId;
      }

      id = R.id.sb_helpimg;
      ImageView sbHelpimg = ViewBindings.findChildViewById(rootView, id);
      if (sbHelpimg == null) {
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

      id = R.id.sb_language;
      TextView sbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (sbLanguage == null) {
        break missingId;
      }

      id = R.id.sb_languageimg;
      ImageView sbLanguageimg = ViewBindings.findChildViewById(rootView, id);
      if (sbLanguageimg == null) {
        break missingId;
      }

      id = R.id.sb_logout;
      TextView sbLogout = ViewBindings.findChildViewById(rootView, id);
      if (sbLogout == null) {
        break missingId;
      }

      id = R.id.sb_logoutimg;
      ImageView sbLogoutimg = ViewBindings.findChildViewById(rootView, id);
      if (sbLogoutimg == null) {
        break missingId;
      }

      id = R.id.sb_more;
      TextView sbMore = ViewBindings.findChildViewById(rootView, id);
      if (sbMore == null) {
        break missingId;
      }

      id = R.id.sb_moreimg;
      ImageView sbMoreimg = ViewBindings.findChildViewById(rootView, id);
      if (sbMoreimg == null) {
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

      id = R.id.sb_refer;
      TextView sbRefer = ViewBindings.findChildViewById(rootView, id);
      if (sbRefer == null) {
        break missingId;
      }

      id = R.id.sb_referimg;
      ImageView sbReferimg = ViewBindings.findChildViewById(rootView, id);
      if (sbReferimg == null) {
        break missingId;
      }

      id = R.id.sb_reward;
      TextView sbReward = ViewBindings.findChildViewById(rootView, id);
      if (sbReward == null) {
        break missingId;
      }

      id = R.id.sb_rewardimg;
      ImageView sbRewardimg = ViewBindings.findChildViewById(rootView, id);
      if (sbRewardimg == null) {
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

      id = R.id.sb_withdraw;
      TextView sbWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (sbWithdraw == null) {
        break missingId;
      }

      id = R.id.sb_withdrawimg;
      ImageView sbWithdrawimg = ViewBindings.findChildViewById(rootView, id);
      if (sbWithdrawimg == null) {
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

      id = R.id.sharefriends_cl;
      ConstraintLayout sharefriendsCl = ViewBindings.findChildViewById(rootView, id);
      if (sharefriendsCl == null) {
        break missingId;
      }

      // Looked up like every other id. This class never reads or writes the version label's
      // contents.
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The divider lookups follow string order: view10 through view19 before view2, and
      // view7_lang between view7 and view8. Keeping this order matches the fields and the
      // constructor parameters, which makes a misplaced entry easy to spot.
      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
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

      // The id uses an underscore, while the local and the field use camel case; the lookup goes
      // by the resource id, not by the Java name.
      id = R.id.view7_lang;
      View view7Lang = ViewBindings.findChildViewById(rootView, id);
      if (view7Lang == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.wallet_cl;
      ConstraintLayout walletCl = ViewBindings.findChildViewById(rootView, id);
      if (walletCl == null) {
        break missingId;
      }

      id = R.id.winhistory_cl;
      ConstraintLayout winhistoryCl = ViewBindings.findChildViewById(rootView, id);
      if (winhistoryCl == null) {
        break missingId;
      }

      // The final check. Once it passes, every local in the block is non-null, which is what the
      // @NonNull constructor parameters rely on.
      id = R.id.withdrawpoint_cl;
      ConstraintLayout withdrawpointCl = ViewBindings.findChildViewById(rootView, id);
      if (withdrawpointCl == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a ConstraintLayout. A root of any other type
      // throws ClassCastException here, after all the child lookups have already succeeded.
      return new HeaderMenuBinding((ConstraintLayout) rootView, addpointCl, bidhistoryCl,
          changepassCl, contacctusCl, deleteaccCl, enquiryCl, gamerateCl, homeCl, howtoplayCl,
          imageView, languageCl, logoutCl, noticeCl, profileCl, rateappCl, sbAddcash, sbAddcashimg,
          sbAddpoint, sbAddpointimg, sbBalance, sbBalanceimg, sbBidhistory, sbBidhistoryimg,
          sbGamerate, sbGamerateimg, sbHelp, sbHelpimg, sbHome, sbHomeimg, sbHowtoplay,
          sbHowtoplayimg, sbLanguage, sbLanguageimg, sbLogout, sbLogoutimg, sbMore, sbMoreimg,
          sbProfile, sbProfileimg, sbRefer, sbReferimg, sbReward, sbRewardimg, sbWallet, sbWalletimg,
          sbWinhistory, sbWinhistoryimg, sbWithdraw, sbWithdrawimg, sbWithdrawpoint,
          sbWithdrawpointimg, sharefriendsCl, version, view10, view11, view12, view13, view14, view15,
          view16, view17, view18, view19, view2, view3, view4, view5, view6, view7, view7Lang, view8,
          view9, walletCl, winhistoryCl, withdrawpointCl);
    }
    // Reached only through a break, with id holding the first missing view's id.
    // Resources.getResourceName turns it into a readable package:type/entry name. It throws
    // Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name, so a layout that
    // drops or renames a required view fails on the first bind rather than later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

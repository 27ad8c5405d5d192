/*
 * Holds typed references to the views of the activity_main_dashboard layout, whose root is a
 * DrawerLayout. Either inflate overload inflates that layout and passes its root to bind. bind
 * looks up each required child by id and stops at the first one that is absent, throwing an
 * exception that names it. Otherwise bind hands every view to the private constructor. Callers
 * reach widgets through the final public fields and the whole tree through getRoot, so one
 * instance stays tied to one inflated tree.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.selnotor.R;
import com.smarteist.autoimageslider.SliderView;

public final class ActivityMainDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * DrawerLayout, so this is the same object as the drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RecyclerView GameRV;

  @NonNull
  public final LinearLayout bidsLL;

  /**
   * Bound to the view with id bottom_nav_container. The field name is the id in camel case, as
   * with imageSlider (image_slider), navView (nav_view), openHeader (open_header) and walletAmount
   * (wallet_amount).
   */
  @NonNull
  public final ConstraintLayout bottomNavContainer;

  @NonNull
  public final TextView callTV;

  @NonNull
  public final LinearLayout chatLL;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout fundsLL;

  @NonNull
  public final LinearLayout historyLL;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Bound to id ll_addfund. The other ll fields follow the same pattern, for example llGalidesawar
   * from ll_galidesawar.
   */
  @NonNull
  public final LinearLayout llAddfund;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llGalidesawar;

  @NonNull
  public final LinearLayout llStarline;

  @NonNull
  public final LinearLayout llWhatsapp;

  @NonNull
  public final LinearLayout llWithdrawal;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView notificationimg;

  @NonNull
  public final ImageView openHeader;

  @NonNull
  public final TextView slideText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final ImageView walletimg;

  @NonNull
  public final TextView whatsappTV;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Each reference is stored as given, with no further checks.
   */
  private ActivityMainDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull RecyclerView GameRV, @NonNull LinearLayout bidsLL,
      @NonNull ConstraintLayout bottomNavContainer, @NonNull TextView callTV,
      @NonNull LinearLayout chatLL, @NonNull ConstraintLayout constraintLayout2,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout fundsLL,
      @NonNull LinearLayout historyLL, @NonNull SliderView imageSlider,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llAddfund,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llGalidesawar,
      @NonNull LinearLayout llStarline, @NonNull LinearLayout llWhatsapp,
      @NonNull LinearLayout llWithdrawal, @NonNull NavigationView navView,
      @NonNull ImageView notificationimg, @NonNull ImageView openHeader, @NonNull TextView slideText,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textView,
      @NonNull TextView walletAmount, @NonNull ImageView walletimg, @NonNull TextView whatsappTV) {
    this.rootView = rootView;
    this.GameRV = GameRV;
    this.bidsLL = bidsLL;
    this.bottomNavContainer = bottomNavContainer;
    this.callTV = callTV;
    this.chatLL = chatLL;
    this.constraintLayout2 = constraintLayout2;
    this.drawerLayout = drawerLayout;
    this.fundsLL = fundsLL;
    this.historyLL = historyLL;
    this.imageSlider = imageSlider;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.llAddfund = llAddfund;
    this.llCall = llCall;
    this.llGalidesawar = llGalidesawar;
    this.llStarline = llStarline;
    this.llWhatsapp = llWhatsapp;
    this.llWithdrawal = llWithdrawal;
    this.navView = navView;
    this.notificationimg = notificationimg;
    this.openHeader = openHeader;
    this.slideText = slideText;
    this.swipeRefresh = swipeRefresh;
    this.textView = textView;
    this.walletAmount = walletAmount;
    this.walletimg = walletimg;
    this.whatsappTV = whatsappTV;
  }

  /**
   * Returns the DrawerLayout at the top of the inflated tree rather than any of the looked-up
   * children.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than parent. When parent is given, it only supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_main_dashboard, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent throws
    // NullPointerException from addView, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout missing any required id fails here
    // too.
    return bind(root);
  }

  @NonNull
  public static ActivityMainDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup jumps past it, and id still holds the id that was just
    // tried. Lookups run in the order written, so only the first missing view is reported; if both
    // ll_call and nav_view were absent, the message would name ll_call.
    missingId: {
      id = R.id.GameRV;
      // findChildViewById searches below rootView and returns null when no view has the id. Its
      // result is cast to the declared type at this assignment, so a view of another class under
      // this id throws ClassCastException rather than giving null.
      RecyclerView GameRV = ViewBindings.findChildViewById(rootView, id);
      if (GameRV == null) {
        break missingId;
      }

      id = R.id.bidsLL;
      LinearLayout bidsLL = ViewBindings.findChildViewById(rootView, id);
      if (bidsLL == null) {
        break missingId;
      }

      id = R.id.bottom_nav_container;
      ConstraintLayout bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.callTV;
      TextView callTV = ViewBindings.findChildViewById(rootView, id);
      if (callTV == null) {
        break missingId;
      }

      id = R.id.chatLL;
      LinearLayout chatLL = ViewBindings.findChildViewById(rootView, id);
      if (chatLL == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The root itself is the drawer, so no lookup is made. A root that is not a DrawerLayout
      // throws ClassCastException here, but only after the first six lookups have passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fundsLL;
      LinearLayout fundsLL = ViewBindings.findChildViewById(rootView, id);
      if (fundsLL == null) {
        break missingId;
      }

      id = R.id.historyLL;
      LinearLayout historyLL = ViewBindings.findChildViewById(rootView, id);
      if (historyLL == null) {
        break missingId;
      }

      id = R.id.image_slider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_addfund;
      LinearLayout llAddfund = ViewBindings.findChildViewById(rootView, id);
      if (llAddfund == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_galidesawar;
      LinearLayout llGalidesawar = ViewBindings.findChildViewById(rootView, id);
      if (llGalidesawar == null) {
        break missingId;
      }

      id = R.id.ll_starline;
      LinearLayout llStarline = ViewBindings.findChildViewById(rootView, id);
      if (llStarline == null) {
        break missingId;
      }

      id = R.id.ll_whatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal;
      LinearLayout llWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawal == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.notificationimg;
      ImageView notificationimg = ViewBindings.findChildViewById(rootView, id);
      if (notificationimg == null) {
        break missingId;
      }

      id = R.id.open_header;
      ImageView openHeader = ViewBindings.findChildViewById(rootView, id);
      if (openHeader == null) {
        break missingId;
      }

      id = R.id.slideText;
      TextView slideText = ViewBindings.findChildViewById(rootView, id);
      if (slideText == null) {
        break missingId;
      }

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

      id = R.id.whatsappTV;
      TextView whatsappTV = ViewBindings.findChildViewById(rootView, id);
      if (whatsappTV == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for the rootView
      // parameter, which gives the same object as drawerLayout.
      return new ActivityMainDashboardBinding((DrawerLayout) rootView, GameRV, bidsLL,
          bottomNavContainer, callTV, chatLL, constraintLayout2, drawerLayout, fundsLL, historyLL,
          imageSlider, linearLayout, linearLayout2, linearLayout3, llAddfund, llCall, llGalidesawar,
          llStarline, llWhatsapp, llWithdrawal, navView, notificationimg, openHeader, slideText,
          swipeRefresh, textView, walletAmount, walletimg, whatsappTV);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, for example one
    // ending in id/wallet_amount, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name appended. Nothing is
    // returned, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

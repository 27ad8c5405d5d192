/*
 * Wraps the activity_main layout, binding thirteen child views to final typed fields. These
 * include a search field, a scroll container, a list, several LinearLayout items in the header and
 * bottom area, and a ConstraintLayout root. An instance comes only from bind, reached through an
 * inflate overload or called with an existing root. bind looks up each view by id and builds the
 * instance only when all thirteen are present.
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
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the layout root that getRoot hands back. It is private, so callers cannot swap it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final ImageView btnNotification;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView logoutImg;

  @NonNull
  public final LinearLayout navAddress;

  @NonNull
  public final LinearLayout navCart;

  @NonNull
  public final LinearLayout navHome;

  @NonNull
  public final LinearLayout navOrders;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the androidx.appcompat SearchView. A layout that declares the framework SearchView for
   * this id fails the cast when bind assigns it.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView txtProducts;

  /**
   * Private and called only from bind after every lookup has succeeded. As a result, no field of a
   * constructed instance is ever null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomNavigation, @NonNull ImageView btnNotification,
      @NonNull ConstraintLayout header, @NonNull LinearLayout headerLayout,
      @NonNull ImageView logoutImg, @NonNull LinearLayout navAddress,
      @NonNull LinearLayout navCart, @NonNull LinearLayout navHome, @NonNull LinearLayout navOrders,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView, @NonNull TextView txtProducts) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnNotification = btnNotification;
    this.header = header;
    this.headerLayout = headerLayout;
    this.logoutImg = logoutImg;
    this.navAddress = navAddress;
    this.navCart = navCart;
    this.navHome = navHome;
    this.navOrders = navOrders;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.txtProducts = txtProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. parent is used only for layout parameters, and
    // addView below handles attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it identifies the failing view for
      // the message below.
      id = R.id.bottomNavigation;
      LinearLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnNotification;
      ImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.logoutImg;
      ImageView logoutImg = ViewBindings.findChildViewById(rootView, id);
      if (logoutImg == null) {
        break missingId;
      }

      id = R.id.navAddress;
      LinearLayout navAddress = ViewBindings.findChildViewById(rootView, id);
      if (navAddress == null) {
        break missingId;
      }

      id = R.id.navCart;
      LinearLayout navCart = ViewBindings.findChildViewById(rootView, id);
      if (navCart == null) {
        break missingId;
      }

      id = R.id.navHome;
      LinearLayout navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navOrders;
      LinearLayout navOrders = ViewBindings.findChildViewById(rootView, id);
      if (navOrders == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.txtProducts;
      TextView txtProducts = ViewBindings.findChildViewById(rootView, id);
      if (txtProducts == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, btnNotification,
          header, headerLayout, logoutImg, navAddress, navCart, navHome, navOrders, nestedScrollView,
          recyclerView, searchView, txtProducts);
    }
    // Worked case: with navCart absent and the earlier views present, id equals R.id.navCart, and
    // getResourceName yields a package:id/navCart style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps every returned binding fully populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.selnotor.R;

/**
 * Holds the views of activity_demo_dashboard. The root is the drawer itself; the drawer's header
 * is the first child of demoNavView and is bound separately with DemoHeaderMenuBinding.
 */
public final class ActivityDemoDashboardBinding implements ViewBinding {
  /**
   * rootView and demoDrawerLayout always hold the same DrawerLayout, because bind passes the root
   * for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout demoDrawerLayout;

  @NonNull
  public final NavigationView demoNavView;

  @NonNull
  public final RecyclerView demorv;

  @NonNull
  public final ImageView openHeader;

  private ActivityDemoDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout demoDrawerLayout, @NonNull NavigationView demoNavView,
      @NonNull RecyclerView demorv, @NonNull ImageView openHeader) {
    this.rootView = rootView;
    this.demoDrawerLayout = demoDrawerLayout;
    this.demoNavView = demoNavView;
    this.demorv = demorv;
    this.openHeader = openHeader;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no LayoutParams, so whatever
    // later adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_demo_dashboard, parent, false);
    // The view is added to parent before bind checks it, so a bind failure still leaves it
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root itself carries this id, so it is cast rather than searched for; a search
      // covers only the root's descendants.
      DrawerLayout demoDrawerLayout = (DrawerLayout) rootView;

      // The root was already cast above, so a root of the wrong type fails with ClassCastException
      // before any child is looked up.
      id = R.id.demo_nav_view;
      NavigationView demoNavView = ViewBindings.findChildViewById(rootView, id);
      if (demoNavView == null) {
        break missingId;
      }

      id = R.id.demorv;
      RecyclerView demorv = ViewBindings.findChildViewById(rootView, id);
      if (demorv == null) {
        break missingId;
      }

      id = R.id.open_header;
      ImageView openHeader = ViewBindings.findChildViewById(rootView, id);
      if (openHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a DrawerLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDemoDashboardBinding((DrawerLayout) rootView, demoDrawerLayout,
          demoNavView, demorv, openHeader);
    }
    // getResourceName gives the full name, so a missing list reads "Missing required view with ID:
    // ...:id/demorv". Only the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the demo_dashboard_list_item layout: five TextViews and a
 * LinearLayout found by ID, plus the root itself exposed a second time as listitemCl. An inflate
 * overload or a direct bind call creates an instance. bind checks six IDs in order and throws
 * NullPointerException naming the first one absent. getRoot returns the same ConstraintLayout as
 * listitemCl.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

public final class DemoDashboardListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closetime;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final TextView gameresult;

  /**
   * Refers to the same object as rootView, so getRoot() and listitemCl are interchangeable here,
   * unlike in the non-demo item binding.
   */
  @NonNull
  public final ConstraintLayout listitemCl;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView marketopenclose;

  @NonNull
  public final TextView opentime;

  /**
   * Stores references only; listitemCl and rootView are given the same view by bind.
   */
  private DemoDashboardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closetime, @NonNull TextView gamename, @NonNull TextView gameresult,
      @NonNull ConstraintLayout listitemCl, @NonNull LinearLayout llTime,
      @NonNull TextView marketopenclose, @NonNull TextView opentime) {
    this.rootView = rootView;
    this.closetime = closetime;
    this.gamename = gamename;
    this.gameresult = gameresult;
    this.listitemCl = listitemCl;
    this.llTime = llTime;
    this.marketopenclose = marketopenclose;
    this.opentime = opentime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoDashboardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoDashboardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.demo_dashboard_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoDashboardListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the first view not
    // found.
    missingId: {
      id = R.id.closetime;
      TextView closetime = ViewBindings.findChildViewById(rootView, id);
      if (closetime == null) {
        break missingId;
      }

      id = R.id.gamename;
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
        break missingId;
      }

      id = R.id.gameresult;
      TextView gameresult = ViewBindings.findChildViewById(rootView, id);
      if (gameresult == null) {
        break missingId;
      }

      // listitemCl needs no lookup or null check because it is the root passed in. If the root is
      // not a ConstraintLayout, bind throws ClassCastException here, before the remaining lookups.
      ConstraintLayout listitemCl = (ConstraintLayout) rootView;

      // Only ll_time, marketopenclose and opentime remain, so a miss past this point reports one
      // of those three IDs.
      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.marketopenclose;
      TextView marketopenclose = ViewBindings.findChildViewById(rootView, id);
      if (marketopenclose == null) {
        break missingId;
      }

      id = R.id.opentime;
      TextView opentime = ViewBindings.findChildViewById(rootView, id);
      if (opentime == null) {
        break missingId;
      }

      // rootView appears twice in effect: as the root, and already as listitemCl.
      return new DemoDashboardListItemBinding((ConstraintLayout) rootView, closetime, gamename,
          gameresult, listitemCl, llTime, marketopenclose, opentime);
    }
    // For example, a tree lacking opentime passes every earlier step, id holds R.id.opentime, and
    // that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the twelve child views of the dashboard_list_item layout: texts, two
 * ConstraintLayout containers, an image and a LinearLayout. An inflate overload or a direct bind
 * call creates an instance. bind finds each view by ID, in order, and throws at the first miss, so
 * a returned binding has every field set. getRoot returns the outer ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

public final class DashboardListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closetime;

  /**
   * Typed as ConstraintLayout, so the layout element with this ID must be one; any other type
   * fails at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout gamecloseimg;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final ConstraintLayout gameopenimg;

  @NonNull
  public final TextView gameresult;

  @NonNull
  public final ImageView imgchart;

  /**
   * Here listitemCl is found among the root's descendants and is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout listitemCl;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView marketopenclose;

  @NonNull
  public final TextView opentime;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  /**
   * Stores the references bind has already found; it checks nothing.
   */
  private DashboardListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closetime,
      @NonNull ConstraintLayout gamecloseimg, @NonNull TextView gamename,
      @NonNull ConstraintLayout gameopenimg, @NonNull TextView gameresult,
      @NonNull ImageView imgchart, @NonNull ConstraintLayout listitemCl,
      @NonNull LinearLayout llTime, @NonNull TextView marketopenclose, @NonNull TextView opentime,
      @NonNull TextView textView34, @NonNull TextView textView35) {
    this.rootView = rootView;
    this.closetime = closetime;
    this.gamecloseimg = gamecloseimg;
    this.gamename = gamename;
    this.gameopenimg = gameopenimg;
    this.gameresult = gameresult;
    this.imgchart = imgchart;
    this.listitemCl = listitemCl;
    this.llTime = llTime;
    this.marketopenclose = marketopenclose;
    this.opentime = opentime;
    this.textView34 = textView34;
    this.textView35 = textView35;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the parent from becoming the returned view, so bind gets the layout
    // root. Attaching, when requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its ID to id. Breaking out of this labeled block on a null result
    // leaves id naming the first absent view, and later lookups are skipped.
    missingId: {
      id = R.id.closetime;
      TextView closetime = ViewBindings.findChildViewById(rootView, id);
      if (closetime == null) {
        break missingId;
      }

      id = R.id.gamecloseimg;
      ConstraintLayout gamecloseimg = ViewBindings.findChildViewById(rootView, id);
      if (gamecloseimg == null) {
        break missingId;
      }

      id = R.id.gamename;
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
        break missingId;
      }

      id = R.id.gameopenimg;
      ConstraintLayout gameopenimg = ViewBindings.findChildViewById(rootView, id);
      if (gameopenimg == null) {
        break missingId;
      }

      id = R.id.gameresult;
      TextView gameresult = ViewBindings.findChildViewById(rootView, id);
      if (gameresult == null) {
        break missingId;
      }

      id = R.id.imgchart;
      ImageView imgchart = ViewBindings.findChildViewById(rootView, id);
      if (imgchart == null) {
        break missingId;
      }

      // The resource ID uses the underscore name listitem_cl, while the field is listitemCl. An
      // error message for this view shows the underscore form.
      id = R.id.listitem_cl;
      ConstraintLayout listitemCl = ViewBindings.findChildViewById(rootView, id);
      if (listitemCl == null) {
        break missingId;
      }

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

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DashboardListItemBinding((ConstraintLayout) rootView, closetime, gamecloseimg,
          gamename, gameopenimg, gameresult, imgchart, listitemCl, llTime, marketopenclose,
          opentime, textView34, textView35);
    }
    // For example, if ll_time is absent, the lookups through listitem_cl succeed, id holds
    // R.id.ll_time, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row layout to typed view references. inflate builds the row from
 * R.layout.bid_value_list_item and passes it to bind, which resolves each child by id, reuses the
 * root itself as mainLayout, and hands everything to the private constructor. A missing child
 * makes bind throw NullPointerException naming that child.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

public final class BidValueListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView closePana;

  @NonNull
  public final ImageView cross2;

  @NonNull
  public final TextView digit;

  @NonNull
  public final TextView gameType;

  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final TextView pana;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView session;

  private BidValueListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView closePana, @NonNull ImageView cross2, @NonNull TextView digit,
      @NonNull TextView gameType, @NonNull LinearLayoutCompat mainLayout, @NonNull TextView pana,
      @NonNull TextView points, @NonNull TextView session) {
    this.rootView = rootView;
    this.closePana = closePana;
    this.cross2 = cross2;
    this.digit = digit;
    this.gameType = gameType;
    this.mainLayout = mainLayout;
    this.pana = pana;
    this.points = points;
    this.session = session;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BidValueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, as parent.addView is called on it.
   * Inflating with false keeps the row itself as the returned view.
   */
  @NonNull
  public static BidValueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_value_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidValueListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_pana;
      TextView closePana = ViewBindings.findChildViewById(rootView, id);
      if (closePana == null) {
        break missingId;
      }

      id = R.id.cross2;
      ImageView cross2 = ViewBindings.findChildViewById(rootView, id);
      if (cross2 == null) {
        break missingId;
      }

      id = R.id.digit;
      TextView digit = ViewBindings.findChildViewById(rootView, id);
      if (digit == null) {
        break missingId;
      }

      id = R.id.game_type;
      TextView gameType = ViewBindings.findChildViewById(rootView, id);
      if (gameType == null) {
        break missingId;
      }

      // mainLayout is not looked up by id: it is the root itself, so mainLayout and getRoot()
      // return the same view object. No id is assigned here, so a later failure still reports the
      // missing child. If the root is not a LinearLayoutCompat this cast throws ClassCastException
      // before the remaining lookups run.
      LinearLayoutCompat mainLayout = (LinearLayoutCompat) rootView;

      id = R.id.pana;
      TextView pana = ViewBindings.findChildViewById(rootView, id);
      if (pana == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.session;
      TextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds, with rootView and mainLayout passed as the same
      // object.
      return new BidValueListItemBinding((LinearLayoutCompat) rootView, closePana, cross2, digit,
          gameType, mainLayout, pana, points, session);
    }
    // The id names the first missing child in lookup order. For example, if digit and points are
    // both absent, the message names digit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

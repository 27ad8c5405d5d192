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
 * Binds one market row of the Starline and Gali Desawar lists; gameopenimg and gamecloseimg are
 * shown one at a time depending on whether the market still takes bids.
 */
public final class GalistarlineListItemBinding implements ViewBinding {
  /**
   * Package-private layout id lookups cannot reach this; getRoot is the only accessor for the root
   * row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both images are always bound, whichever is visible; switching between them is left to the
   * caller.
   */
  @NonNull
  public final ImageView gamecloseimg;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final ImageView gameopenimg;

  @NonNull
  public final TextView gameresult;

  @NonNull
  public final TextView marketopenclose;

  /**
   * Private, so bind is the only way in, and every field is non-null once an instance exists.
   */
  private GalistarlineListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gamecloseimg, @NonNull TextView gamename, @NonNull ImageView gameopenimg,
      @NonNull TextView gameresult, @NonNull TextView marketopenclose) {
    this.rootView = rootView;
    this.gamecloseimg = gamecloseimg;
    this.gamename = gamename;
    this.gameopenimg = gameopenimg;
    this.gameresult = gameresult;
    this.marketopenclose = marketopenclose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalistarlineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, so a row that must
    // match its list's width should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalistarlineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; parent then only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.galistarline_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalistarlineListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing only the first one is named.
    missingId: {
      id = R.id.gamecloseimg;
      // The result type is inferred from the variable, so a view with this id that is not an
      // ImageView throws ClassCastException here instead of breaking out.
      ImageView gamecloseimg = ViewBindings.findChildViewById(rootView, id);
      if (gamecloseimg == null) {
        break missingId;
      }

      id = R.id.gamename;
      TextView gamename = ViewBindings.findChildViewById(rootView, id);
      if (gamename == null) {
        break missingId;
      }

      id = R.id.gameopenimg;
      ImageView gameopenimg = ViewBindings.findChildViewById(rootView, id);
      if (gameopenimg == null) {
        break missingId;
      }

      id = R.id.gameresult;
      TextView gameresult = ViewBindings.findChildViewById(rootView, id);
      if (gameresult == null) {
        break missingId;
      }

      id = R.id.marketopenclose;
      TextView marketopenclose = ViewBindings.findChildViewById(rootView, id);
      if (marketopenclose == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GalistarlineListItemBinding((ConstraintLayout) rootView, gamecloseimg, gamename,
          gameopenimg, gameresult, marketopenclose);
    }
    // The name is the full resource name, for example com.selnotor:id/gamename, so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

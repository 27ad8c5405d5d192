/*
 * Holds the suggestpoint_item layout as a typed object exposing its ConstraintLayout root and the
 * pointtv TextView. Inflation always goes through bind, which searches the root for pointtv and
 * either builds the holder or throws with the missing view's resource name. Attaching to a parent
 * is optional and happens before binding.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

public final class SuggestpointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pointtv;

  private SuggestpointItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pointtv) {
    this.rootView = rootView;
    this.pointtv = pointtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestpointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestpointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value instead of the parent.
    View root = inflater.inflate(R.layout.suggestpoint_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestpointItemBinding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing, then reports its ID.
    int id;
    missingId: {
      id = R.id.pointtv;
      TextView pointtv = ViewBindings.findChildViewById(rootView, id);
      if (pointtv == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout.
      return new SuggestpointItemBinding((ConstraintLayout) rootView, pointtv);
    }
    // Converts the numeric ID into its full resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_wallet__all__history layout, a ConstraintLayout root with a RecyclerView, an
 * image and a progress bar, to typed fields. inflate builds the tree and hands it to bind. bind
 * looks up allrv, emptyimg and progressbar in that order and constructs the object only when all
 * three exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

public final class FragmentWalletAllHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allrv;

  @NonNull
  public final ImageView emptyimg;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Only stores the views, and only bind calls it, after each view has passed its null check.
   */
  private FragmentWalletAllHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allrv, @NonNull ImageView emptyimg, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.allrv = allrv;
    this.emptyimg = emptyimg;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletAllHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; the
   * inflater's own attach flag is always false.
   */
  @NonNull
  public static FragmentWalletAllHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout uses the same three ids as fragment_wallet__deposits__history, so the layout
    // resource is what tells the two bindings apart.
    View root = inflater.inflate(R.layout.fragment_wallet__all__history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletAllHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: if emptyimg is missing, allrv is found, the block breaks out with id equal to
    // R.id.emptyimg, and progressbar is never searched for.
    missingId: {
      id = R.id.allrv;
      RecyclerView allrv = ViewBindings.findChildViewById(rootView, id);
      if (allrv == null) {
        break missingId;
      }

      id = R.id.emptyimg;
      ImageView emptyimg = ViewBindings.findChildViewById(rootView, id);
      if (emptyimg == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, after all
      // three children were found.
      return new FragmentWalletAllHistoryBinding((ConstraintLayout) rootView, allrv, emptyimg,
          progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

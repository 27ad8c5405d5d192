/*
 * Binds the dialog_payment_processing layout, a LinearLayout root holding a progress bar and two
 * text views, to typed fields. inflate builds the tree and passes it to bind. bind looks up
 * progressLoader, txtProcessingTitle and txtTimer in that order and throws a NullPointerException
 * naming the first id it cannot find; on success every field is non-null for the life of the
 * object.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotor.R;

public final class DialogPaymentProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TextView txtProcessingTitle;

  @NonNull
  public final TextView txtTimer;

  /**
   * Stores the three views and nothing else; only bind calls it, after each view has been checked
   * for null.
   */
  private DialogPaymentProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressLoader, @NonNull TextView txtProcessingTitle,
      @NonNull TextView txtTimer) {
    this.rootView = rootView;
    this.progressLoader = progressLoader;
    this.txtProcessingTitle = txtProcessingTitle;
    this.txtTimer = txtTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater itself never attaches, so the
   * addView below is the only attach, and it happens before bind runs.
   */
  @NonNull
  public static DialogPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentProcessingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: in a layout without txtTimer, the first two lookups pass, then the block breaks out
    // with id equal to R.id.txtTimer, so the message ends in id/txtTimer.
    missingId: {
      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.txtProcessingTitle;
      TextView txtProcessingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProcessingTitle == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, even when all
      // three children were found.
      return new DialogPaymentProcessingBinding((LinearLayout) rootView, progressLoader,
          txtProcessingTitle, txtTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

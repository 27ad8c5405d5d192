/*
 * Binds the dropdown_item layout, whose root is itself a TextView, so bind does no child lookup
 * and can never report a missing id. inflate builds the view and passes it to bind, which only
 * checks for null and casts.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotor.R;

public final class DropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, so this field and getRoot both return that one
   * TextView.
   */
  @NonNull
  public final TextView textView104;

  private DropdownItemBinding(@NonNull TextView rootView, @NonNull TextView textView104) {
    this.rootView = rootView;
    this.textView104 = textView104;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownItemBinding bind(@NonNull View rootView) {
    // With no lookups here to fail on a null view, this explicit check is what rejects null,
    // throwing a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view passed in is not a TextView.
    TextView textView104 = (TextView) rootView;

    return new DropdownItemBinding((TextView) rootView, textView104);
  }
}

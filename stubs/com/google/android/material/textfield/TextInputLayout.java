// Stand-in for Material's TextInputLayout: a vertical LinearLayout around an EditText; its
// android:hint goes to the EditText, and its error is shown on the EditText.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class TextInputLayout extends LinearLayout {
  @Nullable private EditText editText;
  @Nullable private CharSequence hint;
  @Nullable private CharSequence error;

  public TextInputLayout(Context context) {
    this(context, null);
  }

  public TextInputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
    hint = a.getText(0);
    a.recycle();
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    if (editText == null && child instanceof EditText) {
      editText = (EditText) child;
      if (hint != null && editText.getHint() == null) {
        editText.setHint(hint);
      }
    }
  }

  @Nullable
  public EditText getEditText() {
    return editText;
  }

  public void setHint(@Nullable CharSequence hint) {
    this.hint = hint;
    if (editText != null) {
      editText.setHint(hint);
    }
  }

  @Nullable
  public CharSequence getHint() {
    return hint;
  }

  /** Shows the message as the EditText's error; null clears it. */
  public void setError(@Nullable CharSequence error) {
    this.error = error;
    if (editText != null) {
      editText.setError(error);
    }
  }

  @Nullable
  public CharSequence getError() {
    return error;
  }
}

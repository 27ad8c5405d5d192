// Stand-in for Material's TextInputLayout: a LinearLayout around an EditText; its android:hint
// goes to the EditText.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
  private final CharSequence hint;

  public TextInputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
    hint = a.getText(0);
    a.recycle();
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    // The hint goes on the EditText itself rather than a floating label, and a non-EditText child
    // throws.
    if (hint != null) {
      ((EditText) child).setHint(hint);
    }
  }
}

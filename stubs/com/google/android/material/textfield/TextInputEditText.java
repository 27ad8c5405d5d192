// Stand-in for Material's TextInputEditText: the framework EditText.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TextInputEditText extends EditText {
  public TextInputEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

// Stand-in for Material's MaterialButton: an AppCompatButton (the framework Button).
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MaterialButton extends AppCompatButton {
  public MaterialButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

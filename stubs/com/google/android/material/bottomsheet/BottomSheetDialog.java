// Stand-in for Material's BottomSheetDialog: a framework Dialog without a title whose content sits
// full-width on a white sheet at the bottom of the screen.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BottomSheetDialog extends Dialog {
  public BottomSheetDialog(Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    Window window = getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(android.R.style.Animation_InputMethod);
  }
}

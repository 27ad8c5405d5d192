// Stand-in for Material's Snackbar: a dark bar with the text (and an optional action) added on top
// of the activity content, removed after its duration; a new bar replaces the one shown.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
  public static final int LENGTH_INDEFINITE = -2;
  public static final int LENGTH_SHORT = -1;

  private static Snackbar current;

  private final ViewGroup parent;
  private final LinearLayout view;
  private final GradientDrawable background = new GradientDrawable();
  private final int duration;

  private Snackbar(ViewGroup parent, CharSequence text, int duration) {
    this.parent = parent;
    this.duration = duration;
    Context context = parent.getContext();
    float density = context.getResources().getDisplayMetrics().density;
    view = new LinearLayout(context);
    view.setGravity(Gravity.CENTER_VERTICAL);
    background.setColor(0xFF323232);
    background.setCornerRadius(4 * density);
    view.setBackground(background);
    view.setElevation(6 * density);
    int pad = Math.round(16 * density);
    view.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);

    TextView message = new TextView(context);
    message.setText(text);
    message.setTextColor(Color.WHITE);
    message.setTextSize(14);
    message.setMaxLines(2);
    view.addView(message,
        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    int margin = Math.round(8 * density);
    lp.setMargins(margin, margin, margin, margin);
    view.setLayoutParams(lp);
  }

  /** A bar on the activity's content view, which holds the given view. */
  public static Snackbar make(View view, CharSequence text, int duration) {
    while (view.getId() != android.R.id.content) {
      view = (View) view.getParent();
    }
    return new Snackbar((ViewGroup) view, text, duration);
  }

  public Snackbar setBackgroundTint(int color) {
    background.setColor(color);
    return this;
  }

  /** Adds a button that runs the listener and then dismisses the bar. */
  public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
    // Each call adds another button here, whereas Material replaces the action and hides it for
    // empty text or a null listener.
    TextView action = new TextView(view.getContext());
    action.setText(text);
    action.setAllCaps(true);
    action.setTextColor(0xFF8AB4F8);
    int pad = view.getPaddingLeft() / 2;
    action.setPadding(pad, pad, 0, pad);
    action.setOnClickListener(v -> {
      listener.onClick(v);
      dismiss();
    });
    view.addView(action);
    return this;
  }

  public View getView() {
    return view;
  }

  public void show() {
    if (current != null) {
      current.dismiss();
    }
    current = this;
    parent.addView(view);
    // Only LENGTH_SHORT closes by itself here; unlike in Material, any other duration, such as
    // milliseconds, stays until a new bar or the action removes it.
    if (duration == LENGTH_SHORT) {
      parent.postDelayed(this::dismiss, 1500);
    }
  }

  private void dismiss() {
    parent.removeView(view);
    if (current == this) {
      current = null;
    }
  }
}

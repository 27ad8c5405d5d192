// Stand-in for Material's Snackbar: a dark bar with the text (and an optional action) added on top
// of the nearest suitable FrameLayout (the activity content), removed after its duration.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class Snackbar {
  public static final int LENGTH_INDEFINITE = -2;
  public static final int LENGTH_SHORT = -1;
  public static final int LENGTH_LONG = 0;

  @Nullable private static Snackbar current;

  private final ViewGroup parent;
  private final LinearLayout view;
  private final GradientDrawable background = new GradientDrawable();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable timeout = this::dismiss;
  private final int duration;

  private Snackbar(ViewGroup parent, CharSequence text, int duration) {
    this.parent = parent;
    this.duration = duration;
    Context context = parent.getContext();
    float density = context.getResources().getDisplayMetrics().density;
    view = new LinearLayout(context);
    view.setOrientation(LinearLayout.HORIZONTAL);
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

  @NonNull
  public static Snackbar make(@NonNull View view, @NonNull CharSequence text, int duration) {
    ViewGroup parent = findSuitableParent(view);
    if (parent == null) {
      throw new IllegalArgumentException(
          "No suitable parent found from the given view. Please provide a valid view.");
    }
    return new Snackbar(parent, text, duration);
  }

  @NonNull
  public static Snackbar make(@NonNull View view, @StringRes int resId, int duration) {
    return make(view, view.getResources().getText(resId), duration);
  }

  /** The activity's content FrameLayout above the view, else the outermost FrameLayout found. */
  @Nullable
  private static ViewGroup findSuitableParent(View view) {
    ViewGroup fallback = null;
    for (View v = view; v != null; ) {
      if (v instanceof FrameLayout) {
        if (v.getId() == android.R.id.content) {
          return (ViewGroup) v;
        }
        fallback = (ViewGroup) v;
      }
      ViewParent p = v.getParent();
      v = p instanceof View ? (View) p : null;
    }
    return fallback;
  }

  @NonNull
  public Snackbar setBackgroundTint(@ColorInt int color) {
    background.setColor(color);
    return this;
  }

  /** Adds a button that runs the listener and then dismisses the bar. */
  @NonNull
  public Snackbar setAction(@Nullable CharSequence text, @Nullable View.OnClickListener listener) {
    TextView action = new TextView(view.getContext());
    action.setText(text);
    action.setAllCaps(true);
    action.setTextColor(0xFF8AB4F8);
    int pad = view.getPaddingLeft() / 2;
    action.setPadding(pad, pad, 0, pad);
    action.setOnClickListener(v -> {
      if (listener != null) {
        listener.onClick(v);
      }
      dismiss();
    });
    view.addView(action);
    return this;
  }

  @NonNull
  public View getView() {
    return view;
  }

  public void show() {
    if (current != null && current != this) {
      current.dismiss();
    }
    current = this;
    if (view.getParent() == null) {
      parent.addView(view);
    }
    handler.removeCallbacks(timeout);
    if (duration != LENGTH_INDEFINITE) {
      handler.postDelayed(timeout,
          duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
    }
  }

  public void dismiss() {
    handler.removeCallbacks(timeout);
    parent.removeView(view);
    if (current == this) {
      current = null;
    }
  }

  public boolean isShown() {
    return view.getParent() != null;
  }
}

// Stand-in for Material's TabLayout: a row of equal-width text tabs (made by TabLayoutMediator);
// tapping one selects it, and the selected tab is drawn bold with a line under it.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.IntConsumer;

public class TabLayout extends LinearLayout {
  /**
   * The paint keeps its default opaque black; Material takes the indicator colour from
   * tabIndicatorColor.
   */
  private final Paint indicator = new Paint();
  private TextView selected;
  /** Told the position of each newly selected tab. */
  IntConsumer onSelected = position -> {};

  public TabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
  }

  void addTab(Tab tab) {
    addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    tab.view.setOnClickListener(v -> select(indexOfChild(v)));
  }

  void select(int position) {
    if (getChildAt(position) == selected) {
      return;
    }
    selected = (TextView) getChildAt(position);
    for (int i = 0; i < getChildCount(); i++) {
      TextView tab = (TextView) getChildAt(i);
      tab.setAlpha(tab == selected ? 1f : 0.6f);
      tab.setTypeface(null, tab == selected ? Typeface.BOLD : Typeface.NORMAL);
    }
    invalidate();
    onSelected.accept(position);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (selected != null) {
      float height = 3 * getResources().getDisplayMetrics().density;
      canvas.drawRect(selected.getLeft(), getHeight() - height, selected.getRight(), getHeight(),
          indicator);
    }
  }

  /** One tab: its text shown in a TextView of the TabLayout. */
  public static class Tab {
    final TextView view;

    Tab(Context context) {
      view = new TextView(context);
      int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
      view.setPadding(pad, pad, pad, pad);
      view.setGravity(Gravity.CENTER);
    }

    public void setText(CharSequence text) {
      view.setText(text);
    }

    public CharSequence getText() {
      return view.getText();
    }
  }
}

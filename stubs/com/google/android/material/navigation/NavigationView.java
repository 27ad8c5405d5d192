// Stand-in for Material's NavigationView: its children from the layout (the header first, e.g. via
// <include>) are stacked vertically in a scrolling column; getHeaderView(i) returns child i.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class NavigationView extends FrameLayout {
  private final ScrollView scroller;
  private final LinearLayout headers;

  public NavigationView(Context context) {
    this(context, null);
  }

  public NavigationView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (getBackground() == null) {
      setBackgroundColor(Color.WHITE);
    }
    headers = new LinearLayout(context);
    headers.setOrientation(LinearLayout.VERTICAL);
    scroller = new ScrollView(context);
    scroller.addView(headers,
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    super.addView(scroller, -1,
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /** Children added from the layout or by code go into the scrolling column. */
  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    if (child == scroller) {
      super.addView(child, index, params);
    } else {
      headers.addView(child, index, params);
    }
  }

  /** The index-th child given to this view (null if there is none). */
  public View getHeaderView(int index) {
    return headers.getChildAt(index);
  }

  public int getHeaderCount() {
    return headers.getChildCount();
  }
}

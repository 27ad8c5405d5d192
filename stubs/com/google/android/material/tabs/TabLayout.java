// Stand-in for Material's TabLayout: a row of equal-width text tabs; tapping one selects it, and
// the selected tab is drawn at full strength with a line under it (in android:textColor).
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

  public interface OnTabSelectedListener {
    void onTabSelected(Tab tab);

    void onTabUnselected(Tab tab);

    void onTabReselected(Tab tab);
  }

  private final List<Tab> tabs = new ArrayList<>();
  private final List<OnTabSelectedListener> listeners = new ArrayList<>();
  private final Paint indicator = new Paint();
  private final int textColor;
  @Nullable private Tab selected;

  public TabLayout(Context context) {
    this(context, null);
  }

  public TabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setWillNotDraw(false);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.textColor});
    textColor = a.getColor(0, Color.BLACK);
    a.recycle();
    indicator.setColor(textColor);
  }

  @NonNull
  public Tab newTab() {
    return new Tab(this);
  }

  public void addTab(@NonNull Tab tab) {
    addTab(tab, tabs.isEmpty());
  }

  public void addTab(@NonNull Tab tab, boolean setSelected) {
    tab.position = tabs.size();
    tabs.add(tab);
    addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    tab.view.setOnClickListener(v -> selectTab(tab));
    tab.refresh();
    if (setSelected) {
      selectTab(tab);
    }
  }

  public void removeAllTabs() {
    tabs.clear();
    removeAllViews();
    selected = null;
  }

  @Nullable
  public Tab getTabAt(int index) {
    return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
  }

  public int getTabCount() {
    return tabs.size();
  }

  public int getSelectedTabPosition() {
    return selected == null ? -1 : selected.position;
  }

  public void selectTab(@Nullable Tab tab) {
    if (tab == selected) {
      if (tab != null) {
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
          l.onTabReselected(tab);
        }
      }
      return;
    }
    Tab previous = selected;
    selected = tab;
    for (Tab t : tabs) {
      t.refresh();
    }
    invalidate();
    for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
      if (previous != null) {
        l.onTabUnselected(previous);
      }
      if (tab != null) {
        l.onTabSelected(tab);
      }
    }
  }

  public void addOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
    listeners.add(listener);
  }

  public void removeOnTabSelectedListener(@NonNull OnTabSelectedListener listener) {
    listeners.remove(listener);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (selected != null && selected.view.getParent() == this) {
      float height = 3 * getResources().getDisplayMetrics().density;
      canvas.drawRect(selected.view.getLeft(), getHeight() - height, selected.view.getRight(),
          getHeight(), indicator);
    }
  }

  /** One tab: its text shown in a TextView of the TabLayout. */
  public static class Tab {
    private final TabLayout parent;
    private final TextView view;
    @Nullable private CharSequence text;
    private int position = -1;

    Tab(TabLayout parent) {
      this.parent = parent;
      view = new TextView(parent.getContext());
      int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
      view.setPadding(pad, pad, pad, pad);
      view.setGravity(Gravity.CENTER);
      view.setAllCaps(true);
      view.setTextColor(parent.textColor);
    }

    @NonNull
    public Tab setText(@Nullable CharSequence text) {
      this.text = text;
      view.setText(text);
      return this;
    }

    @NonNull
    public Tab setText(@StringRes int resId) {
      return setText(parent.getResources().getText(resId));
    }

    @Nullable
    public CharSequence getText() {
      return text;
    }

    public int getPosition() {
      return position;
    }

    public boolean isSelected() {
      return parent.selected == this;
    }

    public void select() {
      parent.selectTab(this);
    }

    void refresh() {
      view.setSelected(isSelected());
      view.setAlpha(isSelected() ? 1f : 0.6f);
      view.setTypeface(null, isSelected() ? Typeface.BOLD : Typeface.NORMAL);
    }
  }
}

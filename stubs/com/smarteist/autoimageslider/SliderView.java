// Stand-in for the image slider's SliderView: shows its adapter's pages one at a time over a row of
// dots; a swipe, slideTo* or the auto cycle (every scrollTimeInSec, its direction) turns the page.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import java.util.ArrayList;
import java.util.List;

import standin.HorizontalSwipe;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SliderView extends FrameLayout {
  public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
  public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
  public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

  private final List<View> pages = new ArrayList<>();
  private final LinearLayout indicator;
  private final HorizontalSwipe swipe;
  private final Runnable cycle = this::cycleOnce;
  @Nullable private SliderViewAdapter adapter;
  private int current;
  private int scrollTimeMillis = 2000;
  private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
  private boolean cyclingBack;
  private boolean autoCycle;
  private int selectedColor = Color.WHITE;
  private int unselectedColor = 0x80FFFFFF;

  public SliderView(Context context) {
    this(context, null);
  }

  public SliderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    indicator = new LinearLayout(context);
    indicator.setOrientation(LinearLayout.HORIZONTAL);
    int margin = dp(8);
    LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    lp.bottomMargin = margin;
    addView(indicator, lp);
    swipe = new HorizontalSwipe(this, direction -> {
      if (direction > 0) {
        slideToNextPosition();
      } else {
        slideToPreviousPosition();
      }
    });
  }

  public void setSliderAdapter(SliderViewAdapter adapter) {
    if (this.adapter != null) {
      this.adapter.setOnChanged(null);
    }
    this.adapter = adapter;
    adapter.setOnChanged(this::buildPages);
    buildPages();
  }

  /** The infinite-scroll flag is accepted; the pages wrap around either way. */
  public void setSliderAdapter(SliderViewAdapter adapter, boolean infiniteAdapter) {
    setSliderAdapter(adapter);
  }

  @Nullable
  public SliderViewAdapter getSliderAdapter() {
    return adapter;
  }

  /** Accepted: the dots change at once. */
  public void setIndicatorAnimation(IndicatorAnimationType animation) {}

  /** Accepted: pages change without a transformation. */
  public void setSliderTransformAnimation(SliderAnimations animation) {}

  /** Accepted: pages change at once. */
  public void setSliderAnimationDuration(int millis) {}

  public void setAutoCycleDirection(int direction) {
    autoCycleDirection = direction;
  }

  public int getAutoCycleDirection() {
    return autoCycleDirection;
  }

  public void setIndicatorSelectedColor(int color) {
    selectedColor = color;
    updateIndicator();
  }

  public void setIndicatorUnselectedColor(int color) {
    unselectedColor = color;
    updateIndicator();
  }

  public void setIndicatorEnabled(boolean enabled) {
    indicator.setVisibility(enabled ? VISIBLE : GONE);
  }

  public void setScrollTimeInSec(int seconds) {
    scrollTimeMillis = seconds * 1000;
  }

  public int getScrollTimeInSec() {
    return scrollTimeMillis / 1000;
  }

  public void setScrollTimeInMillis(int millis) {
    scrollTimeMillis = millis;
  }

  public void setAutoCycle(boolean autoCycle) {
    if (autoCycle) {
      startAutoCycle();
    } else {
      stopAutoCycle();
    }
  }

  public boolean isAutoCycle() {
    return autoCycle;
  }

  public void startAutoCycle() {
    autoCycle = true;
    removeCallbacks(cycle);
    postDelayed(cycle, scrollTimeMillis);
  }

  public void stopAutoCycle() {
    autoCycle = false;
    removeCallbacks(cycle);
  }

  public int getCurrentPagePosition() {
    return current;
  }

  public void setCurrentPagePosition(int position) {
    if (!pages.isEmpty()) {
      current = Math.max(0, Math.min(position, pages.size() - 1));
      showCurrent();
    }
  }

  public void slideToNextPosition() {
    if (!pages.isEmpty()) {
      setCurrentPagePosition((current + 1) % pages.size());
    }
  }

  public void slideToPreviousPosition() {
    if (!pages.isEmpty()) {
      setCurrentPagePosition((current - 1 + pages.size()) % pages.size());
    }
  }

  private void cycleOnce() {
    if (!autoCycle) {
      return;
    }
    if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH && pages.size() > 1) {
      if (current == pages.size() - 1) {
        cyclingBack = true;
      } else if (current == 0) {
        cyclingBack = false;
      }
      setCurrentPagePosition(current + (cyclingBack ? -1 : 1));
    } else if (autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
      slideToPreviousPosition();
    } else {
      slideToNextPosition();
    }
    postDelayed(cycle, scrollTimeMillis);
  }

  private void buildPages() {
    for (View page : pages) {
      removeView(page);
    }
    pages.clear();
    int count = adapter == null ? 0 : adapter.getCount();
    for (int i = 0; i < count; i++) {
      SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
      adapter.onBindViewHolder(holder, i);
      pages.add(holder.itemView);
      addView(holder.itemView, i,
          new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    indicator.removeAllViews();
    for (int i = 0; i < count; i++) {
      View dot = new View(getContext());
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
      lp.setMargins(dp(3), 0, dp(3), 0);
      indicator.addView(dot, lp);
    }
    current = Math.max(0, Math.min(current, count - 1));
    showCurrent();
  }

  private void showCurrent() {
    for (int i = 0; i < pages.size(); i++) {
      pages.get(i).setVisibility(i == current ? VISIBLE : INVISIBLE);
    }
    updateIndicator();
  }

  private void updateIndicator() {
    for (int i = 0; i < indicator.getChildCount(); i++) {
      GradientDrawable dot = new GradientDrawable();
      dot.setShape(GradientDrawable.OVAL);
      dot.setColor(i == current ? selectedColor : unselectedColor);
      indicator.getChildAt(i).setBackground(dot);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (autoCycle) {
      startAutoCycle();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    removeCallbacks(cycle);
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return swipe.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return swipe.onTouchEvent(ev);
  }

  private int dp(int value) {
    return Math.round(value * getResources().getDisplayMetrics().density);
  }
}

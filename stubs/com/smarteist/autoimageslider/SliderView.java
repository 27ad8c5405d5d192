// Stand-in for the image slider's SliderView: shows its adapter's pages one at a time; a swipe turns
// the page (the pages wrap around).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import standin.HorizontalSwipe;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SliderView extends FrameLayout {
  private final HorizontalSwipe swipe = new HorizontalSwipe(this, this::turn);
  private SliderViewAdapter adapter;
  private int current;

  public SliderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSliderAdapter(SliderViewAdapter adapter) {
    this.adapter = adapter;
    adapter.onChanged = this::buildPages;
    buildPages();
  }

  private void buildPages() {
    removeAllViews();
    for (int i = 0; i < adapter.getCount(); i++) {
      SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
      adapter.onBindViewHolder(holder, i);
      addView(holder.itemView);
    }
    turn(0);
  }

  /** Shows the page step pages on from the current one. */
  private void turn(int step) {
    int count = getChildCount();
    if (count > 0) {
      current = ((current + step) % count + count) % count;
    }
    for (int i = 0; i < count; i++) {
      getChildAt(i).setVisibility(i == current ? VISIBLE : INVISIBLE);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return swipe.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return swipe.onTouchEvent(ev);
  }
}

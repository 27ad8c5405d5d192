// Stand-in for AndroidX ViewPager2: creates a full-size page for every adapter item (once, when the
// adapter is set) and shows one at a time; setCurrentItem or a horizontal swipe changes the page
// and tells the callbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import standin.HorizontalSwipe;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ViewPager2 extends FrameLayout {
  private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
  private final HorizontalSwipe swipe =
      new HorizontalSwipe(this, direction -> setCurrentItem(getCurrentItem() + direction, true));
  @Nullable private RecyclerView.Adapter adapter;
  private int current;

  public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  // Unlike ViewPager2, which creates and recycles pages lazily and accepts null, this stub builds
  // and binds every page at once, and a null adapter throws.
  public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
    this.adapter = adapter;
    for (int i = 0; i < adapter.getItemCount(); i++) {
      RecyclerView.ViewHolder page = adapter.onCreateViewHolder(this, 0);
      addView(page.itemView,
          new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      adapter.onBindViewHolder(page, i);
    }
    showCurrent();
  }

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  public int getCurrentItem() {
    return current;
  }

  // smoothScroll is ignored here, while ViewPager2 animates the change.
  public void setCurrentItem(int item, boolean smoothScroll) {
    item = Math.max(0, Math.min(item, getChildCount() - 1));
    if (item == current) {
      return;
    }
    current = item;
    showCurrent();
    for (OnPageChangeCallback callback : callbacks) {
      callback.onPageSelected(item);
    }
  }

  public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
    callbacks.add(callback);
  }

  private void showCurrent() {
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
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

  public abstract static class OnPageChangeCallback {
    public void onPageSelected(int position) {}
  }
}

// Stand-in for AndroidX ViewPager2: creates a full-size page for every adapter item and shows one
// at a time; setCurrentItem or a horizontal swipe changes the page and tells the callbacks.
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
  public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

  private final List<RecyclerView.ViewHolder> pages = new ArrayList<>();
  private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
  private final HorizontalSwipe swipe =
      new HorizontalSwipe(this, direction -> setCurrentItem(getCurrentItem() + direction));
  private final RecyclerView.AdapterDataObserver observer =
      new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
          rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
          rebuild();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
          rebuild();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
          rebuild();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
          rebuild();
        }
      };
  @Nullable private RecyclerView.Adapter adapter;
  private int current;
  private int offscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
  private boolean userInputEnabled = true;

  public ViewPager2(@NonNull Context context) {
    super(context);
  }

  public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
    if (this.adapter != null) {
      this.adapter.unregisterAdapterDataObserver(observer);
      clearPages();
    }
    this.adapter = adapter;
    if (adapter != null) {
      adapter.registerAdapterDataObserver(observer);
    }
    rebuild();
  }

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  public int getCurrentItem() {
    return current;
  }

  public void setCurrentItem(int item) {
    setCurrentItem(item, true);
  }

  public void setCurrentItem(int item, boolean smoothScroll) {
    if (pages.isEmpty()) {
      return;
    }
    item = Math.max(0, Math.min(item, pages.size() - 1));
    if (item == current) {
      return;
    }
    current = item;
    showCurrent();
    for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
      callback.onPageSelected(item);
    }
  }

  /** Stored only: every page is created anyway. */
  public void setOffscreenPageLimit(int limit) {
    offscreenPageLimit = limit;
  }

  public int getOffscreenPageLimit() {
    return offscreenPageLimit;
  }

  public void setUserInputEnabled(boolean enabled) {
    userInputEnabled = enabled;
  }

  public boolean isUserInputEnabled() {
    return userInputEnabled;
  }

  public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
    callbacks.add(callback);
  }

  public void unregisterOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
    callbacks.remove(callback);
  }

  private void clearPages() {
    for (RecyclerView.ViewHolder page : pages) {
      adapter.onViewRecycled(page);
    }
    pages.clear();
    removeAllViews();
  }

  private void rebuild() {
    clearPages();
    int count = adapter == null ? 0 : adapter.getItemCount();
    for (int i = 0; i < count; i++) {
      RecyclerView.ViewHolder page = adapter.createViewHolder(this, adapter.getItemViewType(i));
      addView(page.itemView,
          new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      pages.add(page);
      adapter.bindViewHolder(page, i);
    }
    current = Math.max(0, Math.min(current, count - 1));
    showCurrent();
  }

  private void showCurrent() {
    for (int i = 0; i < pages.size(); i++) {
      pages.get(i).itemView.setVisibility(i == current ? VISIBLE : GONE);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return userInputEnabled && swipe.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return userInputEnabled && swipe.onTouchEvent(ev);
  }

  public abstract static class OnPageChangeCallback {
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    public void onPageSelected(int position) {}

    public void onPageScrollStateChanged(int state) {}
  }
}

// Stand-in for AndroidX RecyclerView: binds a view for EVERY adapter item (no recycling) and rebinds
// them all on any notify call, lays them out in a vertical list (in rows of the GridLayoutManager's
// span count) and scrolls by drag and fling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends ViewGroup {
  public static final int NO_POSITION = -1;

  private final List<ViewHolder> holders = new ArrayList<>();
  private final OverScroller scroller;
  private final int touchSlop;
  private final int minFling;
  private final int maxFling;
  @Nullable private Adapter adapter;
  @Nullable private LayoutManager layoutManager;
  @Nullable private VelocityTracker velocity;
  private int contentEnd; // bottom of the laid-out items, padding included
  private boolean dragging;
  private float downX;
  private float downY;
  private float lastY;

  public RecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    scroller = new OverScroller(context);
    ViewConfiguration config = ViewConfiguration.get(context);
    touchSlop = config.getScaledTouchSlop();
    minFling = config.getScaledMinimumFlingVelocity();
    maxFling = config.getScaledMaximumFlingVelocity();
  }

  // ---- adapter and layout manager ----

  public void setAdapter(@Nullable Adapter adapter) {
    this.adapter = adapter;
    // Passing null fails here with a NullPointerException, while AndroidX accepts a null adapter
    // and clears the list.
    adapter.registerAdapterDataObserver(new AdapterDataObserver() {
      @Override
      public void onChanged() {
        rebind();
      }
    });
    // A second setAdapter keeps the first adapter's observer and its holders, and binds those
    // holders with the new adapter; AndroidX unregisters from the old adapter and drops its views.
    rebind();
  }

  @Nullable
  public Adapter getAdapter() {
    return adapter;
  }

  public void setLayoutManager(@Nullable LayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    requestLayout();
  }

  @Nullable
  public LayoutManager getLayoutManager() {
    return layoutManager;
  }

  /** Brings the holders to the adapter's item count and binds each to its position. */
  private void rebind() {
    int count = adapter.getItemCount();
    while (holders.size() > count) {
      holders.remove(holders.size() - 1);
      removeViewAt(holders.size());
    }
    while (holders.size() < count) {
      // Every holder is made with view type 0, whatever the item; AndroidX passes the value of the
      // adapter's getItemViewType.
      ViewHolder holder = adapter.onCreateViewHolder(this, 0);
      holders.add(holder);
      addView(holder.itemView);
    }
    for (int i = 0; i < count; i++) {
      adapter.onBindViewHolder(holders.get(i), i);
    }
    requestLayout();
  }

  // ---- measuring and layout ----

  private int spans() {
    // With no layout manager, items are still laid out in one column here; AndroidX lays out
    // nothing until one is set.
    return layoutManager == null ? 1 : layoutManager.spans;
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    int spans = spans();
    int horizontalPadding = getPaddingLeft() + getPaddingRight();
    int verticalPadding = getPaddingTop() + getPaddingBottom();
    int cell = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? -1
        : Math.max(0, MeasureSpec.getSize(widthSpec) - horizontalPadding) / spans;
    int heightRoom = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? -1
        : Math.max(0, MeasureSpec.getSize(heightSpec) - verticalPadding);

    int content = 0;
    int widestRow = 0;
    int row = 0;
    int rowWidth = 0;
    for (int i = 0; i < holders.size(); i++) {
      View child = holders.get(i).itemView;
      if (child.getVisibility() != GONE) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int horizontalMargins = lp.leftMargin + lp.rightMargin;
        int verticalMargins = lp.topMargin + lp.bottomMargin;
        child.measure(childSpec(lp.width, cell, horizontalMargins, false),
            childSpec(lp.height, heightRoom, verticalMargins, true));
        row = Math.max(row, child.getMeasuredHeight() + verticalMargins);
        rowWidth += child.getMeasuredWidth() + horizontalMargins;
      }
      if (i % spans == spans - 1 || i == holders.size() - 1) {
        content += row;
        widestRow = Math.max(widestRow, rowWidth);
        row = 0;
        rowWidth = 0;
      }
    }
    setMeasuredDimension(resolveSize(widestRow + horizontalPadding, widthSpec),
        resolveSize(content + verticalPadding, heightSpec));
  }

  /** A child's spec along one axis; room < 0 means the room is unknown (unspecified). */
  private static int childSpec(int lpSize, int room, int margins, boolean scrollAxis) {
    if (lpSize >= 0) {
      return MeasureSpec.makeMeasureSpec(lpSize, MeasureSpec.EXACTLY);
    }
    if (room < 0 || scrollAxis && lpSize == LayoutParams.WRAP_CONTENT) {
      return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }
    int size = Math.max(0, room - margins);
    return MeasureSpec.makeMeasureSpec(size,
        lpSize == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int spans = spans();
    int cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / spans;
    int top = getPaddingTop();
    int row = 0;
    for (int i = 0; i < holders.size(); i++) {
      View child = holders.get(i).itemView;
      if (child.getVisibility() != GONE) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int left = getPaddingLeft() + (i % spans) * cell + lp.leftMargin;
        child.layout(left, top + lp.topMargin, left + child.getMeasuredWidth(),
            top + lp.topMargin + child.getMeasuredHeight());
        row = Math.max(row, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
      }
      if (i % spans == spans - 1 || i == holders.size() - 1) {
        top += row;
        row = 0;
      }
    }
    contentEnd = top + getPaddingBottom();
    scrollToY(getScrollY());
  }

  // An item view added without layout params gets plain ViewGroup.LayoutParams, which the
  // MarginLayoutParams casts in measuring and layout reject; AndroidX makes
  // RecyclerView.LayoutParams through its layout manager.
  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  // ---- scrolling ----

  private int maxScroll() {
    return Math.max(0, contentEnd - getHeight());
  }

  private void scrollToY(int y) {
    scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
  }

  /** Scrolls so that the item at the position starts the visible area (as far as it can). */
  public void smoothScrollToPosition(int position) {
    // AndroidX's LinearLayoutManager scrolls only until the item is in view, so the item need not
    // end at the top as it does here.
    int to = getScrollY();
    if (position >= 0 && position < holders.size()) {
      View view = holders.get(position).itemView;
      to = view.getTop() - ((MarginLayoutParams) view.getLayoutParams()).topMargin - getPaddingTop();
    }
    scroller.abortAnimation();
    scroller.startScroll(0, getScrollY(), 0, Math.max(0, Math.min(to, maxScroll())) - getScrollY());
    postInvalidateOnAnimation();
  }

  @Override
  public void computeScroll() {
    if (scroller.computeScrollOffset()) {
      scrollToY(scroller.getCurrY());
      postInvalidateOnAnimation();
    }
  }

  @Override
  protected int computeVerticalScrollRange() {
    return Math.max(contentEnd, getHeight());
  }

  /** Starts a drag once the finger has moved past the slop, mostly vertically. */
  private void maybeStartDrag(MotionEvent e) {
    float dy = e.getY() - downY;
    if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(e.getX() - downX)
        && canScrollVertically(dy > 0 ? -1 : 1)) {
      dragging = true;
      lastY = e.getY();
      // Only the parent is told to stop intercepting; AndroidX also runs the nested-scrolling
      // protocol, which this stub does not.
      if (getParent() != null) {
        getParent().requestDisallowInterceptTouchEvent(true);
      }
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = e.getX();
        downY = e.getY();
        dragging = !scroller.isFinished();
        scroller.abortAnimation();
        lastY = e.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        if (!dragging) {
          maybeStartDrag(e);
        }
        break;
      default:
        dragging = false;
        break;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    if (velocity == null) {
      velocity = VelocityTracker.obtain();
    }
    velocity.addMovement(e);
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = e.getX();
        downY = e.getY();
        lastY = e.getY();
        scroller.abortAnimation();
        break;
      case MotionEvent.ACTION_MOVE:
        if (!dragging) {
          maybeStartDrag(e);
        }
        if (dragging) {
          scrollToY(getScrollY() + Math.round(lastY - e.getY()));
          lastY = e.getY();
        }
        break;
      case MotionEvent.ACTION_UP:
        if (dragging) {
          velocity.computeCurrentVelocity(1000, maxFling);
          int speed = Math.round(velocity.getYVelocity());
          if (Math.abs(speed) > minFling) {
            scroller.fling(0, getScrollY(), 0, -speed, 0, 0, 0, maxScroll());
            postInvalidateOnAnimation();
          }
        }
        // fall through
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        velocity.recycle();
        velocity = null;
        break;
      default:
        break;
    }
    return true;
  }

  // ---- nested types ----

  /** Tells the RecyclerView how many items go in a row. */
  public abstract static class LayoutManager {
    int spans = 1;
  }

  public abstract static class ViewHolder {
    @NonNull public final View itemView;

    public ViewHolder(@NonNull View itemView) {
      this.itemView = itemView;
    }

    /** The holder's current position in the adapter, or NO_POSITION once it is removed. */
    public final int getAdapterPosition() {
      return itemView.getParent() instanceof RecyclerView
          ? ((RecyclerView) itemView.getParent()).holders.indexOf(this) : NO_POSITION;
    }
  }

  /** Every notify call reports onChanged. */
  public abstract static class AdapterDataObserver {
    public void onChanged() {}
  }

  public abstract static class Adapter<VH extends ViewHolder> {
    private final List<AdapterDataObserver> observers = new ArrayList<>();

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(@NonNull VH holder, int position);

    public abstract int getItemCount();

    public void registerAdapterDataObserver(@NonNull AdapterDataObserver observer) {
      observers.add(observer);
    }

    public final void notifyDataSetChanged() {
      for (AdapterDataObserver o : observers) {
        o.onChanged();
      }
    }

    public final void notifyItemChanged(int position) {
      notifyDataSetChanged();
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
      notifyDataSetChanged();
    }

    public final void notifyItemRemoved(int position) {
      notifyDataSetChanged();
    }
  }
}

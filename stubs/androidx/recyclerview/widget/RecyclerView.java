// Stand-in for AndroidX RecyclerView: binds a view for EVERY adapter item (no recycling), follows
// notify* calls, lays items out per its Linear/GridLayoutManager and scrolls by drag and fling.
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
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends ViewGroup {
  public static final int NO_POSITION = -1;
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;

  private final List<ViewHolder> holders = new ArrayList<>();
  private final AdapterDataObserver observer = new Observer();
  private final OverScroller scroller;
  private final int touchSlop;
  private final int minFling;
  private final int maxFling;
  @Nullable private Adapter adapter;
  @Nullable private LayoutManager layoutManager;
  @Nullable private VelocityTracker velocity;
  private int contentEnd; // end of the laid-out items along the scroll axis, padding included
  private boolean dragging;
  private float downX;
  private float downY;
  private float lastMain;

  public RecyclerView(@NonNull Context context) {
    this(context, null);
  }

  public RecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    scroller = new OverScroller(context);
    ViewConfiguration config = ViewConfiguration.get(context);
    touchSlop = config.getScaledTouchSlop();
    minFling = config.getScaledMinimumFlingVelocity();
    maxFling = config.getScaledMaximumFlingVelocity();
  }

  // ---- adapter and layout manager ----

  public void setAdapter(@Nullable Adapter adapter) {
    if (this.adapter != null) {
      this.adapter.unregisterAdapterDataObserver(observer);
      while (!holders.isEmpty()) {
        removeHolder(holders.size() - 1);
      }
    }
    this.adapter = adapter;
    if (adapter != null) {
      adapter.registerAdapterDataObserver(observer);
      observer.onChanged();
    }
  }

  @Nullable
  public Adapter getAdapter() {
    return adapter;
  }

  public void setLayoutManager(@Nullable LayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    scrollTo(0, 0);
    requestLayout();
  }

  @Nullable
  public LayoutManager getLayoutManager() {
    return layoutManager;
  }

  /** Accepted for compatibility; every item is laid out anyway. */
  public void setHasFixedSize(boolean hasFixedSize) {}

  @Nullable
  public ViewHolder findViewHolderForAdapterPosition(int position) {
    return position >= 0 && position < holders.size() ? holders.get(position) : null;
  }

  private void insertHolder(int position) {
    ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(position));
    holder.owner = this;
    holders.add(position, holder);
    addView(holder.itemView, position);
  }

  private void removeHolder(int position) {
    ViewHolder holder = holders.remove(position);
    holder.owner = null;
    removeViewAt(position);
    if (adapter != null) {
      adapter.onViewRecycled(holder);
    }
  }

  private void bind(int position, List<Object> payloads) {
    ViewHolder holder = holders.get(position);
    if (holder.viewType != adapter.getItemViewType(position)) {
      removeHolder(position);
      insertHolder(position);
      holder = holders.get(position);
    }
    adapter.onBindViewHolder(holder, position, payloads);
  }

  /**
   * Applies an adapter change notice to the holders; a notice that does not fit the adapter's
   * item count rebuilds them all instead.
   */
  private final class Observer extends AdapterDataObserver {
    @Override
    public void onChanged() {
      int count = adapter.getItemCount();
      while (holders.size() > count) {
        removeHolder(holders.size() - 1);
      }
      while (holders.size() < count) {
        insertHolder(holders.size());
      }
      for (int i = 0; i < count; i++) {
        bind(i, Collections.emptyList());
      }
      requestLayout();
    }

    @Override
    public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
      if (holders.size() != adapter.getItemCount()) {
        onChanged();
        return;
      }
      List<Object> payloads =
          payload == null ? Collections.emptyList() : Collections.singletonList(payload);
      for (int i = Math.max(0, start); i < start + count && i < holders.size(); i++) {
        bind(i, payloads);
      }
      requestLayout();
    }

    @Override
    public void onItemRangeInserted(int start, int count) {
      if (start < 0 || start > holders.size() || holders.size() + count != adapter.getItemCount()) {
        onChanged();
        return;
      }
      for (int i = start; i < start + count; i++) {
        insertHolder(i);
        bind(i, Collections.emptyList());
      }
      requestLayout();
    }

    @Override
    public void onItemRangeRemoved(int start, int count) {
      if (start < 0 || start + count > holders.size()
          || holders.size() - count != adapter.getItemCount()) {
        onChanged();
        return;
      }
      for (int i = 0; i < count; i++) {
        removeHolder(start);
      }
      requestLayout();
    }

    @Override
    public void onItemRangeMoved(int from, int to, int count) {
      int size = holders.size();
      if (count != 1 || size != adapter.getItemCount() || from < 0 || to < 0 || from >= size
          || to >= size) {
        onChanged();
        return;
      }
      ViewHolder holder = holders.remove(from);
      removeViewAt(from);
      holders.add(to, holder);
      addView(holder.itemView, to);
      requestLayout();
    }
  }

  // ---- measuring and layout ----

  private boolean isVertical() {
    return layoutManager == null || layoutManager.getOrientationInternal() == VERTICAL;
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    if (layoutManager == null) {
      setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthSpec),
          resolveSize(getPaddingTop() + getPaddingBottom(), heightSpec));
      return;
    }
    boolean vertical = isVertical();
    int spans = layoutManager.getSpanCountInternal();
    int crossSpec = vertical ? widthSpec : heightSpec;
    int mainSpec = vertical ? heightSpec : widthSpec;
    int crossPadding = vertical ? getPaddingLeft() + getPaddingRight()
        : getPaddingTop() + getPaddingBottom();
    int mainPadding = vertical ? getPaddingTop() + getPaddingBottom()
        : getPaddingLeft() + getPaddingRight();
    int cell = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? -1
        : Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / spans;
    int mainRoom = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED ? -1
        : Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding);

    int content = 0;
    int widestLine = 0;
    int line = 0;
    int lineCross = 0;
    for (int i = 0; i < holders.size(); i++) {
      View child = holders.get(i).itemView;
      if (child.getVisibility() != GONE) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int horizontalMargins = lp.leftMargin + lp.rightMargin;
        int verticalMargins = lp.topMargin + lp.bottomMargin;
        int crossMargins = vertical ? horizontalMargins : verticalMargins;
        int mainMargins = vertical ? verticalMargins : horizontalMargins;
        int crossChildSpec = childSpec(vertical ? lp.width : lp.height, cell, crossMargins, false);
        int mainChildSpec = childSpec(vertical ? lp.height : lp.width, mainRoom, mainMargins, true);
        child.measure(vertical ? crossChildSpec : mainChildSpec,
            vertical ? mainChildSpec : crossChildSpec);
        int childMain = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
        int childCross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
        line = Math.max(line, childMain + mainMargins);
        lineCross += childCross + crossMargins;
      }
      if (i % spans == spans - 1 || i == holders.size() - 1) {
        content += line;
        widestLine = Math.max(widestLine, lineCross);
        line = 0;
        lineCross = 0;
      }
    }
    int crossSize = resolveSize(widestLine + crossPadding, crossSpec);
    int mainSize = resolveSize(content + mainPadding, mainSpec);
    setMeasuredDimension(vertical ? crossSize : mainSize, vertical ? mainSize : crossSize);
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
    if (layoutManager == null) {
      return;
    }
    boolean vertical = isVertical();
    int spans = layoutManager.getSpanCountInternal();
    int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
    int cell = (vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
        : getHeight() - getPaddingTop() - getPaddingBottom()) / spans;
    int pos = vertical ? getPaddingTop() : getPaddingLeft();
    int line = 0;
    for (int i = 0; i < holders.size(); i++) {
      View child = holders.get(i).itemView;
      if (child.getVisibility() != GONE) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int left = vertical ? crossStart + (i % spans) * cell + lp.leftMargin : pos + lp.leftMargin;
        int top = vertical ? pos + lp.topMargin : crossStart + (i % spans) * cell + lp.topMargin;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        line = Math.max(line, vertical ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
            : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
      }
      if (i % spans == spans - 1 || i == holders.size() - 1) {
        pos += line;
        line = 0;
      }
    }
    contentEnd = pos + (vertical ? getPaddingBottom() : getPaddingRight());
    scrollToOffset(offset());
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p)
        : new LayoutParams(p);
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof LayoutParams;
  }

  // ---- scrolling ----

  private int viewport() {
    return isVertical() ? getHeight() : getWidth();
  }

  private int offset() {
    return isVertical() ? getScrollY() : getScrollX();
  }

  private int maxOffset() {
    return Math.max(0, contentEnd - viewport());
  }

  private void scrollToOffset(int offset) {
    offset = Math.max(0, Math.min(offset, maxOffset()));
    if (isVertical()) {
      scrollTo(0, offset);
    } else {
      scrollTo(offset, 0);
    }
  }

  /** Scrolls so that the item at the position starts the visible area (as far as it can). */
  public void scrollToPosition(int position) {
    scroller.abortAnimation();
    scrollToOffset(itemOffset(position));
  }

  public void smoothScrollToPosition(int position) {
    int from = offset();
    int to = Math.max(0, Math.min(itemOffset(position), maxOffset()));
    scroller.abortAnimation();
    if (isVertical()) {
      scroller.startScroll(0, from, 0, to - from);
    } else {
      scroller.startScroll(from, 0, to - from, 0);
    }
    postInvalidateOnAnimation();
  }

  private int itemOffset(int position) {
    if (position < 0 || position >= holders.size()) {
      return offset();
    }
    View view = holders.get(position).itemView;
    MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
    return isVertical() ? view.getTop() - lp.topMargin - getPaddingTop()
        : view.getLeft() - lp.leftMargin - getPaddingLeft();
  }

  @Override
  public void computeScroll() {
    if (scroller.computeScrollOffset()) {
      scrollToOffset(isVertical() ? scroller.getCurrY() : scroller.getCurrX());
      postInvalidateOnAnimation();
    }
  }

  @Override
  protected int computeVerticalScrollRange() {
    return isVertical() ? Math.max(contentEnd, getHeight()) : super.computeVerticalScrollRange();
  }

  @Override
  protected int computeHorizontalScrollRange() {
    return isVertical() ? super.computeHorizontalScrollRange() : Math.max(contentEnd, getWidth());
  }

  private boolean canScrollToward(int direction) {
    return isVertical() ? canScrollVertically(direction) : canScrollHorizontally(direction);
  }

  private float main(MotionEvent e) {
    return isVertical() ? e.getY() : e.getX();
  }

  private float cross(MotionEvent e) {
    return isVertical() ? e.getX() : e.getY();
  }

  /** Starts a drag once the finger has moved past the slop along the scroll axis. */
  private void maybeStartDrag(MotionEvent e) {
    float dMain = main(e) - (isVertical() ? downY : downX);
    float dCross = cross(e) - (isVertical() ? downX : downY);
    if (Math.abs(dMain) > touchSlop && Math.abs(dMain) > Math.abs(dCross)
        && canScrollToward(dMain > 0 ? -1 : 1)) {
      dragging = true;
      lastMain = main(e);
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
        lastMain = main(e);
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
        lastMain = main(e);
        scroller.abortAnimation();
        break;
      case MotionEvent.ACTION_MOVE:
        if (!dragging) {
          maybeStartDrag(e);
        }
        if (dragging) {
          scrollToOffset(offset() + Math.round(lastMain - main(e)));
          lastMain = main(e);
        }
        break;
      case MotionEvent.ACTION_UP:
        if (dragging) {
          velocity.computeCurrentVelocity(1000, maxFling);
          int speed = Math.round(isVertical() ? velocity.getYVelocity() : velocity.getXVelocity());
          if (Math.abs(speed) > minFling) {
            fling(-speed);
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

  private void fling(int speed) {
    if (isVertical()) {
      scroller.fling(0, getScrollY(), 0, speed, 0, 0, 0, maxOffset());
    } else {
      scroller.fling(getScrollX(), 0, speed, 0, 0, maxOffset(), 0, 0);
    }
    postInvalidateOnAnimation();
  }

  // ---- nested types ----

  /** Tells the RecyclerView how to arrange items: orientation and items per line. */
  public abstract static class LayoutManager {
    abstract int getOrientationInternal();

    abstract int getSpanCountInternal();
  }

  public static class LayoutParams extends MarginLayoutParams {
    public LayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
    }

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public LayoutParams(MarginLayoutParams source) {
      super(source);
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }
  }

  public abstract static class ViewHolder {
    @NonNull public final View itemView;
    @Nullable RecyclerView owner;
    int viewType;

    public ViewHolder(@NonNull View itemView) {
      if (itemView == null) {
        throw new IllegalArgumentException("itemView may not be null");
      }
      this.itemView = itemView;
    }

    /** The holder's current position in the adapter, or NO_POSITION once it is removed. */
    public final int getAdapterPosition() {
      return owner == null ? NO_POSITION : owner.holders.indexOf(this);
    }

    public final int getBindingAdapterPosition() {
      return getAdapterPosition();
    }

    public final int getAbsoluteAdapterPosition() {
      return getAdapterPosition();
    }

    public final int getLayoutPosition() {
      return getAdapterPosition();
    }

    public final int getItemViewType() {
      return viewType;
    }
  }

  public abstract static class AdapterDataObserver {
    public void onChanged() {}

    public void onItemRangeChanged(int positionStart, int itemCount) {}

    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
      onItemRangeChanged(positionStart, itemCount);
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {}

    public void onItemRangeRemoved(int positionStart, int itemCount) {}

    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {}
  }

  public abstract static class Adapter<VH extends ViewHolder> {
    private final List<AdapterDataObserver> observers = new ArrayList<>();

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(@NonNull VH holder, int position);

    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
      onBindViewHolder(holder, position);
    }

    public abstract int getItemCount();

    public int getItemViewType(int position) {
      return 0;
    }

    /** Called when the holder's view leaves the RecyclerView. */
    public void onViewRecycled(@NonNull VH holder) {}

    @NonNull
    public final VH createViewHolder(@NonNull ViewGroup parent, int viewType) {
      VH holder = onCreateViewHolder(parent, viewType);
      holder.viewType = viewType;
      return holder;
    }

    public final void bindViewHolder(@NonNull VH holder, int position) {
      onBindViewHolder(holder, position, Collections.emptyList());
    }

    public void registerAdapterDataObserver(@NonNull AdapterDataObserver observer) {
      observers.add(observer);
    }

    public void unregisterAdapterDataObserver(@NonNull AdapterDataObserver observer) {
      observers.remove(observer);
    }

    public final void notifyDataSetChanged() {
      for (AdapterDataObserver o : new ArrayList<>(observers)) {
        o.onChanged();
      }
    }

    public final void notifyItemChanged(int position) {
      notifyItemRangeChanged(position, 1, null);
    }

    public final void notifyItemChanged(int position, @Nullable Object payload) {
      notifyItemRangeChanged(position, 1, payload);
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
      notifyItemRangeChanged(positionStart, itemCount, null);
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount,
        @Nullable Object payload) {
      for (AdapterDataObserver o : new ArrayList<>(observers)) {
        o.onItemRangeChanged(positionStart, itemCount, payload);
      }
    }

    public final void notifyItemInserted(int position) {
      notifyItemRangeInserted(position, 1);
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
      for (AdapterDataObserver o : new ArrayList<>(observers)) {
        o.onItemRangeInserted(positionStart, itemCount);
      }
    }

    public final void notifyItemRemoved(int position) {
      notifyItemRangeRemoved(position, 1);
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
      for (AdapterDataObserver o : new ArrayList<>(observers)) {
        o.onItemRangeRemoved(positionStart, itemCount);
      }
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
      for (AdapterDataObserver o : new ArrayList<>(observers)) {
        o.onItemRangeMoved(fromPosition, toPosition, 1);
      }
    }
  }
}

// Stand-in for AndroidX SwipeRefreshLayout: a far enough pull-down on content that cannot scroll up
// shows a spinner and calls the OnRefreshListener; setRefreshing shows or hides the spinner.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

public class SwipeRefreshLayout extends FrameLayout {

  public interface OnRefreshListener {
    void onRefresh();
  }

  private final ProgressBar spinner;
  private final int touchSlop;
  private final float density;
  @Nullable private OnRefreshListener listener;
  private boolean refreshing;
  private boolean pulling;
  private float downX;
  private float downY;

  public SwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    density = getResources().getDisplayMetrics().density;
    spinner = new ProgressBar(context);
    spinner.setIndeterminate(true);
    GradientDrawable circle = new GradientDrawable();
    circle.setShape(GradientDrawable.OVAL);
    circle.setColor(Color.WHITE);
    spinner.setBackground(circle);
    int pad = dp(8);
    spinner.setPadding(pad, pad, pad, pad);
    spinner.setElevation(dp(4));
    spinner.setVisibility(GONE);
    addView(spinner, new LayoutParams(dp(40), dp(40), Gravity.TOP | Gravity.CENTER_HORIZONTAL));
  }

  public void setOnRefreshListener(@Nullable OnRefreshListener listener) {
    this.listener = listener;
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  /** Shows or hides the spinner; does not call the listener. */
  public void setRefreshing(boolean refreshing) {
    this.refreshing = refreshing;
    showSpinner(refreshing ? dp(16) : -1);
  }

  /**
   * A pull starts only from touch events this view sees or intercepts; AndroidX also reacts to
   * nested scrolls from a child such as RecyclerView.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    track(ev);
    return pulling;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    track(ev);
    return isEnabled() && !refreshing;
  }

  private void track(MotionEvent ev) {
    if (!isEnabled() || refreshing) {
      pulling = false;
      return;
    }
    float pull = (ev.getY() - downY) / 2;
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        downY = ev.getY();
        pulling = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dy = ev.getY() - downY;
        if (!pulling && dy > touchSlop && dy > Math.abs(ev.getX() - downX)
            && !canScrollUpAt(this, downX, downY)) {
          pulling = true;
          if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
          }
        }
        if (pulling) {
          showSpinner(Math.min(pull, dp(96)));
        }
        break;
      case MotionEvent.ACTION_UP:
        if (pulling && pull >= dp(64)) {
          setRefreshing(true);
          if (listener != null) {
            listener.onRefresh();
          }
        } else if (pulling) {
          showSpinner(-1);
        }
        pulling = false;
        break;
      case MotionEvent.ACTION_CANCEL:
        if (pulling) {
          showSpinner(-1);
        }
        pulling = false;
        break;
      default:
        break;
    }
  }

  /** True if a view under the point (in the group's coordinates) can still scroll up. */
  private boolean canScrollUpAt(ViewGroup group, float x, float y) {
    // AndroidX asks only its one content child, or an OnChildScrollUpCallback, whether it can
    // scroll up; this stub checks every visible view under the finger, nested ones included.
    for (int i = group.getChildCount() - 1; i >= 0; i--) {
      View child = group.getChildAt(i);
      float cx = x + group.getScrollX() - child.getLeft();
      float cy = y + group.getScrollY() - child.getTop();
      if (child == spinner || child.getVisibility() != VISIBLE
          || cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
        continue;
      }
      if (child.canScrollVertically(-1)
          || child instanceof ViewGroup && canScrollUpAt((ViewGroup) child, cx, cy)) {
        return true;
      }
    }
    return false;
  }

  /** Shows the spinner with its top offset px below this view's top, or hides it if offset < 0. */
  private void showSpinner(float offset) {
    if (offset < 0) {
      spinner.setVisibility(GONE);
      return;
    }
    spinner.setTranslationY(offset);
    spinner.setVisibility(VISIBLE);
    spinner.bringToFront();
  }

  private int dp(int value) {
    return Math.round(value * density);
  }
}

// Helper for the pager stand-ins (ViewPager2, SliderView): recognises a horizontal swipe made
// across a view group and reports its direction.
package standin;

import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.function.IntConsumer;

public final class HorizontalSwipe {
  private final ViewGroup host;
  /** Told +1 when the finger moved left (go to the next page), -1 when it moved right. */
  private final IntConsumer listener;
  private final int touchSlop;
  private float downX;
  private float downY;
  private boolean swiping;

  public HorizontalSwipe(ViewGroup host, IntConsumer listener) {
    this.host = host;
    this.listener = listener;
    touchSlop = ViewConfiguration.get(host.getContext()).getScaledTouchSlop();
  }

  /** Call from onInterceptTouchEvent and return its result: true once the gesture is a swipe. */
  public boolean onInterceptTouchEvent(MotionEvent e) {
    track(e);
    return swiping;
  }

  /** Call from onTouchEvent and return its result. */
  public boolean onTouchEvent(MotionEvent e) {
    track(e);
    return true;
  }

  private void track(MotionEvent e) {
    float dx = e.getX() - downX;
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = e.getX();
        downY = e.getY();
        swiping = false;
        break;
      case MotionEvent.ACTION_MOVE:
        if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
          swiping = true;
          host.getParent().requestDisallowInterceptTouchEvent(true);
        }
        break;
      case MotionEvent.ACTION_UP:
        if (swiping) {
          listener.accept(dx < 0 ? 1 : -1);
        }
        swiping = false;
        break;
      default:
        swiping = false;
        break;
    }
  }
}

// Stand-in for AndroidX DrawerLayout: children with a start/end android:layout_gravity are drawers,
// hidden until opened; an open drawer dims the content, and a tap on the content closes it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class DrawerLayout extends FrameLayout {
  private final Paint scrim = new Paint();

  public DrawerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    scrim.setColor(0x99000000);
  }

  /**
   * The drawer opens at once with no slide animation, unlike AndroidX, which animates by default;
   * with no drawer at that gravity this stub hits a NullPointerException, where AndroidX throws
   * IllegalArgumentException.
   */
  public void openDrawer(int gravity) {
    View drawer = findDrawer(gravity);
    drawer.setVisibility(VISIBLE);
    drawer.setClickable(true); // touches inside the drawer never reach the content below
    drawer.bringToFront();
    invalidate();
  }

  public void closeDrawer(int gravity) {
    closeDrawer(findDrawer(gravity));
  }

  private void closeDrawer(View drawer) {
    drawer.setVisibility(GONE);
    invalidate();
  }

  public boolean isDrawerOpen(int gravity) {
    View drawer = findDrawer(gravity);
    return drawer != null && isDrawerOpen(drawer);
  }

  private boolean isDrawerOpen(View drawer) {
    return drawer.getVisibility() == VISIBLE;
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    if (isDrawer(child)) {
      child.setVisibility(GONE);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return ev.getActionMasked() == MotionEvent.ACTION_DOWN && isAnyDrawerOpen()
        && openDrawerAt(ev.getX(), ev.getY()) == null;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!isAnyDrawerOpen()) {
      return super.onTouchEvent(ev);
    }
    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
      for (int i = 0; i < getChildCount(); i++) {
        if (isDrawer(getChildAt(i))) {
          closeDrawer(getChildAt(i));
        }
      }
    }
    return true;
  }

  @Override
  protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
    boolean result = super.drawChild(canvas, child, drawingTime);
    if (!isDrawer(child) && isAnyDrawerOpen()) {
      canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), scrim);
    }
    return result;
  }

  private boolean isAnyDrawerOpen() {
    for (int i = 0; i < getChildCount(); i++) {
      if (isDrawer(getChildAt(i)) && isDrawerOpen(getChildAt(i))) {
        return true;
      }
    }
    return false;
  }

  @Nullable
  private View openDrawerAt(float x, float y) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (isDrawer(child) && isDrawerOpen(child) && x >= child.getLeft() && x < child.getRight()
          && y >= child.getTop() && y < child.getBottom()) {
        return child;
      }
    }
    return null;
  }

  private boolean isDrawer(View child) {
    return horizontalSide(((LayoutParams) child.getLayoutParams()).gravity) != 0;
  }

  private int horizontalSide(int gravity) {
    int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
        & Gravity.HORIZONTAL_GRAVITY_MASK;
    return side == Gravity.LEFT || side == Gravity.RIGHT ? side : 0;
  }

  @Nullable
  private View findDrawer(int gravity) {
    int side = horizontalSide(gravity);
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (side != 0 && horizontalSide(((LayoutParams) child.getLayoutParams()).gravity) == side) {
        return child;
      }
    }
    return null;
  }
}

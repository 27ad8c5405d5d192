// Stand-in for AndroidX RecyclerView's LinearLayoutManager: items in one vertical or horizontal
// line (reverseLayout is accepted but not applied).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
  public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
  public static final int VERTICAL = RecyclerView.VERTICAL;

  private int orientation;

  public LinearLayoutManager(Context context) {
    this(context, VERTICAL, false);
  }

  public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    setOrientation(orientation);
  }

  public int getOrientation() {
    return orientation;
  }

  public void setOrientation(int orientation) {
    if (orientation != HORIZONTAL && orientation != VERTICAL) {
      throw new IllegalArgumentException("invalid orientation:" + orientation);
    }
    this.orientation = orientation;
  }

  @Override
  int getOrientationInternal() {
    return orientation;
  }

  @Override
  int getSpanCountInternal() {
    return 1;
  }
}

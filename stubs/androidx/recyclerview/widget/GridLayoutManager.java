// Stand-in for AndroidX RecyclerView's GridLayoutManager: vertical rows of spanCount equal cells.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
  public GridLayoutManager(Context context, int spanCount) {
    super(context);
    spans = spanCount;
  }
}

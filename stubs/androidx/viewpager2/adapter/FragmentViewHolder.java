// Stand-in for AndroidX ViewPager2's FragmentViewHolder: a page that is an empty FrameLayout with
// its own id, for a fragment's view to go into.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentViewHolder extends RecyclerView.ViewHolder {
  private FragmentViewHolder(@NonNull FrameLayout container) {
    super(container);
  }

  @NonNull
  static FragmentViewHolder create(@NonNull ViewGroup parent) {
    FrameLayout container = new FrameLayout(parent.getContext());
    container.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    container.setId(View.generateViewId());
    return new FragmentViewHolder(container);
  }

  @NonNull
  public FrameLayout getContainer() {
    return (FrameLayout) itemView;
  }
}

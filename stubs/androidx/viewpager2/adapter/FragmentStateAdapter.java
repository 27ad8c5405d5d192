// Stand-in for AndroidX ViewPager2's FragmentStateAdapter: each page is an empty FrameLayout with
// its own id, into which the fragment that createFragment returns is added through the
// FragmentManager as soon as the page is bound.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final FragmentManager fragmentManager;

  /**
   * The lifecycle is ignored here; AndroidX's adapter uses it to time its fragment transactions.
   */
  public FragmentStateAdapter(@NonNull FragmentManager fragmentManager,
      @NonNull Lifecycle lifecycle) {
    this.fragmentManager = fragmentManager;
  }

  @NonNull
  public abstract Fragment createFragment(int position);

  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    FrameLayout container = new FrameLayout(parent.getContext());
    container.setId(View.generateViewId());
    return new RecyclerView.ViewHolder(container) {};
  }

  @Override
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    fragmentManager.beginTransaction().add(holder.itemView.getId(), createFragment(position))
        .commitNow();
  }
}

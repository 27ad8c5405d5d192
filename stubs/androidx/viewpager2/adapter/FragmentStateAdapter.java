// Stand-in for AndroidX ViewPager2's FragmentStateAdapter: each page hosts the fragment that
// createFragment returns, added through the FragmentManager once the page is on screen (attached).
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
  private final FragmentManager fragmentManager;
  private final Lifecycle lifecycle;
  private final Map<FragmentViewHolder, Fragment> shown = new HashMap<>();

  public FragmentStateAdapter(@NonNull FragmentActivity activity) {
    this(activity.getSupportFragmentManager(), activity.getLifecycle());
  }

  public FragmentStateAdapter(@NonNull FragmentManager fragmentManager,
      @NonNull Lifecycle lifecycle) {
    this.fragmentManager = fragmentManager;
    this.lifecycle = lifecycle;
  }

  @NonNull
  public abstract Fragment createFragment(int position);

  @NonNull
  @Override
  public final FragmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return FragmentViewHolder.create(parent);
  }

  @Override
  public final void onBindViewHolder(@NonNull FragmentViewHolder holder, int position) {
    removeFragment(holder);
    Fragment fragment = createFragment(position);
    shown.put(holder, fragment);
    View container = holder.getContainer();
    if (container.isAttachedToWindow()) {
      place(holder, fragment);
    } else {
      container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(@NonNull View v) {
          v.removeOnAttachStateChangeListener(this);
          if (shown.get(holder) == fragment) {
            place(holder, fragment);
          }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull View v) {}
      });
    }
  }

  @Override
  public final void onViewRecycled(@NonNull FragmentViewHolder holder) {
    removeFragment(holder);
  }

  private void place(FragmentViewHolder holder, Fragment fragment) {
    if (!fragment.isAdded() && lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
      fragmentManager.beginTransaction().add(holder.getContainer().getId(), fragment).commitNow();
    }
  }

  private void removeFragment(FragmentViewHolder holder) {
    Fragment old = shown.remove(holder);
    if (old != null && old.isAdded()) {
      fragmentManager.beginTransaction().remove(old).commitNow();
    }
  }
}

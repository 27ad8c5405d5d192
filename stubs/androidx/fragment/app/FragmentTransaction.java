// Stand-in for AndroidX Fragment's FragmentTransaction: add, replace and remove, applied on commit.
package androidx.fragment.app;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
  private final FragmentManager manager;
  private final List<Runnable> ops = new ArrayList<>();

  FragmentTransaction(FragmentManager manager) {
    this.manager = manager;
  }

  @NonNull
  public FragmentTransaction add(@IdRes int containerViewId, @NonNull Fragment fragment) {
    ops.add(() -> manager.add(fragment, containerViewId));
    return this;
  }

  /** Removes the fragments shown in the container, then adds this one there. */
  @NonNull
  public FragmentTransaction replace(@IdRes int containerViewId, @NonNull Fragment fragment) {
    ops.add(() -> {
      for (Fragment old : new ArrayList<>(manager.getFragments())) {
        if (old.isIn(containerViewId)) {
          manager.remove(old);
        }
      }
      manager.add(fragment, containerViewId);
    });
    return this;
  }

  @NonNull
  public FragmentTransaction remove(@NonNull Fragment fragment) {
    ops.add(() -> manager.remove(fragment));
    return this;
  }

  /** Applies the operations at once (a real commit would run them shortly after). */
  public int commit() {
    commitNow();
    return 0;
  }

  public void commitNow() {
    for (Runnable op : ops) {
      op.run();
    }
    ops.clear();
  }
}

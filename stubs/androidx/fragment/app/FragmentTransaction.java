// Stand-in for AndroidX Fragment's FragmentTransaction: add, applied by commitNow.
package androidx.fragment.app;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
  private final FragmentActivity host;
  private final List<Runnable> ops = new ArrayList<>();

  FragmentTransaction(FragmentActivity host) {
    this.host = host;
  }

  @NonNull
  public FragmentTransaction add(@IdRes int containerViewId, @NonNull Fragment fragment) {
    ops.add(() -> fragment.add(host, host.findViewById(containerViewId)));
    return this;
  }

  public void commitNow() {
    for (Runnable op : ops) {
      op.run();
    }
  }
}

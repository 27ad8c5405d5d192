// Stand-in for AndroidX Fragment's FragmentManager: puts fragments' views into containers of its
// activity.
package androidx.fragment.app;

import androidx.annotation.NonNull;

public class FragmentManager {
  private final FragmentActivity host;

  FragmentManager(FragmentActivity host) {
    this.host = host;
  }

  @NonNull
  public FragmentTransaction beginTransaction() {
    return new FragmentTransaction(host);
  }
}

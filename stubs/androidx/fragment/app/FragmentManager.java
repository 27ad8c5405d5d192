// Stand-in for AndroidX Fragment's FragmentManager: puts fragments' views into containers of its
// activity and keeps each fragment's lifecycle in step with the activity's.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
  private final FragmentActivity host;
  private final List<Fragment> fragments = new ArrayList<>();

  FragmentManager(FragmentActivity host) {
    this.host = host;
    host.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
      for (Fragment fragment : new ArrayList<>(fragments)) {
        if (event == Lifecycle.Event.ON_DESTROY) {
          remove(fragment);
        } else {
          fragment.moveTo(event.getTargetState());
        }
      }
    });
  }

  @NonNull
  public FragmentTransaction beginTransaction() {
    return new FragmentTransaction(this);
  }

  @NonNull
  public List<Fragment> getFragments() {
    return Collections.unmodifiableList(fragments);
  }

  void add(Fragment fragment, int containerViewId) {
    if (fragment.isAdded()) {
      throw new IllegalStateException("Fragment already added: " + fragment);
    }
    ViewGroup container = host.findViewById(containerViewId);
    if (container == null) {
      throw new IllegalArgumentException("No view found for id 0x"
          + Integer.toHexString(containerViewId) + " for fragment " + fragment);
    }
    fragments.add(fragment);
    fragment.attach(host, container);
    fragment.moveTo(host.getLifecycle().getCurrentState());
  }

  void remove(Fragment fragment) {
    if (fragments.remove(fragment)) {
      fragment.moveTo(Lifecycle.State.DESTROYED);
    }
  }
}

// Stand-in for AndroidX lifecycle-runtime's LifecycleRegistry: holds an owner's state and tells its
// observers (LifecycleEventObservers) about each event after they were added.
package androidx.lifecycle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
  private final LifecycleOwner owner;
  private final List<LifecycleObserver> observers = new ArrayList<>();
  private State state = State.INITIALIZED;

  public LifecycleRegistry(@NonNull LifecycleOwner owner) {
    this.owner = owner;
  }

  @Override
  public void addObserver(@NonNull LifecycleObserver observer) {
    observers.add(observer);
  }

  @Override
  public void removeObserver(@NonNull LifecycleObserver observer) {
    observers.remove(observer);
  }

  @NonNull
  @Override
  public State getCurrentState() {
    return state;
  }

  public void handleLifecycleEvent(@NonNull Event event) {
    state = event.getTargetState();
    // Every observer must be a LifecycleEventObserver here; the real registry also takes
    // DefaultLifecycleObserver.
    for (LifecycleObserver observer : observers) {
      ((LifecycleEventObserver) observer).onStateChanged(owner, event);
    }
  }
}

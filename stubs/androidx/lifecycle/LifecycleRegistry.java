// Stand-in for AndroidX lifecycle-runtime's LifecycleRegistry: holds an owner's state and tells its
// observers about each event (a late observer is first brought up to the current state).
package androidx.lifecycle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
  private final LifecycleOwner owner;
  private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
  private State state = State.INITIALIZED;

  public LifecycleRegistry(@NonNull LifecycleOwner owner) {
    this.owner = owner;
  }

  @Override
  public void addObserver(@NonNull LifecycleObserver observer) {
    if (observers.containsKey(observer) || state == State.DESTROYED) {
      return;
    }
    LifecycleEventObserver adapter = Lifecycling.lifecycleEventObserver(observer);
    observers.put(observer, adapter);
    for (State s = State.INITIALIZED; s.compareTo(state) < 0; ) {
      Event event = Event.upFrom(s);
      adapter.onStateChanged(owner, event);
      s = event.getTargetState();
    }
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
    for (LifecycleEventObserver observer : new ArrayList<>(observers.values())) {
      observer.onStateChanged(owner, event);
    }
  }
}

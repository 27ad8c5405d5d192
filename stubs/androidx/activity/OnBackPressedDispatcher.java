// Stand-in for AndroidX Activity's OnBackPressedDispatcher: back runs the most recently added
// enabled callback, or the fallback (the activity's own back handling) when none is enabled.
package androidx.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public final class OnBackPressedDispatcher {
  private final List<OnBackPressedCallback> callbacks = new ArrayList<>();
  @Nullable private final Runnable fallback;

  public OnBackPressedDispatcher() {
    this(null);
  }

  public OnBackPressedDispatcher(@Nullable Runnable fallbackOnBackPressed) {
    this.fallback = fallbackOnBackPressed;
  }

  public void addCallback(@NonNull OnBackPressedCallback callback) {
    callbacks.add(callback);
    callback.addRemover(() -> callbacks.remove(callback));
  }

  /** Adds the callback for as long as the owner lives: it goes when the owner is destroyed. */
  public void addCallback(@NonNull LifecycleOwner owner, @NonNull OnBackPressedCallback callback) {
    Lifecycle lifecycle = owner.getLifecycle();
    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
      return;
    }
    addCallback(callback);
    LifecycleEventObserver observer = (source, event) -> {
      if (event == Lifecycle.Event.ON_DESTROY) {
        callback.remove();
      }
    };
    lifecycle.addObserver(observer);
    callback.addRemover(() -> lifecycle.removeObserver(observer));
  }

  public boolean hasEnabledCallbacks() {
    for (OnBackPressedCallback callback : callbacks) {
      if (callback.isEnabled()) {
        return true;
      }
    }
    return false;
  }

  public void onBackPressed() {
    for (int i = callbacks.size() - 1; i >= 0; i--) {
      OnBackPressedCallback callback = callbacks.get(i);
      if (callback.isEnabled()) {
        callback.handleOnBackPressed();
        return;
      }
    }
    if (fallback != null) {
      fallback.run();
    }
  }
}

// Stand-in for AndroidX Activity's OnBackPressedDispatcher: back runs the most recently added
// enabled callback, or the fallback (the activity's own back handling) when none is enabled.
// A callback stays for the dispatcher's (its activity's) whole life.
package androidx.activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public final class OnBackPressedDispatcher {
  private final List<OnBackPressedCallback> callbacks = new ArrayList<>();
  private final Runnable fallback;

  OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
    this.fallback = fallbackOnBackPressed;
  }

  public void addCallback(@NonNull LifecycleOwner owner, @NonNull OnBackPressedCallback callback) {
    // The owner is ignored; AndroidX drops the callback when the owner is destroyed.
    callbacks.add(callback);
  }

  void onBackPressed() {
    for (int i = callbacks.size() - 1; i >= 0; i--) {
      if (callbacks.get(i).enabled) {
        callbacks.get(i).handleOnBackPressed();
        return;
      }
    }
    fallback.run();
  }
}

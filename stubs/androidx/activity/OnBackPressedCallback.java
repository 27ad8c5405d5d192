// Stand-in for AndroidX Activity's OnBackPressedCallback: a back handler that can be switched on
// and off and removed from its dispatcher.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public abstract class OnBackPressedCallback {
  private final List<Runnable> removers = new ArrayList<>();
  private boolean enabled;

  public OnBackPressedCallback(boolean enabled) {
    this.enabled = enabled;
  }

  public final boolean isEnabled() {
    return enabled;
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /** Takes this callback out of every dispatcher it was added to. */
  public final void remove() {
    for (Runnable remover : new ArrayList<>(removers)) {
      remover.run();
    }
    removers.clear();
  }

  public abstract void handleOnBackPressed();

  void addRemover(Runnable remover) {
    removers.add(remover);
  }
}

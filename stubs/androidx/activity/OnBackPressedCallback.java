// Stand-in for AndroidX Activity's OnBackPressedCallback: a back handler, enabled or not from the
// start.
package androidx.activity;

public abstract class OnBackPressedCallback {
  /**
   * Fixed for life, unlike AndroidX, where setEnabled changes it.
   */
  final boolean enabled;

  public OnBackPressedCallback(boolean enabled) {
    this.enabled = enabled;
  }

  public abstract void handleOnBackPressed();
}

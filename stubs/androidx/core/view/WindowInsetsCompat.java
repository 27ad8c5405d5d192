// Stand-in for AndroidX Core's WindowInsetsCompat: wraps the framework WindowInsets, with
// getInsets(Type.statusBars()).
package androidx.core.view;

import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
  private final WindowInsets insets;

  WindowInsetsCompat(WindowInsets insets) {
    this.insets = insets;
  }

  @NonNull
  public Insets getInsets(int typeMask) {
    // The framework getInsets needs API 30; the real WindowInsetsCompat also works below it.
    return Insets.toCompatInsets(insets.getInsets(typeMask));
  }

  /** Inset types; the values are the framework's WindowInsets.Type masks. */
  public static final class Type {
    private Type() {}

    public static int statusBars() {
      return WindowInsets.Type.statusBars();
    }
  }
}

// Stand-in for AndroidX Core's ViewCompat: only getRootWindowInsets.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewCompat {
  private ViewCompat() {}

  /** The insets the view's window was given, or null while the view is not attached. */
  @Nullable
  public static WindowInsetsCompat getRootWindowInsets(@NonNull View view) {
    WindowInsets insets = view.getRootWindowInsets();
    return insets == null ? null : new WindowInsetsCompat(insets);
  }
}

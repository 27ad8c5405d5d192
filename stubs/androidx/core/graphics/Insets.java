// Stand-in for AndroidX Core's Insets: only the top edge's size in pixels.
package androidx.core.graphics;

import androidx.annotation.NonNull;

public final class Insets {
  public final int top;

  private Insets(int top) {
    this.top = top;
  }

  @NonNull
  public static Insets toCompatInsets(@NonNull android.graphics.Insets insets) {
    return new Insets(insets.top);
  }
}

// Stand-in for AndroidX Core's Insets: four edge sizes in pixels.
package androidx.core.graphics;

import androidx.annotation.NonNull;

public final class Insets {
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  private Insets(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @NonNull
  public static Insets of(int left, int top, int right, int bottom) {
    return new Insets(left, top, right, bottom);
  }

  @NonNull
  public static Insets toCompatInsets(@NonNull android.graphics.Insets insets) {
    return of(insets.left, insets.top, insets.right, insets.bottom);
  }

  @Override
  public String toString() {
    return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
  }
}

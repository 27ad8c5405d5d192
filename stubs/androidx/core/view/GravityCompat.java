// Stand-in for AndroidX Core's GravityCompat: the relative START and END gravities.
package androidx.core.view;

import android.view.Gravity;

public final class GravityCompat {
  public static final int START = Gravity.START;
  public static final int END = Gravity.END;

  private GravityCompat() {}
}

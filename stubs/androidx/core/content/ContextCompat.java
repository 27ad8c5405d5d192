// Stand-in for AndroidX Core's ContextCompat: colours and drawables read through the Context.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContextCompat {
  private ContextCompat() {}

  @ColorInt
  public static int getColor(@NonNull Context context, @ColorRes int id) {
    return context.getColor(id);
  }

  @Nullable
  public static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
    return context.getDrawable(id);
  }
}

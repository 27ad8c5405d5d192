// Stand-in for AndroidX Core's IntentCompat: typed reads of Parcelable extras.
package androidx.core.content;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IntentCompat {
  private IntentCompat() {}

  @Nullable
  public static <T> T getParcelableExtra(@NonNull Intent in, @Nullable String name,
      @NonNull Class<T> clazz) {
    // Calls the API 33 method directly; the real IntentCompat falls back on older releases.
    return in.getParcelableExtra(name, clazz);
  }
}

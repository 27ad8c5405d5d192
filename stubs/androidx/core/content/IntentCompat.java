// Stand-in for AndroidX Core's IntentCompat: typed reads of Parcelable and Serializable extras.
package androidx.core.content;

import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public final class IntentCompat {
  private IntentCompat() {}

  @Nullable
  public static <T> T getParcelableExtra(@NonNull Intent in, @Nullable String name,
      @NonNull Class<T> clazz) {
    Parcelable value = in.getParcelableExtra(name);
    return clazz.isInstance(value) ? clazz.cast(value) : null;
  }

  @Nullable
  public static <T extends Serializable> T getSerializableExtra(@NonNull Intent in,
      @Nullable String name, @NonNull Class<T> clazz) {
    Serializable value = in.getSerializableExtra(name);
    return clazz.isInstance(value) ? clazz.cast(value) : null;
  }
}

// Stand-in for AndroidX RecyclerView's DiffUtil: only ItemCallback, which ListAdapter uses to
// tell which rows changed.
package androidx.recyclerview.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DiffUtil {
  private DiffUtil() {}

  public abstract static class ItemCallback<T> {
    public abstract boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem);

    public abstract boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem);

    @Nullable
    public Object getChangePayload(@NonNull T oldItem, @NonNull T newItem) {
      return null;
    }
  }
}

// Stand-in for AndroidX RecyclerView's DiffUtil: only ItemCallback, the type of ListAdapter's
// constructor argument (this ListAdapter does not diff, so it never calls it).
package androidx.recyclerview.widget;

import androidx.annotation.NonNull;

public class DiffUtil {
  private DiffUtil() {}

  public abstract static class ItemCallback<T> {
    public abstract boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem);

    public abstract boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem);
  }
}

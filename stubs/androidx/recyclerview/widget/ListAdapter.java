// Stand-in for AndroidX RecyclerView's ListAdapter: holds the submitted list (applied at once, not
// diffed on a background thread) and tells the RecyclerView that the data changed.
package androidx.recyclerview.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH> {
  private List<T> currentList = Collections.emptyList();

  protected ListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {}

  public void submitList(@Nullable List<T> list) {
    submitList(list, null);
  }

  /** Runs commitCallback once the list is in. */
  public void submitList(@Nullable List<T> list, @Nullable Runnable commitCallback) {
    // Submitting the same list again still notifies here; the real ListAdapter ignores it.
    currentList = list == null ? Collections.emptyList() : list;
    notifyDataSetChanged();
    if (commitCallback != null) commitCallback.run();
  }

  @NonNull
  public List<T> getCurrentList() {
    return currentList;
  }

  protected T getItem(int position) {
    return currentList.get(position);
  }

  @Override
  public int getItemCount() {
    return currentList.size();
  }
}

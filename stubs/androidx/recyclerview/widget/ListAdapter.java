// Stand-in for AndroidX RecyclerView's ListAdapter: holds the submitted list (applied at once, not
// on a background thread) and tells the RecyclerView what changed, using the ItemCallback.
package androidx.recyclerview.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH> {
  private final DiffUtil.ItemCallback<T> diffCallback;
  private List<T> currentList = Collections.emptyList();
  @Nullable private List<T> submitted;

  protected ListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
    this.diffCallback = diffCallback;
  }

  public void submitList(@Nullable List<T> list) {
    submitList(list, null);
  }

  /** Shows the list; submitting the same list object again changes nothing, as in AndroidX. */
  public void submitList(@Nullable List<T> list, @Nullable Runnable commitCallback) {
    if (list != submitted) {
      List<T> previous = currentList;
      submitted = list;
      currentList = list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
      dispatchChanges(previous, currentList);
    }
    if (commitCallback != null) {
      commitCallback.run();
    }
  }

  private void dispatchChanges(List<T> previous, List<T> current) {
    if (previous.size() == current.size()) {
      for (int i = 0; i < current.size(); i++) {
        T oldItem = previous.get(i);
        T newItem = current.get(i);
        boolean same = oldItem == newItem || oldItem != null && newItem != null
            && diffCallback.areItemsTheSame(oldItem, newItem)
            && diffCallback.areContentsTheSame(oldItem, newItem);
        if (!same) {
          notifyItemChanged(i);
        }
      }
    } else if (previous.isEmpty()) {
      notifyItemRangeInserted(0, current.size());
    } else if (current.isEmpty()) {
      notifyItemRangeRemoved(0, previous.size());
    } else {
      notifyDataSetChanged();
    }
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

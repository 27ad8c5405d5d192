// Stand-in for the image slider's SliderViewAdapter: makes and binds the pages a SliderView shows.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
  @Nullable private Runnable onChanged;

  public abstract int getCount();

  public abstract VH onCreateViewHolder(ViewGroup parent);

  public abstract void onBindViewHolder(VH viewHolder, int position);

  /** Makes the SliderView build its pages again. */
  public void notifyDataSetChanged() {
    if (onChanged != null) {
      onChanged.run();
    }
  }

  void setOnChanged(@Nullable Runnable onChanged) {
    this.onChanged = onChanged;
  }

  public abstract static class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }
}

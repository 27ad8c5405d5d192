// Stand-in for the image slider's SliderViewAdapter: makes and binds the pages a SliderView shows.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
  /** Set by the SliderView showing this adapter: builds its pages again. */
  Runnable onChanged;

  public abstract int getCount();

  public abstract VH onCreateViewHolder(ViewGroup parent);

  public abstract void onBindViewHolder(VH viewHolder, int position);

  public void notifyDataSetChanged() {
    // This throws before setSliderAdapter, unlike the library's adapter.
    onChanged.run();
  }

  public abstract static class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }
}

/*
 * Shows win history rows in a RecyclerView, taking them from the constructor list until a
 * non-empty list has been submitted, and from the differ's currentList after that. getItemCount
 * and onBindViewHolder make the same choice, so the row count and every position refer to one
 * list.
 */
package com.selnotor.GaliDesawar.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.GaliDesawar.Model.GaliWinHistoryModel
import com.selnotor.databinding.LayoutWinHistoryBinding

class GaliWinHistoryAdapter(private val galiwinhistorylist: List<GaliWinHistoryModel>) : ListAdapter<GaliWinHistoryModel, GaliWinHistoryAdapter.ViewHolder>(
    WinHistoryDiffCallback()
) {

    private class WinHistoryDiffCallback : DiffUtil.ItemCallback<GaliWinHistoryModel>() {
        override fun areItemsTheSame(
            oldItem: GaliWinHistoryModel,
            newItem: GaliWinHistoryModel
        ): Boolean {
            // Two rows count as the same item if either the id or the reference number matches, so
            // a row whose id changed but kept its reference number is updated in place rather than
            // removed and re-added.
            return oldItem.win_id == newItem.win_id
                    || oldItem.win_referenceno == newItem.win_referenceno
        }

        override fun areContentsTheSame(
            oldItem: GaliWinHistoryModel,
            newItem: GaliWinHistoryModel
        ): Boolean {
            return oldItem == newItem
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutWinHistoryBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This must pick the same source as getItemCount. Submitting an empty list empties
        // currentList, which brings the constructor rows back rather than clearing the screen.
        val item = if (currentList.isNotEmpty()) getItem(position) else galiwinhistorylist[position]
        holder.bind(item)
    }



    // Rows switch between the constructor list and currentList, which the differ's updates
    // don't follow, so every row is rebound once a submitted list is in.
    override fun submitList(list: List<GaliWinHistoryModel>?) = super.submitList(list) { notifyDataSetChanged() }

    override fun getItemCount(): Int {
        return if(currentList.isNotEmpty()) currentList.size else galiwinhistorylist.size
    }

    inner class ViewHolder(private val binding: LayoutWinHistoryBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(data: GaliWinHistoryModel) {
            binding.winId.text= "#"+data.win_referenceno
            binding.heading.text= data.win_message
            binding.point.text = data.win_amount+" Points"
            // The trim removes the joining space when the date or the time is empty. For example,
            // date "" and time "10:30" shows "10:30".
            binding.date.text = "${data.win_date} ${data.win_time}".trim();

        }

    }
}

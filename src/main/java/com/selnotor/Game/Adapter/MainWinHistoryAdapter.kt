/*
 * Shows win history rows in a RecyclerView. Until a non-empty list is submitted, it counts and
 * binds from the constructor list; after that it uses the differ's currentList. Submitting a list
 * rebinds every row once the list is committed. The diff callback treats rows as the same item
 * when win_id or win_referenceno match, and compares their contents with data class equality.
 */
package com.selnotor.Game.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.Game.Model.MainWinHistoryModel
import com.selnotor.databinding.LayoutWinHistoryBinding

class MainWinHistoryAdapter(private val mainwinhistorylist: List<MainWinHistoryModel>) :
    ListAdapter<MainWinHistoryModel, MainWinHistoryAdapter.ViewHolder>(MainWinHistoryDiffCallback()) {

    inner class ViewHolder(private val binding: LayoutWinHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MainWinHistoryModel) {
            binding.winId.text = "#" + data.win_referenceno
            binding.heading.text = data.win_message
            // win_amount is shown as it comes, with no " Points" suffix as in the bid history
            // rows.
            binding.point.text = data.win_amount
            // If either part is empty, trim removes the leftover space: a win_date of "" and a
            // win_time of "9:15" give "9:15".
            binding.date.text = (data.win_date + " " + data.win_time).trim()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dataBind = LayoutWinHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(dataBind)
    }

    // Falls back to the constructor list until a list has been submitted
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(if (currentList.isNotEmpty()) getItem(position) else mainwinhistorylist[position])
    }

    // Rows switch between the constructor list and currentList, which the differ's updates
    // don't follow, so every row is rebound once a submitted list is in.
    override fun submitList(list: List<MainWinHistoryModel>?) = super.submitList(list) { notifyDataSetChanged() }

    /**
     * This must pick the same source as onBindViewHolder, or a position could index past the end
     * of the list being bound.
     */
    override fun getItemCount(): Int = if (currentList.isNotEmpty()) currentList.size else mainwinhistorylist.size

    private class MainWinHistoryDiffCallback : DiffUtil.ItemCallback<MainWinHistoryModel>() {
        override fun areItemsTheSame(
            oldItem: MainWinHistoryModel,
            newItem: MainWinHistoryModel
        ): Boolean = oldItem.win_id == newItem.win_id || oldItem.win_referenceno == newItem.win_referenceno

        override fun areContentsTheSame(
            oldItem: MainWinHistoryModel,
            newItem: MainWinHistoryModel
        ): Boolean = oldItem == newItem
    }
}

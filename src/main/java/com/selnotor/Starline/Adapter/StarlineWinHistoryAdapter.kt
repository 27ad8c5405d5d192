/*
 * Shows starline win history, one row per win. Rows come from the submitted list when it has
 * items, and from the constructor list otherwise. getItemCount and onBindViewHolder share that
 * currentList test, so positions index the list being shown. Each row turns the win's reference
 * number, message, amount, date and time into display strings.
 */
package com.selnotor.Starline.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selnotor.Starline.Model.StarlineWinHistoryModel
import com.selnotor.databinding.LayoutWinHistoryBinding

class StarlineWinHistoryAdapter(
    private val starlinewinhistorylist: List<StarlineWinHistoryModel>
) : ListAdapter<StarlineWinHistoryModel, StarlineWinHistoryAdapter.ViewHolder>(StarlineWinHistoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutWinHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Falls back to the constructor list while no non-empty list has been submitted.
        val item = if (currentList.isNotEmpty()) getItem(position) else starlinewinhistorylist[position]
        holder.bind(item)
    }

    // Rows switch between the constructor list and currentList, which the differ's updates
    // don't follow, so every row is rebound once a submitted list is in.
    override fun submitList(list: List<StarlineWinHistoryModel>?) = super.submitList(list) { notifyDataSetChanged() }

    /**
     * Submitting an empty list brings the constructor list back.
     */
    override fun getItemCount(): Int = if (currentList.isNotEmpty()) currentList.size else starlinewinhistorylist.size

    inner class ViewHolder(private val binding: LayoutWinHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: StarlineWinHistoryModel) {
            binding.winId.text = "#" + data.win_referenceno
            binding.heading.text = data.win_message
            binding.point.text = data.win_amount + " Points"
            // trim removes the joining space when one part is empty, so an empty win_time with
            // win_date "05" shows just "05".
            binding.date.text = (data.win_date + " " + data.win_time).trim()
        }
    }

    private class StarlineWinHistoryDiffCallback : DiffUtil.ItemCallback<StarlineWinHistoryModel>() {
        override fun areItemsTheSame(oldItem: StarlineWinHistoryModel, newItem: StarlineWinHistoryModel): Boolean {
            // A match on either win_id or win_referenceno marks the same win, so a differing
            // second key updates the row in place.
            return oldItem.win_id == newItem.win_id || oldItem.win_referenceno == newItem.win_referenceno
        }

        override fun areContentsTheSame(oldItem: StarlineWinHistoryModel, newItem: StarlineWinHistoryModel): Boolean {
            return oldItem == newItem
        }
    }
}

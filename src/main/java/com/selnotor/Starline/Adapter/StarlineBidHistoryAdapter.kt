/*
 * Shows starline bid history, one row per bid. Rows come from the submitted list when it has
 * items, and from the constructor list otherwise. getItemCount and onBindViewHolder test
 * currentList the same way, so indexes match the list being shown. Each row turns the bid's
 * reference, text, amount, date and time into display strings.
 */
package com.selnotor.Starline.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selnotor.Starline.Model.StarlineBidHistoryModel
import com.selnotor.databinding.LayoutBidHistoryBinding

class StarlineBidHistoryAdapter(
    private val starlinebidhistorylist: List<StarlineBidHistoryModel>
) : ListAdapter<StarlineBidHistoryModel, StarlineBidHistoryAdapter.ViewHolder>(StarlineBidHistoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutBidHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Falls back to the constructor list while no non-empty list has been submitted.
        val item = if (currentList.isNotEmpty()) getItem(position) else starlinebidhistorylist[position]
        holder.bind(item)
    }

    // Rows switch between the constructor list and currentList, which the differ's updates
    // don't follow, so every row is rebound once a submitted list is in.
    override fun submitList(list: List<StarlineBidHistoryModel>?) = super.submitList(list) { notifyDataSetChanged() }

    /**
     * Submitting an empty list brings the constructor list back.
     */
    override fun getItemCount(): Int = if (currentList.isNotEmpty()) currentList.size else starlinebidhistorylist.size

    inner class ViewHolder(private val binding: LayoutBidHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: StarlineBidHistoryModel) {
            binding.bidId.text = "#" + data.bid_refid
            binding.heading.text = data.bid_text
            binding.point.text = data.bid_amount + " Points"
            // trim removes the joining space when one part is empty, so an empty date with time
            // "14:05" shows just "14:05".
            binding.bidDate.text = (data.bid_date + " " + data.bid_time).trim()
        }
    }

    private class StarlineBidHistoryDiffCallback : DiffUtil.ItemCallback<StarlineBidHistoryModel>() {
        override fun areItemsTheSame(oldItem: StarlineBidHistoryModel, newItem: StarlineBidHistoryModel): Boolean {
            // A match on either key marks the same bid, so a row whose bid_id matches but whose
            // bid_refid differs is updated in place.
            return oldItem.bid_id == newItem.bid_id || oldItem.bid_refid == newItem.bid_refid
        }

        override fun areContentsTheSame(oldItem: StarlineBidHistoryModel, newItem: StarlineBidHistoryModel): Boolean {
            return oldItem == newItem
        }
    }
}

/*
 * Shows bid history rows in a RecyclerView. It reads from the constructor list until a non-empty
 * list is submitted, and then from the differ's currentList. getItemCount and onBindViewHolder
 * make the same choice, so the row count and the bound data stay in step. The diff callback
 * matches rows by either of two ids and compares their contents with data class equality.
 */
package com.selnotor.Game.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.Game.Model.MainBidHistoryModel
import com.selnotor.databinding.LayoutBidHistoryBinding

class MainBidHistoryAdapter(private val mainbidhistorylist: List<MainBidHistoryModel>) :
    ListAdapter<MainBidHistoryModel, MainBidHistoryAdapter.ViewHolder>(MainBidHistoryDiffCallback()) {

    inner class ViewHolder(private val binding: LayoutBidHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MainBidHistoryModel) {
            // For example, bid_refid "A7" shows as "#A7" and bid_amount "50" as "50 Points"; trim
            // drops the joining space when bid_date or bid_time is empty.
            binding.bidId.text = "#" + data.bid_refid
            binding.heading.text = data.bid_text
            binding.point.text = data.bid_amount + " Points"
            binding.bidDate.text = (data.bid_date + " " + data.bid_time).trim()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dataBind = LayoutBidHistoryBinding.inflate(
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
        holder.bind(if (currentList.isNotEmpty()) getItem(position) else mainbidhistorylist[position])
    }

    // Rows switch between the constructor list and currentList, which the differ's updates
    // don't follow, so every row is rebound once a submitted list is in.
    override fun submitList(list: List<MainBidHistoryModel>?) = super.submitList(list) { notifyDataSetChanged() }

    /**
     * Submitting an empty list brings back the constructor list, because an empty currentList
     * fails this check.
     */
    override fun getItemCount(): Int = if (currentList.isNotEmpty()) currentList.size else mainbidhistorylist.size

    private class MainBidHistoryDiffCallback : DiffUtil.ItemCallback<MainBidHistoryModel>() {
        override fun areItemsTheSame(
            oldItem: MainBidHistoryModel,
            newItem: MainBidHistoryModel
        ): Boolean = oldItem.bid_id == newItem.bid_id || oldItem.bid_refid == newItem.bid_refid

        override fun areContentsTheSame(
            oldItem: MainBidHistoryModel,
            newItem: MainBidHistoryModel
        ): Boolean = oldItem == newItem
    }
}

/*
 * Shows bid history rows in a RecyclerView, taking them from the constructor list until a
 * non-empty list has been submitted, and from the differ's currentList after that. getItemCount
 * and onBindViewHolder use the same choice, so positions always index the list being counted.
 */
package com.selnotor.GaliDesawar.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.GaliDesawar.Model.GalidwsawarBidHistoryModel
import com.selnotor.databinding.LayoutBidHistoryBinding

class GalidesawarBidHistoryAdapter(private val galibidhistorylist: List<GalidwsawarBidHistoryModel>) : ListAdapter<GalidwsawarBidHistoryModel, GalidesawarBidHistoryAdapter.ViewHolder>(
    BidHistoryDiffCallback()
)
{

    private class BidHistoryDiffCallback : DiffUtil.ItemCallback<GalidwsawarBidHistoryModel>() {
        override fun areItemsTheSame(
            oldItem: GalidwsawarBidHistoryModel,
            newItem: GalidwsawarBidHistoryModel
        ): Boolean {
            // A row is the same item if either bid_id or bid_refid matches, so a changed id with
            // the same reference still counts as one row.
            return oldItem.bid_id == newItem.bid_id
                    || oldItem.bid_refid == newItem.bid_refid;
        }

        override fun areContentsTheSame(
            oldItem: GalidwsawarBidHistoryModel,
            newItem: GalidwsawarBidHistoryModel
        ): Boolean {
            // When an item matches but its contents differ, that row is rebound rather than moved.
            return oldItem == newItem
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutBidHistoryBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This must mirror getItemCount. An empty submitted list falls back to the constructor
        // rows instead of showing nothing.
        val item = if (currentList.isNotEmpty()) getItem(position) else galibidhistorylist[position]
        holder.bind(item)
    }

    // Rows switch between the constructor list and currentList, which the differ's updates
    // don't follow, so every row is rebound once a submitted list is in.
    override fun submitList(list: List<GalidwsawarBidHistoryModel>?) = super.submitList(list) { notifyDataSetChanged() }

    override fun getItemCount(): Int {
        return if(currentList.isNotEmpty()) currentList.size else galibidhistorylist.size
    }

    inner class ViewHolder(private val binding: LayoutBidHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The lint suppression covers the concatenated strings passed as text below.
         */
        @SuppressLint("SetTextI18n")
        fun bind(data: GalidwsawarBidHistoryModel){
            binding.bidId.text = "#" + data.bid_refid;
            binding.heading.text = data.bid_text;
            binding.point.text = data.bid_amount +" Points";
            // The trim drops the separating space when one part is empty. For example, date
            // "05-06" with an empty time shows "05-06".
            binding.bidDate.text = "${data.bid_date} ${data.bid_time}".trim();
        }
    }
}

/*
 * Lists suggested point amounts and passes each tap to the SugestPoint callback given at
 * construction, along with the tapped model and its position. Items come from the constructor list
 * until a non-empty list is submitted, and from currentList after that. getItemCount and
 * onBindViewHolder make the same choice. Diffing matches items by id alone.
 */
package com.selnotor.Wallet.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.Wallet.Model.SuggestPointModel
import com.selnotor.databinding.SuggestpointItemBinding

class SuggestPointAdapter(
    private val suggestItemClick: SugestPoint,
    private val suggestPointList: List<SuggestPointModel>
) : ListAdapter<SuggestPointModel, SuggestPointAdapter.ViewHolder>(SuggestPointDiffCallback()) {

    /**
     * Called from a row's click listener, once for each tap.
     */
    interface SugestPoint {
        fun SuggestPointClick(itemviewmodel: SuggestPointModel, pos: Int)
    }

    inner class ViewHolder(private val binding: SuggestpointItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * position is the one passed at bind time. Each bind replaces the row's listener, so a
         * recycled view reports its newest item and not an earlier one.
         */
        fun bind(data: SuggestPointModel, position: Int) {
            binding.pointtv.text = data.points
            itemView.setOnClickListener {
                suggestItemClick.SuggestPointClick(data, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SuggestpointItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With currentList empty and a three-item constructor list, positions 0 to 2 read
        // suggestPointList.
        val model = if (currentList.isNotEmpty()) getItem(position) else suggestPointList[position]
        holder.bind(model, position)
    }

    // Rows switch between the constructor list and currentList, which the differ's updates
    // don't follow, so every row is rebound once a submitted list is in.
    override fun submitList(list: List<SuggestPointModel>?) = super.submitList(list) { notifyDataSetChanged() }

    override fun getItemCount(): Int =
        if (currentList.isNotEmpty()) currentList.size else suggestPointList.size

    private class SuggestPointDiffCallback : DiffUtil.ItemCallback<SuggestPointModel>() {
        /**
         * Only id decides identity. Two items with the same id but different points are diffed as
         * one item whose contents changed.
         */
        override fun areItemsTheSame(oldItem: SuggestPointModel, newItem: SuggestPointModel): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SuggestPointModel, newItem: SuggestPointModel): Boolean =
            oldItem == newItem
    }
}

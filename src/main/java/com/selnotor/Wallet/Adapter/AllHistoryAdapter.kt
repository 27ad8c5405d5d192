/*
 * Shows wallet history rows of every transaction type, with a signed amount coloured by the type.
 * Rows come from the constructor list until a non-empty list has been submitted, and from
 * currentList after that. getItemCount and onBindViewHolder test the same condition, so a bound
 * position always falls within the list it reads. The diff callback treats two rows as one item
 * when their id or their transaction reference matches.
 */
package com.selnotor.Wallet.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.R
import com.selnotor.Wallet.Model.HistoryModel
import com.selnotor.databinding.LayoutHistoryAllBinding

/**
 * historyList is read only while currentList is empty.
 */
class AllHistoryAdapter(
    private val historyList: List<HistoryModel>
) : ListAdapter<HistoryModel, AllHistoryAdapter.ViewHolder>(HistoryDiffCallback()) {

    inner class ViewHolder(private val binding: LayoutHistoryAllBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: HistoryModel) {
            binding.heading.text = data.trxn_note
            // The trim drops the space left when either part is empty, so a date "A" with an empty
            // time shows as "A".
            binding.date.text = "${data.bid_date} ${data.bid_time}".trim()
            binding.ref.text = data.txn_ref

            // The type is lowercased and then compared whole, so "Credit" and "DEPOSIT" take the
            // green plus branch. A type such as "deposit_bonus" matches no case and shows the bare
            // amount in black.
            when (data.trxn_type.lowercase()) {
                "credit", "1", "add", "deposit" -> {
                    binding.point.text = "+ ${data.amount}"
                    binding.point.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.green)
                    )
                }

                "withdraw", "2", "debit" -> {
                    binding.point.text = "- ${data.amount}"
                    binding.point.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.red)
                    )
                }

                else -> {
                    binding.point.text = data.amount
                    binding.point.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.black)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutHistoryAllBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Submitting an empty list leaves currentList empty, so rows fall back to historyList
        // again.
        val model = if (currentList.isNotEmpty()) getItem(position) else historyList[position]
        holder.bind(model)
    }

    // Rows switch between the constructor list and currentList, which the differ's updates
    // don't follow, so every row is rebound once a submitted list is in.
    override fun submitList(list: List<HistoryModel>?) = super.submitList(list) { notifyDataSetChanged() }

    override fun getItemCount(): Int =
        if (currentList.isNotEmpty()) currentList.size else historyList.size

    private class HistoryDiffCallback : DiffUtil.ItemCallback<HistoryModel>() {
        /**
         * Either key is enough to match. A row whose id changed but whose txn_ref stayed the same
         * is diffed as an update rather than as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: HistoryModel, newItem: HistoryModel): Boolean =
            oldItem.id == newItem.id || oldItem.txn_ref == newItem.txn_ref

        override fun areContentsTheSame(oldItem: HistoryModel, newItem: HistoryModel): Boolean =
            oldItem == newItem
    }
}

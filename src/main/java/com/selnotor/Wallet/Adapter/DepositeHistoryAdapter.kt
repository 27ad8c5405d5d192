/*
 * Binds every history row but shows only credit-type rows. Any other row collapses its ll
 * container to GONE, so it takes no space while still holding a position. Rows come from the
 * constructor list until a non-empty list is submitted, and from currentList after that.
 * getItemCount and onBindViewHolder make the same choice. Diffing matches rows by id or by
 * transaction reference.
 */
package com.selnotor.Wallet.Adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.R
import com.selnotor.Wallet.Model.HistoryModel
import com.selnotor.databinding.LayoutHistoryAllBinding

class DepositeHistoryAdapter(
    private val historyList: List<HistoryModel>
) : ListAdapter<HistoryModel, DepositeHistoryAdapter.ViewHolder>(DepositeHistoryDiffCallback()) {

    inner class ViewHolder(private val binding: LayoutHistoryAllBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: HistoryModel) {
            // "credit" and "1" must match whole, ignoring case. "add" and "deposit" may appear
            // anywhere in the type, so "Deposit_Bonus" also counts as a credit.
            val isCredit =
                data.trxn_type.equals("credit", true) ||
                        data.trxn_type.equals("1", true) ||
                        data.trxn_type.contains("add", true) ||
                        data.trxn_type.contains("deposit", true)

            // The early return leaves the text views with whatever the recycled holder showed
            // before, but they sit inside the hidden ll.
            if (!isCredit) {
                binding.ll.visibility = View.GONE
                return
            }

            // This has to be reset because a recycled holder may have been hidden by an earlier
            // non-credit row.
            binding.ll.visibility = View.VISIBLE
            binding.heading.text = data.trxn_note
            binding.point.text = "+ ${data.amount}"
            binding.point.setTextColor(ContextCompat.getColor(itemView.context, R.color.green))
            binding.date.text = "${data.bid_date} ${data.bid_time}".trim()
            binding.ref.text = data.txn_ref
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
        // Hidden rows are counted too, so positions index the full list and not just the credits.
        val model = if (currentList.isNotEmpty()) getItem(position) else historyList[position]
        holder.bind(model)
    }

    // Rows switch between the constructor list and currentList, which the differ's updates
    // don't follow, so every row is rebound once a submitted list is in.
    override fun submitList(list: List<HistoryModel>?) = super.submitList(list) { notifyDataSetChanged() }

    override fun getItemCount(): Int =
        if (currentList.isNotEmpty()) currentList.size else historyList.size

    private class DepositeHistoryDiffCallback : DiffUtil.ItemCallback<HistoryModel>() {
        /**
         * One matching key is enough for two rows to count as the same item.
         */
        override fun areItemsTheSame(oldItem: HistoryModel, newItem: HistoryModel): Boolean =
            oldItem.id == newItem.id || oldItem.txn_ref == newItem.txn_ref

        override fun areContentsTheSame(oldItem: HistoryModel, newItem: HistoryModel): Boolean =
            oldItem == newItem
    }
}

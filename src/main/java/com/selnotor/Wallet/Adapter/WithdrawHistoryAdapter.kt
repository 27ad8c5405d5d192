/*
 * Binds every history row but shows only withdrawal-type rows. Any other row collapses its ll
 * container to GONE and keeps its position. Rows come from the constructor list until a non-empty
 * list is submitted, and from currentList after that. getItemCount and onBindViewHolder make the
 * same choice. Diffing matches rows by id or by transaction reference.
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

class WithdrawHistoryAdapter(
    private val historyList: List<HistoryModel>
) : ListAdapter<HistoryModel, WithdrawHistoryAdapter.ViewHolder>(WithdrawHistoryDiffCallback()) {

    inner class ViewHolder(private val binding: LayoutHistoryAllBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: HistoryModel) {
            // "debit" and "2" must match whole, ignoring case, while "withdraw" may appear
            // anywhere, so "Withdrawal" counts. Types such as "credit" or "1" fail every test here
            // and hide the row.
            val isWithdraw =
                data.trxn_type.equals("debit", true) ||
                        data.trxn_type.equals("2", true) ||
                        data.trxn_type.contains("withdraw", true)

            if (!isWithdraw) {
                binding.ll.visibility = View.GONE
                return
            }

            // This has to be reset because a recycled holder may have been hidden by an earlier
            // row that was not a withdrawal.
            binding.ll.visibility = View.VISIBLE
            binding.heading.text = data.trxn_note
            // The minus sign is added in front of the stored amount, so "500" shows as "- 500" in
            // red.
            binding.point.text = "- ${data.amount}"
            binding.point.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))

            // The trim removes the space left when the date or the time is empty.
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
        // Hidden rows are counted too, so positions index the full list.
        val model = if (currentList.isNotEmpty()) getItem(position) else historyList[position]
        holder.bind(model)
    }

    // Rows switch between the constructor list and currentList, which the differ's updates
    // don't follow, so every row is rebound once a submitted list is in.
    override fun submitList(list: List<HistoryModel>?) = super.submitList(list) { notifyDataSetChanged() }

    override fun getItemCount(): Int =
        if (currentList.isNotEmpty()) currentList.size else historyList.size

    private class WithdrawHistoryDiffCallback : DiffUtil.ItemCallback<HistoryModel>() {
        /**
         * One matching key is enough for two rows to count as the same item.
         */
        override fun areItemsTheSame(oldItem: HistoryModel, newItem: HistoryModel): Boolean =
            oldItem.id == newItem.id || oldItem.txn_ref == newItem.txn_ref

        override fun areContentsTheSame(oldItem: HistoryModel, newItem: HistoryModel): Boolean =
            oldItem == newItem
    }
}

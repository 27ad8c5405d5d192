/*
 * Shows withdrawal requests with their id, payment note, negated amount, date and time, and a
 * status coloured by its value. Rows come from the constructor list until a non-empty list is
 * submitted, and from currentList after that. getItemCount and onBindViewHolder make the same
 * choice. Diffing treats two entries as the same item when either id or withdrawal_id matches, and
 * as unchanged only when the models are equal.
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
import com.selnotor.Wallet.Model.WithdrawalListModel
import com.selnotor.databinding.LayoutWalletListBinding

class WithdrawalListAdapter(
    private val withdrawalList: List<WithdrawalListModel>
) : ListAdapter<WithdrawalListModel, WithdrawalListAdapter.ViewHolder>(WithdrawalDiffCallback()) {

    inner class ViewHolder(private val binding: LayoutWalletListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: WithdrawalListModel) {
            // A withdrawal_id of 42 shows as "#42".
            binding.id.text = "#${data.withdrawal_id}"
            binding.number.text = data.payment_note
            // There is no space after the minus here, unlike the history adapters, so an amount of
            // "500" shows as "-500".
            binding.point.text = "-${data.withdraw_amount}"
            // The status text is shown as given, while its colour is chosen from a lowercased
            // copy. "Approved" keeps its capital but still turns green, "pending" uses the
            // platform's holo_orange_dark, and any other value, including an empty one, is black.
            binding.status.text = data.withdraw_status

            // Combine Date + Time
            binding.bidDate.text = "${data.withdraw_date} ${data.withdraw_time}".trim()

            // Status Color Handling
            when (data.withdraw_status.lowercase()) {
                "success", "approved" ->
                    binding.status.setTextColor(ContextCompat.getColor(itemView.context, R.color.green))

                "failed", "rejected" ->
                    binding.status.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))

                "pending" ->
                    binding.status.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.holo_orange_dark))

                else ->
                    binding.status.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutWalletListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Submitting an empty list leaves currentList empty, so rows fall back to withdrawalList
        // again.
        val model = if (currentList.isNotEmpty()) getItem(position) else withdrawalList[position]
        holder.bind(model)
    }

    // Rows switch between the constructor list and currentList, which the differ's updates
    // don't follow, so every row is rebound once a submitted list is in.
    override fun submitList(list: List<WithdrawalListModel>?) = super.submitList(list) { notifyDataSetChanged() }

    override fun getItemCount(): Int =
        if (currentList.isNotEmpty()) currentList.size else withdrawalList.size

    private class WithdrawalDiffCallback : DiffUtil.ItemCallback<WithdrawalListModel>() {
        /**
         * Either key is enough to match, so an entry keeps its row when only one of the two ids
         * changes.
         */
        override fun areItemsTheSame(
            oldItem: WithdrawalListModel,
            newItem: WithdrawalListModel
        ): Boolean = oldItem.id == newItem.id || oldItem.withdrawal_id == newItem.withdrawal_id

        /**
         * Because contents are compared by equality, a status moving from pending to approved
         * counts as a change, and the row is rebound with its new colour.
         */
        override fun areContentsTheSame(
            oldItem: WithdrawalListModel,
            newItem: WithdrawalListModel
        ): Boolean = oldItem == newItem
    }
}

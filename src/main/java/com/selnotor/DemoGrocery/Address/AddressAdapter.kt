/*
 * Shows addresses as a single-choice list. submitList picks the starting row from the isSelected
 * flags, onBindViewHolder checks the radio on the row matching selectedPosition, and a card tap
 * moves that position, rebinds the old and new rows and passes the address to onAddressSelected.
 * getSelectedAddress reads the same position back.
 */
package com.selnotor.DemoGrocery.Address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.databinding.ItemAddressBinding

class AddressAdapter(
    private val onAddressSelected: (Address) -> Unit
) : ListAdapter<Address, AddressAdapter.AddressViewHolder>(AddressDiffCallback()) {

    /**
     * Adapter position of the checked row, -1 until a list is submitted; the selection lives here,
     * not in the items.
     */
    private var selectedPosition = -1

    override fun submitList(list: List<Address>?) {
        // select the address marked as selected, falling back to the first one
        selectedPosition = list?.indexOfFirst { it.isSelected }?.takeIf { it != -1 } ?: 0
        // Every row is rebound once the list is in, so the radio marks follow the new selection
        // on rows the diff sees as unchanged too.
        super.submitList(list) { notifyDataSetChanged() }
    }

    inner class AddressViewHolder(private val binding: ItemAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(address: Address, isSelected: Boolean) {
            binding.txtTag.text = address.title.uppercase()
            binding.txtNamePhone.text = "${address.fullName}  •  ${address.phone}"
            binding.txtFullAddress.text = address.fullAddress
            binding.txtCityPin.text = address.cityStatePin

            binding.txtDefaultBadge.visibility =
                if (address.isDefault) View.VISIBLE else View.GONE

            binding.radioButton.isChecked = isSelected

            binding.cardAddress.setOnClickListener {
                // The position is read at click time, because the row may have moved since bind;
                // NO_POSITION is skipped, and tapping the checked row does nothing.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION && selectedPosition != pos) {
                    val old = selectedPosition
                    selectedPosition = pos
                    // only update the changed items
                    notifyItemChanged(old)
                    notifyItemChanged(selectedPosition)
                    // This handler leaves the Address isSelected flag as it was, so the next
                    // submitList takes the row from the flags again.
                    onAddressSelected(getItem(pos))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(getItem(position), position == selectedPosition)
    }

    /**
     * Null when the list is empty or the stored position is past its end.
     */
    fun getSelectedAddress(): Address? =
        currentList.getOrNull(selectedPosition)

    private class AddressDiffCallback : DiffUtil.ItemCallback<Address>() {
        // Rows match by id; contents compare every data-class field, including the mutable flags.
        override fun areItemsTheSame(oldItem: Address, newItem: Address) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Address, newItem: Address) = oldItem == newItem
    }
}

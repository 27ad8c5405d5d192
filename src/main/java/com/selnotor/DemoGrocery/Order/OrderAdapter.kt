package com.selnotor.DemoGrocery.Order

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.databinding.ItemOrderBinding

class OrderAdapter(
    // Receives the order whose "Reorder" button was clicked
    private val onReorder: (Order) -> Unit
) : ListAdapter<Order, OrderAdapter.OrderViewHolder>(OrderDiffCallback()) {

    inner class OrderViewHolder(private val binding: ItemOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(order: Order) {
            binding.txtOrderId.text = "#${order.orderId}"
            binding.txtOrderDate.text = order.date
            binding.txtAmount.text = "₹${order.totalAmount}"
            binding.txtItemsCount.text = "${order.itemCount} Item${if (order.itemCount > 1) "s" else ""}"
            binding.txtItemSummary.text = order.items.joinToString(", ") { "${it.quantity} x ${it.name}" }
            binding.txtDeliveryAddress.text = order.shippingAddress

            // --- Status badge text and colour ---
            when (order.status) {
                OrderStatus.DELIVERED -> {
                    binding.txtStatusBadge.text = "Delivered"
                    binding.txtStatusBadge.setTextColor(Color.parseColor("#2E7D32"))
                }
                OrderStatus.IN_TRANSIT -> {
                    binding.txtStatusBadge.text = "In Transit"
                    binding.txtStatusBadge.setTextColor(Color.parseColor("#1565C0"))
                }
                OrderStatus.CANCELLED -> {
                    binding.txtStatusBadge.text = "Cancelled"
                    binding.txtStatusBadge.setTextColor(Color.parseColor("#D32F2F"))
                }
            }

            binding.btnReorder.setOnClickListener {
                onReorder(order)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private class OrderDiffCallback : DiffUtil.ItemCallback<Order>() {
        // Identity is by order id; contents by data class equality.
        override fun areItemsTheSame(oldItem: Order, newItem: Order) = oldItem.orderId == newItem.orderId
        override fun areContentsTheSame(oldItem: Order, newItem: Order) = oldItem == newItem
    }
}

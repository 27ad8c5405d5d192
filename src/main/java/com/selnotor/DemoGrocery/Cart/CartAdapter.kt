/*
 * Shows the cart in a RecyclerView, one ItemCartBinding row per Product, with line totals and a
 * struck-through old total. The adapter never changes cartList itself. Plus, minus and delete taps
 * are passed on as a position and a QuantityAction to onItemQuantityChanged. The caller must
 * update the list and notify the adapter before a row changes on screen.
 */
package com.selnotor.DemoGrocery.Cart

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selnotor.DemoGrocery.Home.Product
import com.selnotor.R
import com.selnotor.databinding.ItemCartBinding

/**
 * cartList is kept by reference, so the owner's edits appear once it calls a notify method.
 */
class CartAdapter(
    private val cartList: ArrayList<Product>,
    // Receives the item position and the requested action
    private val onItemQuantityChanged: (position: Int, action: QuantityAction) -> Unit
) : RecyclerView.Adapter<CartAdapter.CartViewHolder>() {

    // --- Define Actions using Enum for Type Safety ---
    enum class QuantityAction {
        INCREASE, DECREASE, DELETE
    }

    inner class CartViewHolder(private val binding: ItemCartBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind replaces all three click listeners, so a recycled holder never reports taps
         * for the item it showed before.
         */
        fun bind(item: Product) {
            binding.txtName.text = item.name
            binding.txtWeight.text = item.weight
            // Display price and old price based on the item's final quantity
            binding.txtPrice.text = "₹${item.price * item.quantity}"
            binding.txtOldPrice.text = "₹${item.old_price * item.quantity}"
            binding.txtQuantity.text = "${item.quantity}"

            // OR adds strike-through to the existing flags and keeps the rest. Repeating it on
            // every bind of a recycled view changes nothing once the flag is set.
            binding.txtOldPrice.paintFlags = binding.txtOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // --- Load image using Glide ---
            Glide.with(itemView.context)
                .load(item.image)
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(binding.imgProduct)

            // --- Handle button clicks (ignored while the holder has no position) ---
            binding.btnPlus.setOnClickListener {
                // adapterPosition is read at tap time rather than captured at bind, so the
                // callback gets the row's current index after inserts or removals. Taps are
                // dropped while it is NO_POSITION.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemQuantityChanged(adapterPosition, QuantityAction.INCREASE)
                }
            }

            binding.btnMinus.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemQuantityChanged(adapterPosition, QuantityAction.DECREASE)
                }
            }

            binding.imgDelete.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemQuantityChanged(adapterPosition, QuantityAction.DELETE)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val binding = ItemCartBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        holder.bind(cartList[position])
    }

    override fun getItemCount(): Int = cartList.size
}

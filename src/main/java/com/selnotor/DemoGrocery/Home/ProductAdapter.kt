package com.selnotor.DemoGrocery.Home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selnotor.R
import com.selnotor.databinding.ItemProductBinding

/**
 * Shows the list it is given; the caller changes that list in place and notifies the adapter.
 */
class ProductAdapter(
    private val productList: ArrayList<Product>,
    private val onAddClick: OnAddClick
) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    interface OnAddClick {
        fun onAdd(product: Product)
    }

    inner class ProductViewHolder(private val binding: ItemProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Product) {
            binding.txtName.text = item.name
            binding.txtWeight.text = item.weight
            binding.txtPrice.text = "₹${item.price}"
            binding.txtOldPrice.text = "₹${item.old_price}"

            binding.txtOldPrice.paintFlags = binding.txtOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // --- Load image using Glide; an unreachable URL shows the placeholder ---
            Glide.with(itemView.context)
                .load(item.image)
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(binding.imgProduct)

            binding.btnAdd.setOnClickListener {
                onAddClick.onAdd(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ItemProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(productList[position])
    }

    override fun getItemCount(): Int = productList.size
}

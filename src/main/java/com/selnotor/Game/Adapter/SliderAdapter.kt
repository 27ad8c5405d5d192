/*
 * Supplies banner pages to an auto image slider. The page count and the bound data both come from
 * the list given to the constructor, which is held by reference rather than copied. Each page
 * loads its banner URL with Picasso and shows the placeholder while loading and on error.
 * redirect_link is never read here.
 */
package com.selnotor.Game.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selnotor.Game.Model.ImageSliderModel
import com.selnotor.R
import com.selnotor.databinding.SliderItemBinding
import com.smarteist.autoimageslider.SliderViewAdapter
import com.squareup.picasso.Picasso

class SliderAdapter(private var sliderimgList: ArrayList<ImageSliderModel>) : SliderViewAdapter<SliderAdapter.SliderViewHolder>() {

    override fun getCount(): Int = sliderimgList.size
    override fun onCreateViewHolder(parent: ViewGroup): SliderViewHolder {
        return SliderViewHolder(
            SliderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    override fun onBindViewHolder(viewHolder: SliderViewHolder, position: Int) {
        viewHolder.bind(sliderimgList[position])
    }

    inner class SliderViewHolder(private val binding: SliderItemBinding) :
        ViewHolder(binding.root) {
        fun bind(data: ImageSliderModel) {
            // An empty banner skips Picasso and sets the placeholder directly, so no request is
            // made for an empty path.
            if (data.banner.isNotEmpty()) {
                Picasso.get()
                    .load(data.banner)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(binding.myimage)
            } else {
                binding.myimage.setImageResource(R.drawable.placeholder)
            }
        }
    }
}

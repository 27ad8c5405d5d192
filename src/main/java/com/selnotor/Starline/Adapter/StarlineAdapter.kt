/*
 * Lists starline games and decides from the time of day whether each one can take a bid. Rows come
 * from the submitted list once it has items, and from the constructor list otherwise. getItemCount
 * and onBindViewHolder run the same currentList test, so positions stay in range of whichever list
 * is shown. Each bind compares the item's open_time with the current clock to show an open or
 * closed state. A tap on an open row whose open_result_status is "false" goes to the SendData
 * callback, and any other tap gets a toast or a vibration with a shake.
 */
package com.selnotor.Starline.Adapter

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selnotor.R
import com.selnotor.Starline.Model.StarlineModel
import com.selnotor.databinding.GalistarlineListItemBinding

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StarlineAdapter(
    private val starlineItemClick: SendData,
    private val starlineList: List<StarlineModel> // shown while no list has been submitted
) : ListAdapter<StarlineModel, StarlineAdapter.ViewHolder>(StarlineDiffCallback()) {

    companion object {
        private const val TAG = "StarlineAdapter"
    }

    /**
     * Receives the tapped item and the adapter position it had when its row was last bound.
     */
    interface SendData {
        fun Starlinedata(itemviewmodel: StarlineModel, pos: Int)
    }

    /**
     * Rows are matched by gameid, so a game whose other fields change is updated in place, and any
     * difference found by equals triggers a rebind.
     */
    private class StarlineDiffCallback : DiffUtil.ItemCallback<StarlineModel>() {
        override fun areItemsTheSame(oldItem: StarlineModel, newItem: StarlineModel): Boolean =
            oldItem.gameid == newItem.gameid

        override fun areContentsTheSame(oldItem: StarlineModel, newItem: StarlineModel): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GalistarlineListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Uses the same source test as getItemCount, so while currentList is empty the position
        // indexes into starlineList.
        val item = if (currentList.isNotEmpty()) getItem(position) else starlineList[position]
        holder.bind(item, position)
    }

    // Rows switch between the constructor list and currentList, which the differ's updates
    // don't follow, so every row is rebound once a submitted list is in.
    override fun submitList(list: List<StarlineModel>?) = super.submitList(list) { notifyDataSetChanged() }

    /**
     * An empty submitted list counts as no list, so the constructor list is shown again.
     */
    override fun getItemCount(): Int = if (currentList.isNotEmpty()) currentList.size else starlineList.size

    inner class ViewHolder(private val binding: GalistarlineListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemViewModel: StarlineModel, position: Int) {
            binding.gameresult.text = itemViewModel.result
            binding.gamename.text = itemViewModel.gamename

            // Computed once per bind, so the label and the click rule keep the state from bind
            // time until the row is rebound.
            val isMarketClosed = checkMarketClosed(itemViewModel.open_time)

            if (isMarketClosed) {
                binding.gameopenimg.visibility = View.GONE
                binding.gamecloseimg.visibility = View.VISIBLE
                binding.marketopenclose.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.red)
                )
                binding.marketopenclose.text = "Market Close"
            } else {
                binding.gamecloseimg.visibility = View.GONE
                binding.gameopenimg.visibility = View.VISIBLE
                binding.marketopenclose.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.green)
                )
                binding.marketopenclose.text = "Market Open"
            }

            // The lambda captures this item and this position as they were at bind time.
            itemView.setOnClickListener {
                if (!isMarketClosed) {
                    // Only the exact string "false" lets the bid through, and every other value
                    // shows the toast.
                    if (itemViewModel.open_result_status == "false") {
                        starlineItemClick.Starlinedata(itemViewModel, position)
                    } else {
                        Toast.makeText(
                            itemView.context,
                            "Open result is declared, no bidding allowed",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    triggerErrorFeedback(itemView.context)
                }
            }
        }

        /**
         * Both strings are parsed with HH:mm:ss, and formatting now and parsing it back drops the
         * calendar day, so only the time of day is compared. For example, an open_time of
         * "10:00:00" at 11:30:00 is before now, so the market is closed, while at 09:00:00 it is
         * open. An equal time is not before now, so it counts as open.
         */
        private fun checkMarketClosed(closingTimeStr: String): Boolean {
            return try {
                val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                val currentTime = sdf.parse(sdf.format(Date()))
                val closingTime = sdf.parse(closingTimeStr)
                if (currentTime != null && closingTime != null) closingTime.before(currentTime) else true
            } catch (e: ParseException) {
                Log.e(TAG, "Error parsing closing time", e)
                true
            }
        }

        private fun triggerErrorFeedback(context: Context) {
            // VibratorManager exists from API 31 (S), and older versions get the Vibrator service
            // directly.
            val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vm = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vm.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

            // VibrationEffect exists from API 26 (O), and both branches vibrate for 500 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(500)
            }

            // The shake plays on the tapped row itself, alongside the vibration.
            val shake = AnimationUtils.loadAnimation(context, R.anim.shake)
            itemView.startAnimation(shake)
        }
    }
}

/*
 * Lists markets in a RecyclerView, showing each one's name and result and whether it is open. A
 * market counts as open while its open_time is later than the device's current time of day.
 * Tapping an open row whose open result is still "false" passes the row and its position to the
 * SendData callback. Tapping an open row whose result is declared shows a toast, and tapping a
 * closed row vibrates and shakes the row.
 */
package com.selnotor.GaliDesawar.Adapter

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.GaliDesawar.Model.GalidesawarModel
import com.selnotor.R
import com.selnotor.databinding.GalistarlineListItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GalidesawarAdapter(
    private val galiItemClick: SendData,
    private val galidesawarList: List<GalidesawarModel>
) : RecyclerView.Adapter<GalidesawarAdapter.ViewHolder>() {

    /**
     * The owning screen implements this. It is called only from the click listener, for an open
     * row whose open_result_status is "false".
     */
    interface SendData {
        fun Galidesawardata(itemviewmodel: GalidesawarModel, pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GalistarlineListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is fixed at construction, and nothing here replaces it, so rows only change
        // when a new adapter is built.
        holder.bind(galidesawarList[position], position)
    }

    override fun getItemCount(): Int = galidesawarList.size

    inner class ViewHolder(private val binding: GalistarlineListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GalidesawarModel, position: Int) {
            binding.gameresult.text = item.result
            binding.gamename.text = item.gamename
            // This is called with open_time even though the parameter is named closeTimeStr. A
            // time that cannot be parsed counts as closed.
            val isMarketOpen = isTimeAfterCurrent(item.open_time)
            if (isMarketOpen == false){
                binding.gameopenimg.visibility = View.GONE;
                binding.gamecloseimg.visibility = View.VISIBLE;
                binding.marketopenclose.setTextColor(ContextCompat.getColor(itemView.context,R.color.headercolor));
                binding.marketopenclose.setText("Closed for Today")
            }else{
                binding.gamecloseimg.visibility = View.GONE;
                binding.gameopenimg.visibility = View.VISIBLE;
                binding.marketopenclose.setTextColor(ContextCompat.getColor(itemView.context,R.color.green));
                binding.marketopenclose.setText("Market is Running")
            }


            // The listener is set again on every bind, so a recycled view never keeps an earlier
            // row's item or position.
            itemView.setOnClickListener {
                // isMarketOpen is captured at bind time, so the row keeps this state until it is
                // rebound, even after the time passes.
                if (isMarketOpen) {
                    // This is a string comparison, so any value other than exactly "false" (such
                    // as "true" or empty) blocks bidding and shows the toast.
                    if (item.open_result_status == "false") {
                        galiItemClick.Galidesawardata(item, position)
                    } else {
                        // Open result is declared, no bidding allowed
                        Toast.makeText(
                            itemView.context,
                            "Open result is declared, no bidding allowed",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Closed rows get both haptic feedback and a shake animation.
                    performVibration(itemView.context)
                    val animation = AnimationUtils.loadAnimation(itemView.context, R.anim.shake)
                    itemView.startAnimation(animation)
                }

            }
        }

        private fun performVibration(context: Context) {
            // There are three API paths: VibratorManager from S on, Vibrator with a
            // VibrationEffect from O to R, and the plain duration overload below O. Each path
            // vibrates for 500 ms. The safe casts and null-safe calls mean a missing service
            // silently skips the vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                vibratorManager?.defaultVibrator?.vibrate(
                    VibrationEffect.createOneShot(
                        500,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                val vibrator =
                    context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator?.vibrate(
                        VibrationEffect.createOneShot(
                            500,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    vibrator?.vibrate(500)
                }
            }
        }

        /**
         * Both times are parsed with the same HH:mm:ss pattern, so they share one base date and
         * only the time of day is compared. For example, open_time "14:30:00" gives true at
         * 13:00:00 and false at 15:00:00. An equal time gives false, because after is strict.
         */
        private fun isTimeAfterCurrent(closeTimeStr: String): Boolean {
            val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

            val closeTime: Date? = try {
                dateFormat.parse(closeTimeStr)
            } catch (e: Exception) {
                // A string not in HH:mm:ss form returns false, so the row is shown as closed.
                return false
            }

            // The current time is formatted and parsed again to drop its date. This puts it on the
            // same base day as the parsed open time, which a raw Date() would not be.
            val currentTimeStr = dateFormat.format(Date())
            val currentTime: Date? = try {
                dateFormat.parse(currentTimeStr)
            } catch (e: Exception) {
                return false
            }

            return if (closeTime != null && currentTime != null) {
                closeTime.after(currentTime)
            } else {
                false
            }
        }
    }
}

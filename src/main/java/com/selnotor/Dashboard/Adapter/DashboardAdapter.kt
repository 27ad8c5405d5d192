/*
 * Shows each dashboard market as a list row and decides from the row's close time whether the
 * market is still running. onBindViewHolder passes the item and its position to ViewHolder.bind.
 * bind fills the texts, picks the open or closed visuals and wires two click listeners to the
 * caller's SendData callbacks. A tap on an open row goes to Dashdata, a tap on a closed row only
 * vibrates and shakes it, and a tap on the chart icon always goes to Dashchart. The list is read
 * as given and is never modified here.
 */
package com.selnotor.Dashboard.Adapter

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.Dashboard.Model.DashboardModel
import com.selnotor.R
import com.selnotor.databinding.DashboardListItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The two SendData arguments may be the same object: the adapter calls only Dashdata on
 * dashItemClick and only Dashchart on dashChartClick.
 */
class DashboardAdapter(
    private val dashItemClick: SendData,
    private val dashChartClick: SendData,
    private val dashboardList: List<DashboardModel>
) : RecyclerView.Adapter<DashboardAdapter.ViewHolder>() {

    // ---------------- ViewHolder ----------------

    inner class ViewHolder(
        private val binding: DashboardListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DashboardModel, position: Int) {

            val result = item.result

            // Enlarge characters 4..5 of the result
            val spannable = SpannableString(result)
            // Results shorter than six characters are shown unstyled; for example, for "ABCDEFG"
            // the span covers "EF".
            if (result.length >= 6) {
                spannable.setSpan(
                    RelativeSizeSpan(1.2f), // 1.2 = 20% bada
                    4,
                    6,
                    0
                )
            }

            binding.gameresult.text = spannable
            binding.gamename.text = item.gamename
            binding.opentime.text =
                "Open\n" + item.opentime_label

            binding.closetime.text =
                "Close\n" + item.closetime_label

            // This value is computed once per bind and captured by the click listener below. The
            // status, images and clickability therefore reflect the moment the row was bound, not
            // the moment of the tap, and they change only when the row is bound again.
            val isOpen: Boolean =
                isTimeAfterCurrent(item.close_time)

            if (isOpen) {
                binding.gameopenimg.visibility = View.VISIBLE
                binding.gamecloseimg.visibility = View.GONE

                binding.marketopenclose.text = "Market is Running"
                binding.marketopenclose.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.green
                    )
                )
            } else {
                binding.gamecloseimg.visibility = View.VISIBLE
                binding.gameopenimg.visibility = View.GONE

                binding.marketopenclose.text = "Closed for Today"
                binding.marketopenclose.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.headercolor
                    )
                )
            }


            // Item click
            binding.listitemCl.setOnClickListener {

                if (isOpen) {
                    dashItemClick.Dashdata(item, position)
                } else {
                    // Market closed -> vibrate & animate
                    triggerErrorFeedback(itemView.context)
                }
            }

            // Chart click
            binding.imgchart.setOnClickListener {
                // The chart tap is not gated by isOpen, so charts stay reachable for closed
                // markets.
                dashChartClick.Dashchart(item, position)
            }
        }

        // ---------- Market Closed Feedback ----------

        private fun triggerErrorFeedback(context: Context) {

            performVibration(context)

            // The vibration starts first, then the whole row view plays the shake animation.
            val shake: Animation =
                AnimationUtils.loadAnimation(context, R.anim.shake)

            itemView.startAnimation(shake)
        }

        private fun performVibration(context: Context) {

            // API 31 and above use the default vibrator from VibratorManager, API 26 to 30 use
            // Vibrator with a VibrationEffect, and older versions use the deprecated millisecond
            // overload; each path requests a 500 ms pulse.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                val vibratorManager =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)
                            // The as? cast gives null when the service is missing or of another
                            // type, and the ?. calls then skip the vibration instead of throwing.
                            as? VibratorManager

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

                    @Suppress("DEPRECATION")
                    vibrator?.vibrate(500)
                }
            }
        }

        // ---------- Time Compare ----------

        private fun isTimeAfterCurrent(closeTimeStr: String): Boolean {

            // Both strings go through the same HH:mm:ss pattern, so only the time of day is
            // compared; formatting now and parsing it back drops its date. For example, a close
            // time of "21:00:00" gives true at 20:30:00 and false at 21:00:00 or later. Any string
            // that fails to parse ends in the catch and counts as closed.
            return try {

                val sdf =
                    SimpleDateFormat("HH:mm:ss", Locale.getDefault())

                val closeTime =
                    sdf.parse(closeTimeStr) ?: return false

                val formattedTime =
                    sdf.format(Date())

                val currentTime =
                    sdf.parse(formattedTime) ?: return false

                closeTime.after(currentTime)

            } catch (e: Exception) {

                false
            }
        }
    }

    // ---------------- Adapter ----------------

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        // attachToParent is false because RecyclerView adds the row view itself.
        val binding =
            DashboardListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // The position is captured by the listeners in bind and passed back to the callbacks
        // unchanged.
        holder.bind(dashboardList[position], position)
    }

    override fun getItemCount(): Int =
        dashboardList.size

    // ---------------- Listener ----------------

    interface SendData {

        fun Dashdata(
            itemviewmodel: DashboardModel,
            pos: Int
        )

        fun Dashchart(
            itemviewmodel: DashboardModel,
            pos: Int
        )
    }
}

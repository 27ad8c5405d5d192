/*
 * Lists demo markets as rows and marks each one open or closed by comparing its close time with
 * the current time of day. onBindViewHolder passes the item and its position to ViewHolder.bind,
 * which fills the texts, colours the status and routes a tap on the whole row to
 * SendData.Dashdata. The tap is forwarded whether the row shows open or closed.
 */
package com.selnotor.Dashboard.Adapter

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.Dashboard.Model.DemoDashboardModel
import com.selnotor.R
import com.selnotor.databinding.DemoDashboardListItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DemoDashboardAdapter(
    private val dashItemClick: SendData,
    private val demoDashboardList: List<DemoDashboardModel>
) : RecyclerView.Adapter<DemoDashboardAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val binding = DemoDashboardListItemBinding.inflate(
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

   holder.bind(demoDashboardList[position],position)
    }

    override fun getItemCount(): Int {

        return demoDashboardList.size
    }

    inner class ViewHolder(
        private val binding:DemoDashboardListItemBinding

    ) : RecyclerView.ViewHolder(binding.root) {
fun bind(item:DemoDashboardModel,position: Int){

    val result = item.result

// Enlarge characters 4..5 of the result
    val spannable = SpannableString(result)
    // Results shorter than six characters stay unstyled; for example, for "ABCDEFG" the larger
    // span covers "EF".
    if (result.length >= 6) {
        spannable.setSpan(
            RelativeSizeSpan(1.3f), // 1.3 = 30% bada
            4,                      // digit index 4
            6,                      // end index (exclusive)
            0
        )
    }

    binding.gameresult.text = spannable

    binding.gamename.text=item.gamename
    // Uses the raw open_time and close_time strings, with a space rather than a line break after
    // the prefix.
    binding.opentime.text="Open ${item.open_time}"
    binding.closetime.text="Close ${item.close_time}"
      // A row shows open only when the close time is strictly later than now; an equal or
      // unparseable time gives the red "Market Close".
      if(isTimeAfterCurrent(item.close_time)){
          binding.marketopenclose.setTextColor(
              ContextCompat.getColor(
                  itemView.context,
                  R.color.green
              )
          )
          binding.marketopenclose.text="Market Open"
      }else{
          binding.marketopenclose.setTextColor(
              ContextCompat.getColor(
                  itemView.context,
                  R.color.red
              )
          )
          binding.marketopenclose.text="Market Close"
      }
        // The listener sits on the root and is not gated by open state; position is captured at
        // bind time.
        binding.root.setOnClickListener {
            dashItemClick.Dashdata(item,position)
        }


}

        private  fun isTimeAfterCurrent(closeTimeStr:String):Boolean{
            // Both strings are parsed with HH:mm:ss, and the current time is formatted and then
            // parsed back so that its date matches the parsed close time. Any parse failure
            // returns false.
            return try {
                val sdf=SimpleDateFormat("HH:mm:ss",Locale.getDefault())
                val closeTime=sdf.parse(closeTimeStr)?:return false

                // Get current time in the same format
                val currentTimeStr=sdf.format(Date())
                val currentTime=sdf.parse(currentTimeStr)?:return false

                // Compare close_time with current time
                closeTime.after(currentTime)
            }catch (e:Exception){
                false
            }

        }
    }
    interface SendData{

        fun Dashdata(itemviewmodel: DemoDashboardModel, pos:Int)
    }
}

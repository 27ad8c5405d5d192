package com.selnotor.Dashboard

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.Dashboard.Adapter.DashboardAdapter
import com.selnotor.Dashboard.Model.DashboardModel
import com.selnotor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardAdapterTest {

    @Test
    fun marketsReadRunningOrClosedByTheirCloseTimeAndOnlyRunningOnesOpen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val opened = ArrayList<String>()
        val send = object : DashboardAdapter.SendData {
            override fun Dashdata(item: DashboardModel, position: Int) { opened.add(item.gamename) }
            override fun Dashchart(item: DashboardModel, position: Int) {}
        }
        val markets = listOf(
            DashboardModel(gamename = "Early", close_time = "00:00:00", result = "123-45-678"),
            DashboardModel(gamename = "Late", close_time = "23:59:59", result = "***-**-***")
        )
        val list = RecyclerView(activity, null).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = DashboardAdapter(send, send, markets)
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, list.measuredHeight)

        fun row(i: Int) = list.getChildAt(i)
        fun status(i: Int) = row(i).findViewById<TextView>(R.id.marketopenclose).text.toString()
        assertEquals("Closed for Today", status(0))
        assertEquals("Market is Running", status(1))

        row(0).findViewById<View>(R.id.listitem_cl).performClick()
        row(1).findViewById<View>(R.id.listitem_cl).performClick()
        assertEquals(listOf("Late"), opened)
    }
}

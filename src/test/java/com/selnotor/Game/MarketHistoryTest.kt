/*
 * Reads the market bid and win histories back from the server. The bid test places a half sangam
 * through bidScreen, then finds it in MainBidHistory. The win test reads the seeded wins in
 * MainWinHistory. Both narrow or widen the date range with pickDate and submit. The private rows
 * helper waits until the progress bar is hidden before reading one text column, so every read
 * follows a reply.
 */
package com.selnotor.Game

import android.app.Activity
import android.widget.TextView
import com.selnotor.AppRunner
import com.selnotor.R
import com.selnotor.rows
import com.selnotor.signIn
import com.selnotor.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import standin.server.Server
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(AppRunner::class)
class MarketHistoryTest {

    @Before
    fun reset() = Server.reset()

    /** The texts of [field] in each row of the list [listId], once a reply has filled or emptied it. */
    private fun Activity.rows(listId: Int, field: Int): List<String> {
        // The progress bar stays visible until the history reply arrives, so waiting on it keeps a
        // read from seeing an empty list that has not loaded yet.
        waitFor("the history") { !shows(R.id.progressbar) }
        return rows(findViewById(listId)).map { it.findViewById<TextView>(field).text.toString() }
    }

    @Test
    fun bidHistoryListsTheBidsPlacedInTheChosenRange() {
        signIn()
        val bid = bidScreen("halfsangam")
        bid.type(R.id.et_close_pana, "123")
        bid.add("5", "100")
        bid.tap(R.id.bid_submit)
        waitFor("the bid") { bid.text(R.id.wallet_amount) == "4900" }

        val history = Robolectric.buildActivity(MainBidHistory::class.java).setup().get()
        // The heading names the market, type and session, then the open digit and the close pana,
        // here 5-123.
        assertEquals(listOf("Kalyan - Half Sangam (Open) : 5-123"), history.rows(R.id.bidrv, R.id.heading))
        assertEquals(listOf("100 Points"), history.rows(R.id.bidrv, R.id.point))
        // The bid date starts with today's date in dd-MM-yyyy form, such as 05-03-2024.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        assertTrue(history.rows(R.id.bidrv, R.id.bid_date).single().startsWith(today))

        // A range of yesterday alone excludes today's bid, so the empty image shows and the list
        // is hidden.
        history.pickDate(R.id.et_start_date, 1)
        history.pickDate(R.id.et_end_date, 1)
        history.tap(R.id.submit)
        waitFor("the empty range") { history.shows(R.id.emptyimg) }
        assertFalse(history.shows(R.id.bidrv))
    }

    @Test
    fun winHistoryListsTheWinsOfTheChosenRange() {
        signIn()
        val history = Robolectric.buildActivity(MainWinHistory::class.java).setup().get()
        assertEquals(listOf("Congratulations! You won 950 points on Sridevi Day - Single Digit (Open) : 6"),
            history.rows(R.id.winrv, R.id.heading))

        // Moving the start back three days brings in a second seeded win, worth 900.
        history.pickDate(R.id.et_start_date, 3)
        history.tap(R.id.submit)
        assertEquals(listOf("950", "900"), history.rows(R.id.winrv, R.id.point))

        // From two days ago to yesterday there are no wins, so the list gives way to the empty
        // image.
        history.pickDate(R.id.et_start_date, 2)
        history.pickDate(R.id.et_end_date, 1)
        history.tap(R.id.submit)
        waitFor("the empty range") { history.shows(R.id.emptyimg) }
        assertFalse(history.shows(R.id.winrv))
    }
}

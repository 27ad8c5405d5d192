/*
 * Drives the Gali Desawar screens under Robolectric against the test server, checking what the
 * user reads and which activity each tap starts. Each test reaches the game list through
 * fromDashboard and waits for its rows. desawar then taps the Desawar row and keeps the started
 * intent, and tests start that intent again whenever they need a fresh game screen. Bid tests go
 * on through bidScreen and addBid into the add-bid screen. They then open the bid and win
 * histories to read back what the server holds.
 */
package com.selnotor.GaliDesawar

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.selnotor.AppRunner
import com.selnotor.R
import com.selnotor.Starline.addBid
import com.selnotor.Starline.bidScreen
import com.selnotor.Starline.day
import com.selnotor.Starline.error
import com.selnotor.Starline.filter
import com.selnotor.Starline.fromDashboard
import com.selnotor.Starline.shown
import com.selnotor.Starline.waitShown
import com.selnotor.Utils.WebViewActivity
import com.selnotor.rows
import com.selnotor.start
import com.selnotor.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.server.Server

/**
 * Seed (stubs/standin/server/seed.json): Gali closed with 45 out, Desawar, Faridabad and
 * Ghaziabad running; the player (wallet 5000) won 950 on Gali today and 95 on Desawar yesterday.
 */
@RunWith(AppRunner::class)
class GaliDesawarTest {

    /**
     * Resetting before every test gives each one the same seed, so wallet checks such as 5000
     * falling to 4700 hold whatever order the tests run in.
     */
    @Before
    fun seed() = Server.reset()

    /**
     * The games come from a server reply after the activity starts, so waitFor polls until all
     * four seeded games are listed before anything reads the list.
     */
    private fun gali(): Activity = fromDashboard(R.id.ll_galidesawar).also { g ->
        waitFor("the games") { rows(g.findViewById(R.id.galidesawarrv)).size == 4 }
    }

    /** The Desawar row's intent; each start of it is the user tapping the row again. */
    private fun desawar(g: Activity = gali()): Intent {
        // Index 1 is Desawar because the list shows Gali first and Desawar second, as the text
        // check in the first test confirms.
        rows(g.findViewById(R.id.galidesawarrv))[1].performClick()
        // nextStartedActivity removes the intent it returns, so a later read sees only activities
        // started after this tap.
        return shadowOf(g).nextStartedActivity
    }

    @Test
    fun listsGamesOpensRunningOneRefusesClosedOneAndOpensChartAndHistories() {
        val g = gali()
        val text = shown(g)
        // Gali shows its 45 result with Closed for Today, and Desawar shows ** while it runs,
        // matching the seed in the class comment.
        assertTrue(text, text.contains("Gali\n45\nClosed for Today\nDesawar\n**\nMarket is Running"))
        rows(g.findViewById(R.id.galidesawarrv))[0].performClick()
        // Tapping the closed Gali row starts nothing, so the next intent read is the one Desawar's
        // tap starts.
        assertNull(shadowOf(g).nextStartedActivity)
        val game = desawar(g)
        assertEquals(GaliDesawarGame::class.java.name, game.component!!.className)
        assertEquals("Desawar", game.getStringExtra("Gamename"))
        var chart: Intent? = null
        // The chart url is loaded from the server, so the button is tapped again on each poll
        // until a tap starts an activity.
        waitFor("the chart url") {
            g.findViewById<View>(R.id.gamechart).performClick()
            chart = shadowOf(g).nextStartedActivity
            chart != null
        }
        assertEquals(WebViewActivity::class.java.name, chart!!.component!!.className)
        assertEquals("https://chartsite.example/gali-desawar-chart", chart!!.getStringExtra("chart_url"))
        // Started with that intent, the WebViewActivity must stay running rather than finish at
        // once.
        assertTrue(!start(chart!!).isFinishing)
        g.findViewById<View>(R.id.bidhistory).performClick()
        assertEquals(GaliDesawarBidHistory::class.java.name, shadowOf(g).nextStartedActivity.component!!.className)
        g.findViewById<View>(R.id.winhistory).performClick()
        assertEquals(GaliDesawarWinHistory::class.java.name, shadowOf(g).nextStartedActivity.component!!.className)
    }

    @Test
    fun gameShowsWalletAndEachTypeOpensAddBidWithItsTitleAndTag() {
        val intent = desawar()
        // Each type button is tried on a fresh start of the same intent, and waitShown on 5000
        // makes sure the wallet has loaded before the tap.
        val opened = listOf(R.id.left_digit, R.id.right_digit, R.id.jodi_digit).map {
            val game = start(intent)
            waitShown(game, "5000")
            game.findViewById<View>(it).performClick()
            val i = shadowOf(game).nextStartedActivity
            assertEquals(GaliDesawarAddBid::class.java.name, i.component!!.className)
            listOf(i.getStringExtra("GameName"), i.getStringExtra("Title"), i.getStringExtra("Tag")).joinToString()
        }
        assertEquals(listOf("Desawar, Left Digit, leftdigit", "Desawar, Right Digit, rightdigit",
            "Desawar, Jodi Digit, jodidigit"), opened)
        val bid = bidScreen(start(intent), R.id.jodi_digit)
        // The bid screen's title joins the game name and the type with three spaces and an arrow.
        assertTrue(shown(bid).contains("Desawar   >  Jodi Digit"))
    }

    @Test
    fun addBidQueuesRemovesAndSubmitsBidsTheServerHoldsAndChargesTheWallet() {
        val g = gali()
        val bid = bidScreen(start(desawar(g)), R.id.jodi_digit)
        addBid(bid, "05", "100")
        // A single digit is refused on a jodi screen, so nothing is queued and digit_error shows.
        addBid(bid, "5", "100")
        assertEquals("Please enter valid digit", error(bid, R.id.digit_error))
        addBid(bid, "99", "200")
        addBid(bid, "00", "300")
        // Child 2 is the 00 row worth 300; removing it leaves 05 and 99, which total 100 + 200 =
        // 300 points.
        bid.findViewById<android.view.ViewGroup>(R.id.list).getChildAt(2).findViewById<View>(R.id.cross2).performClick()
        assertTrue(shown(bid).contains("2 Bids\n300 Points use"))
        bid.findViewById<View>(R.id.bid_submit).performClick()
        waitShown(bid, "Bid Placed Successfully")
        // The wallet drops from 5000 by the 300 points submitted.
        assertEquals("4700", bid.findViewById<TextView>(R.id.wallet_amount).text.toString())

        val history = start(Intent(g, GaliDesawarBidHistory::class.java))
        // The seed holds no bids, so the history lists exactly the two just placed.
        waitFor { rows(history.findViewById(R.id.bidhistoryrv)).size == 2 }
        val text = shown(history)
        assertTrue(text, text.contains("Desawar - Jodi Digit : 99\n200 Points"))
        assertTrue(text, text.contains("Desawar - Jodi Digit : 05\n100 Points"))
    }

    @Test
    fun historiesListTheChosenDatesAndShowTheEmptyImageForNone() {
        val g = gali()
        val wins = start(Intent(g, GaliDesawarWinHistory::class.java))
        // The default range shows only today's seeded win of 950 on Gali.
        waitFor { rows(wins.findViewById(R.id.winhistoryrv)).size == 1 }
        assertTrue(shown(wins).contains("Congratulations! You won 950 points on Gali - Jodi Digit : 45\n950 Points"))
        // Widening the range with day(1) and day(0) brings in yesterday's Desawar win of 95, for
        // two rows.
        filter(wins, day(1), day(0))
        assertEquals(2, rows(wins.findViewById(R.id.winhistoryrv)).size)
        assertTrue(shown(wins).contains("Desawar - Left Digit : 7\n95 Points"))
        // Neither seeded win falls between day(9) and day(2), so the empty image replaces the
        // list.
        filter(wins, day(9), day(2))
        assertEquals(View.VISIBLE, wins.findViewById<View>(R.id.emptyimg).visibility)
        assertEquals(View.GONE, wins.findViewById<View>(R.id.winhistoryrv).visibility)

        val bids = start(Intent(g, GaliDesawarBidHistory::class.java))
        // The seed has no bids, so the bid history settles on its empty image with zero rows.
        waitFor { bids.findViewById<View>(R.id.emptyimg).visibility == View.VISIBLE }
        assertEquals(0, rows(bids.findViewById(R.id.bidhistoryrv)).size)
    }

    @Test
    fun addBidTakesOnlyDigitsOfItsType() {
        val intent = desawar()
        // accepts opens a fresh bid screen for the button and records, for each digit, whether
        // digit_error stayed empty after adding it.
        fun accepts(button: Int, vararg digits: String): List<Boolean> {
            val bid = bidScreen(start(intent), button)
            return digits.map { addBid(bid, it, "100"); error(bid, R.id.digit_error).isEmpty() }
        }
        // Left and right digits take one digit only, so "77" and "07" are refused; a jodi needs
        // two, so "4" is refused.
        assertEquals(listOf(true, false), accepts(R.id.left_digit, "7", "77"))
        assertEquals(listOf(true, false), accepts(R.id.right_digit, "0", "07"))
        assertEquals(listOf(true, true, false), accepts(R.id.jodi_digit, "00", "45", "4"))
    }
}

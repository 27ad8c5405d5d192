/*
 * Tests the Starline game area against the seeded server, and also holds top-level helpers that
 * the Gali Desawar tests share. Each test signs in and opens the Starline list from the dashboard.
 * From there it picks a running game and then a bid screen, where bids are queued locally and
 * submitted as one batch. The list also leads to the chart and the two histories. Screens are
 * started from the Intents the previous screen fired, and shown() joins the visible texts into
 * lines, so many checks compare one string.
 */
package com.selnotor.Starline

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.selnotor.AppRunner
import com.selnotor.Dashboard.MainDashboard
import com.selnotor.R
import com.selnotor.Utils.WebViewActivity
import com.selnotor.Wallet.Add_Cash
import com.selnotor.rows
import com.selnotor.signIn
import com.selnotor.start
import com.selnotor.texts
import com.selnotor.waitFor
import com.selnotor.waitForReplies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.Server
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

// Helpers shared with GaliDesawarTest: the same screens, one game area each.

/** Every text on [a]'s screen that is visible, snackbars included, one a line. */
fun shown(a: Activity): String = texts(a).joinToString("\n")

/**
 * Waits until the text appears as a substring of shown(a), so part of a line is enough.
 */
fun waitShown(a: Activity, text: String) = waitFor(text) { shown(a).contains(text) }

/** Signs in the seed's player, taps [button] on the dashboard and starts the screen it opens. */
fun fromDashboard(button: Int): Activity {
    // The dashboard is built from the Intent signIn() returns, so it starts as it would after a
    // real login.
    val dashboard = Robolectric.buildActivity(MainDashboard::class.java, signIn()).setup().get()
    dashboard.findViewById<View>(button).performClick()
    return start(shadowOf(dashboard).nextStartedActivity)
}

/**
 * Opens a bid screen of [game] with [button], once every account check it asked for has answered
 * (Gali Desawar's asks in onCreate and again in onStart), so that none lands after a bid.
 */
fun bidScreen(game: Activity, button: Int): Activity {
    game.findViewById<View>(button).performClick()
    return start(shadowOf(game).nextStartedActivity).also { waitForReplies() }
}

fun addBid(bid: Activity, digit: String, points: String) {
    bid.findViewById<EditText>(R.id.et_digit).setText(digit)
    bid.findViewById<EditText>(R.id.point).setText(points)
    bid.findViewById<View>(R.id.add_bid).performClick()
}

/**
 * An error view that is not visible reads as "". An empty result therefore means the last entry
 * was accepted, whatever stale text the hidden view still holds.
 */
fun error(a: Activity, id: Int): String = a.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

/** Sets a history screen's dates (dd-MM-yyyy) and submits; waits for the list or the empty image. */
fun filter(h: Activity, from: String, to: String) {
    h.findViewById<EditText>(R.id.et_start_date).setText(from)
    h.findViewById<EditText>(R.id.et_end_date).setText(to)
    h.findViewById<View>(R.id.submit_win_history).performClick()
    // The progress bar hides once the reply is handled, whether the reply filled the list or
    // showed the empty image.
    waitFor { h.findViewById<View>(R.id.progressbar).visibility != View.VISIBLE }
}

/**
 * Today minus daysAgo whole days of 86,400,000 ms, formatted dd-MM-yyyy in the default locale;
 * day(0) is today and day(1) is yesterday.
 */
fun day(daysAgo: Int): String =
    SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis() - daysAgo * 86_400_000L))

/**
 * Seed (stubs/standin/server/seed.json): Starline Morning closed with 137-1 out, Noon and Evening
 * running; the player (wallet 5000) won 1400 on Morning today; bids 10..10000.
 */
@RunWith(AppRunner::class)
class StarlineTest {

    @Before
    fun seed() = Server.reset()

    // The seed holds three games, so a row count of 3 means the list has loaded.
    private fun starline(): Activity = fromDashboard(R.id.ll_starline).also { s ->
        waitFor("the games") { rows(s.findViewById(R.id.starlinerv)).size == 3 }
    }

    private fun noon(s: Activity = starline()): Activity {
        // Row 1 is the second game, Starline Noon, which the seed has running.
        rows(s.findViewById(R.id.starlinerv))[1].performClick()
        return start(shadowOf(s).nextStartedActivity)
    }

    @Test
    fun listsGamesOpensRunningOneRefusesClosedOneAndOpensChartAndHistories() {
        val s = starline()
        val text = shown(s)
        // Each game shows its name, then its result or ***-* when there is none, then its market
        // state. On failure the whole screen is printed.
        assertTrue(text, text.contains("Starline Morning\n137-1\nMarket Close\nStarline Noon\n***-*\nMarket Open"))
        rows(s.findViewById(R.id.starlinerv))[0].performClick()
        // Tapping the closed Morning game starts nothing.
        assertNull(shadowOf(s).nextStartedActivity)
        rows(s.findViewById(R.id.starlinerv))[2].performClick()
        val game = shadowOf(s).nextStartedActivity
        assertEquals(StarlineGame::class.java.name, game.component!!.className)
        assertEquals("Starline Evening", game.getStringExtra("Gamename"))
        var chart: Intent? = null
        // The click is retried inside the wait until it starts an Intent, because it may start
        // nothing before the chart link has arrived.
        waitFor("the chart url") {
            s.findViewById<View>(R.id.gamechart).performClick()
            chart = shadowOf(s).nextStartedActivity
            chart != null
        }
        assertEquals(WebViewActivity::class.java.name, chart!!.component!!.className)
        assertEquals("https://chartsite.example/starline-chart", chart!!.getStringExtra("chart_url"))
        // The chart link is on an allowed host, so WebViewActivity stays open.
        assertTrue(!start(chart!!).isFinishing)
        s.findViewById<View>(R.id.bidhistory).performClick()
        assertEquals(StarlineBidHistory::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
        s.findViewById<View>(R.id.winhistory).performClick()
        assertEquals(StarlineWinHistory::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
    }

    @Test
    fun gameShowsWalletAndEachTypeOpensAddBidWithItsTitleAndTag() {
        val game = noon()
        waitShown(game, "5000")
        // Each type passes the game name, its title and a lowercase tag, and the three are joined
        // so one list comparison covers all four buttons.
        val opened = listOf(R.id.single_digit, R.id.single_pana, R.id.double_pana, R.id.triple_pana).map {
            game.findViewById<View>(it).performClick()
            val i = shadowOf(game).nextStartedActivity
            assertEquals(StarlineAddBid::class.java.name, i.component!!.className)
            listOf(i.getStringExtra("GameName"), i.getStringExtra("Title"), i.getStringExtra("Tag")).joinToString()
        }
        assertEquals(listOf("Starline Noon, Single Digit, singledigit", "Starline Noon, Single Pana, singlepana",
            "Starline Noon, Double Pana, doublepana", "Starline Noon, Triple Pana, triplepana"), opened)
        val bid = bidScreen(game, R.id.triple_pana)
        assertTrue(shown(bid).contains("Starline Noon   >  Triple Pana"))
    }

    @Test
    fun addBidQueuesRemovesAndSubmitsBidsTheServerHoldsAndChargesTheWallet() {
        val s = starline()
        val bid = bidScreen(noon(s), R.id.single_pana)
        addBid(bid, "120", "100")
        addBid(bid, "137", "200")
        addBid(bid, "890", "50")
        // 100 + 200 + 50 = 350 points over three bids.
        assertTrue(shown(bid).contains("3 Bids\n350 Points use"))
        // The second row's Remove.
        bid.findViewById<ViewGroup>(R.id.list).getChildAt(1).findViewById<View>(R.id.cross2).performClick()
        // Removing row 1 (137 for 200) leaves two bids of 120 and 890 worth 150 points, still in
        // entry order.
        assertTrue(shown(bid).contains("2 Bids\n150 Points use\nSingle Pana\n120\n100\nRemove\nSingle Pana\n890\n50"))
        bid.findViewById<View>(R.id.bid_submit).performClick()
        waitShown(bid, "Bid Placed Successfully")
        // 5000 − 150 = 4850 once the server takes the batch, and the emptied queue is hidden.
        assertEquals("4850", bid.findViewById<TextView>(R.id.wallet_amount).text.toString())
        assertEquals(View.GONE, bid.findViewById<View>(R.id.list).visibility)

        val history = start(Intent(s, StarlineBidHistory::class.java))
        waitFor { rows(history.findViewById(R.id.bidhistoryrv)).size == 2 }
        val text = shown(history)
        assertTrue(text, text.contains("Starline Noon - Single Pana : 890\n50 Points"))
        assertTrue(text, text.contains("Starline Noon - Single Pana : 120\n100 Points"))
    }

    @Test
    fun historiesListTheChosenDatesAndShowTheEmptyImageForNone() {
        val s = starline()
        val wins = start(Intent(s, StarlineWinHistory::class.java))
        waitFor { rows(wins.findViewById(R.id.winhistoryrv)).size == 1 }
        // The seeded win is from today, so the default range lists it. A range running from three
        // days ago to yesterday shows only the empty image.
        assertTrue(shown(wins).contains("Congratulations! You won 1400 points on Starline Morning - Single Pana : 137\n1400 Points"))
        filter(wins, day(3), day(1))
        assertEquals(View.VISIBLE, wins.findViewById<View>(R.id.emptyimg).visibility)
        assertEquals(View.GONE, wins.findViewById<View>(R.id.winhistoryrv).visibility)

        val bids = start(Intent(s, StarlineBidHistory::class.java))
        // The seed has no bids for the player, so the bid history opens straight to the empty
        // image.
        waitFor { bids.findViewById<View>(R.id.emptyimg).visibility == View.VISIBLE }
        assertEquals(0, rows(bids.findViewById(R.id.bidhistoryrv)).size)
    }

    @Test
    fun addBidTakesOnlyEntriesOfItsTypeAndPointsWithinLimitsAndWallet() {
        val game = noon()
        // Opens a fresh bid screen for the given type and adds each entry with 100 points. Each
        // result is true when no digit error shows.
        fun accepts(button: Int, vararg digits: String): List<Boolean> {
            val bid = bidScreen(game, button)
            return digits.map { addBid(bid, it, "100"); error(bid, R.id.digit_error).isEmpty() }
        }
        assertEquals(listOf(true, false), accepts(R.id.single_digit, "7", "77"))
        // A pana is written in order with 0 ranking after 9.
        assertEquals(listOf(true, true, false, false), accepts(R.id.single_pana, "137", "890", "012", "113"))
        // Double Pana takes one repeated digit in order. 100 and 449 pass, 404 is out of order,
        // and 123 has no pair.
        assertEquals(listOf(true, true, false, false), accepts(R.id.double_pana, "100", "449", "404", "123"))
        assertEquals(listOf(true, false), accepts(R.id.triple_pana, "555", "556"))

        val bid = bidScreen(game, R.id.single_digit)
        addBid(bid, "", "100")
        assertEquals("Enter digit", error(bid, R.id.digit_error))
        addBid(bid, "3", "")
        assertEquals("Enter points", error(bid, R.id.point_error))
        // Each bid must be from 10 to 10000 points, and each bound has its own message.
        addBid(bid, "3", "5")
        assertEquals("Minimum bid point: 10", error(bid, R.id.point_error))
        addBid(bid, "3", "10001")
        assertEquals("Maximum bid point: 10000", error(bid, R.id.point_error))
        // 5001 is within the limits but above the 5000 wallet, so a snackbar refuses it and its
        // text2 link opens Add_Cash.
        addBid(bid, "3", "5001")
        waitShown(bid, "Wallet doesn't have sufficient points")
        bid.findViewById<View>(R.id.text2).performClick()
        assertEquals(Add_Cash::class.java.name, shadowOf(bid).nextStartedActivity.component!!.className)
        // None of the refused entries was queued.
        assertTrue(!shown(bid).contains("Bids"))

        // Each bid fits the wallet alone, but not together: the batch is refused and stays.
        addBid(bid, "3", "3000")
        addBid(bid, "4", "3000")
        // The old snackbar must time out first, or the wait below could match it instead of the
        // new refusal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the snackbar goes
        bid.findViewById<View>(R.id.bid_submit).performClick()
        waitShown(bid, "Wallet doesn't have sufficient points")
        // 3000 + 3000 = 6000 is more than 5000. Both bids stay queued and the wallet is unchanged.
        assertTrue(shown(bid).contains("2 Bids\n6000 Points use"))
        assertEquals("5000", bid.findViewById<TextView>(R.id.wallet_amount).text.toString())
    }

    @Test
    fun aBatchTheServerRefusesStaysQueued() {
        val bid = bidScreen(noon(), R.id.single_digit)
        addBid(bid, "3", "100")
        // The minimum is raised on the server after the bid was queued under the seed's minimum of
        // 10, so only the server's check can refuse it.
        Server.setSetting("min_bid", "500")
        bid.findViewById<View>(R.id.bid_submit).performClick()
        waitShown(bid, "Minimum bid point: 500")
        assertTrue(shown(bid).contains("1 Bids\n100 Points use"))
        assertEquals("5000", bid.findViewById<TextView>(R.id.wallet_amount).text.toString())
    }
}

/*
 * Checks the main-market add-bid screen under Robolectric. It covers how entries of each game type
 * are checked and queued, how the bid count and points total follow added and removed rows, when
 * the open session is offered, and how the points limits and the wallet refuse bids. Most tests
 * sign in and open AddMarketBid through bidScreen, with the tag, open time and open result stored
 * as preferences. The first test instead comes through the dashboard and MainBazar. The server is
 * reset before each test, so the wallet starts at 5000.
 */
package com.selnotor.Game

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.selnotor.AppRunner
import com.selnotor.R
import com.selnotor.Wallet.Add_Cash
import com.selnotor.signIn
import com.selnotor.waitFor
import com.selnotor.snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.Server

@RunWith(AppRunner::class)
class AddMarketBidTest {

    @Before
    fun reset() = Server.reset()

    @Test
    fun bidsQueuedOnARunningMarketArePlacedAndTakenFromTheWallet() {
        // openMarket signs in and taps Kalyan on the dashboard, and tapping Single Digit on
        // MainBazar then starts the AddMarketBid read below.
        val bazar = Robolectric.buildActivity(MainBazar::class.java, openMarket("Kalyan")).setup().get()
        bazar.tap(R.id.single_digit)
        val screen = Robolectric.buildActivity(AddMarketBid::class.java, shadowOf(bazar).nextStartedActivity).setup().get()
        waitFor("the wallet") { screen.text(R.id.wallet_amount) == "5000" }
        assertTrue(screen.findViewById<RadioButton>(R.id.radioOpen).isChecked)

        screen.add("5", "100")
        screen.add("7", "50")
        assertEquals(listOf("5", "7"), screen.queued())
        assertEquals("2 Bids", screen.text(R.id.no_of_bids))
        // The total is 100 + 50 = 150 points for the two queued rows.
        assertEquals("150 Points use", screen.text(R.id.total))

        screen.tap(R.id.bid_submit)
        // 5000 − 150 = 4850 shows that both bids were charged once the server accepted them.
        waitFor("the bids") { screen.text(R.id.wallet_amount) == "4850" }
        assertEquals("Bid Placed Successfully", snackbar(screen))
        assertEquals(emptyList<String>(), screen.queued())
        // After a successful submit the queue is emptied and the submit button is hidden.
        assertFalse(screen.shows(R.id.bid_submit))
    }

    @Test
    fun queuedBidsCountAndTotalFollowTheRowsRemoved() {
        signIn()
        val screen = bidScreen("singledigit")
        screen.add("1", "10")
        screen.add("2", "20")
        screen.add("3", "30")
        val list = screen.findViewById<ViewGroup>(R.id.list)
        // Removing child 1, the "2" row worth 20, leaves 1 and 3, so the total becomes 10 + 30 =
        // 40.
        list.getChildAt(1).findViewById<View>(R.id.cross2).performClick()
        assertEquals(listOf("1", "3"), screen.queued())
        assertEquals("2 Bids", screen.text(R.id.no_of_bids))
        assertEquals("40 Points use", screen.text(R.id.total))

        // Child 0 is tapped twice because each removal moves the remaining row to index 0; once no
        // rows are left, the count and submit are hidden.
        list.getChildAt(0).findViewById<View>(R.id.cross2).performClick()
        list.getChildAt(0).findViewById<View>(R.id.cross2).performClick()
        assertFalse(screen.shows(R.id.no_of_bids))
        assertFalse(screen.shows(R.id.bid_submit))
    }

    /** Each entry: what is typed, and the rows it queues (none: the error shown instead). */
    private fun checkEntries(tag: String, vararg entries: Pair<String, List<String>>) {
        // One screen serves every entry, so the queue keeps growing; takeLast compares only the
        // rows this entry added, and a refused entry must show the error instead.
        val screen = bidScreen(tag)
        for ((typed, rows) in entries) {
            screen.add(typed, "10")
            val shown = screen.queued()
            if (rows.isEmpty()) {
                assertEquals("$tag $typed", "Please enter valid digit", screen.text(R.id.digit_error))
                assertTrue("$tag $typed", screen.shows(R.id.digit_error))
            } else {
                assertEquals("$tag $typed", rows, shown.takeLast(rows.size))
                assertFalse("$tag $typed", screen.shows(R.id.digit_error))
            }
        }
    }

    @Test
    fun digitsAndJodisTakeOnlyTheirOwnForm() {
        signIn()
        // A single digit is one numeral, so "a" is refused; a jodi is two digits, so "5" is
        // refused.
        checkEntries("singledigit", "0" to listOf("0"), "a" to emptyList())
        checkEntries("jodidigit", "05" to listOf("05"), "5" to emptyList())
    }

    @Test
    fun panasTakeOnlyTheirKindInOrder() {
        signIn()
        // A single pana needs three different digits in order, with 0 counted after 9: "120"
        // passes while "012", "321" and the repeated "112" fail.
        checkEntries("singlepana", "120" to listOf("120"), "137" to listOf("137"),
            "112" to emptyList(), "321" to emptyList(), "012" to emptyList())
        // A double pana repeats one digit, again ordered with 0 last, so "100" and "550" pass but
        // "001", the all-different "123" and the triple "555" fail.
        checkEntries("doublepana", "100" to listOf("100"), "550" to listOf("550"),
            "123" to emptyList(), "555" to emptyList(), "001" to emptyList())
        checkEntries("triplepana", "000" to listOf("000"), "777" to listOf("777"), "778" to emptyList())
    }

    @Test
    fun aMotorQueuesEveryPanaOfItsKindMadeOfTheDigits() {
        signIn()
        // SP Motor queues every three-digit choice from the typed digits, four of them from
        // "1234", and refuses fewer than three digits; DP Motor turns "12" into 112 and 122.
        checkEntries("spmotor", "1234" to listOf("123", "124", "134", "234"), "12" to emptyList())
        checkEntries("dpmotor", "12" to listOf("112", "122"), "1" to emptyList())
        checkEntries("tpmotor", "120" to listOf("000", "111", "222"))
    }

    @Test
    fun spDpTpQueuesThePanasOfTheCheckedKindsForTheDigit() {
        signIn()
        val screen = bidScreen("sptpdpmotor")
        screen.add("1", "10")
        // With none of SP, DP or TP checked, the entry is refused.
        assertEquals("Select SP, DP or TP", screen.text(R.id.digit_error))

        screen.tap(R.id.cbTp)
        screen.add("1", "10")
        // With only TP checked, digit 1 yields 777, since 7 + 7 + 7 = 21 ends in 1.
        assertEquals(listOf("777"), screen.queued())

        screen.tap(R.id.cbSp)
        screen.tap(R.id.cbDp)
        screen.add("1", "10")
        // 777 again, with the 12 single and 9 double panas whose digit sum ends in 1.
        assertEquals("23 Bids", screen.text(R.id.no_of_bids))
        // The 23 rows at 10 points each make 230.
        assertEquals("230 Points use", screen.text(R.id.total))
    }

    @Test
    fun sangamsNeedAValidOpenAndClosePana() {
        signIn()
        val half = bidScreen("halfsangam")
        // A two-digit close pana is refused; "123" then lets the open digit 5 be queued.
        half.type(R.id.et_close_pana, "12")
        half.add("5", "10")
        assertEquals("Please enter valid pana", half.text(R.id.close_pana_error))
        half.type(R.id.et_close_pana, "123")
        half.add("5", "10")
        assertEquals(listOf("5"), half.queued())

        val full = bidScreen("fullsangam")
        // Full sangam hides the digit field, and "321" fails as an open pana because it is not in
        // order.
        assertFalse(full.shows(R.id.layout_digit))
        full.type(R.id.et_open_pana, "321")
        full.type(R.id.et_close_pana, "123")
        full.type(R.id.point, "10")
        full.tap(R.id.addsubmitbtn)
        assertEquals("Please enter valid pana", full.text(R.id.open_pana_error))
        full.type(R.id.et_open_pana, "550")
        full.tap(R.id.addsubmitbtn)
        assertEquals(listOf("550"), full.queued())
        full.tap(R.id.bid_submit)
        // The single 10-point full sangam bid takes the wallet from 5000 to 4990.
        waitFor("the bid") { full.text(R.id.wallet_amount) == "4990" }
    }

    @Test
    fun theOpenSessionIsOfferedOnlyBeforeTheOpenTimeAndTheOpenResult() {
        signIn()
        // An open time of 23:59:59 is still ahead, so Open is offered; 00:00:00 has always passed,
        // so only Close is offered and is checked.
        val before = bidScreen("singledigit", openTime = "23:59:59")
        assertTrue(before.shows(R.id.radioOpen))

        val passed = bidScreen("singledigit", openTime = "00:00:00")
        assertFalse(passed.shows(R.id.radioOpen))
        assertTrue(passed.findViewById<RadioButton>(R.id.radioClose).isChecked)
        passed.add("4", "10")
        assertEquals("close", passed.findViewById<ViewGroup>(R.id.list).getChildAt(0)
            .findViewById<TextView>(R.id.session).text.toString())

        // A declared open result hides Open even though the open time is still ahead.
        val declared = bidScreen("singledigit", openResult = "true")
        assertFalse(declared.shows(R.id.radioOpen))

        // A jodi plays the open session only, so it is refused once that has passed.
        val jodi = bidScreen("jodidigit", openTime = "00:00:00")
        jodi.add("45", "10")
        assertEquals("Open session is closed for this market", snackbar(jodi))
        assertEquals(emptyList<String>(), jodi.queued())
    }

    @Test
    fun pointsOutsideTheBidLimitsAreRefused() {
        signIn()
        val screen = bidScreen("singledigit")
        // 9 is under the minimum of 10 and 10001 is over the maximum of 10000, so neither is
        // queued.
        screen.add("1", "9")
        assertEquals("Minimum bid point: 10", screen.text(R.id.point_error))
        screen.add("1", "10001")
        assertEquals("Maximum bid point: 10000", screen.text(R.id.point_error))
        assertEquals(emptyList<String>(), screen.queued())
    }

    @Test
    fun aBidOverTheWalletIsRefusedAndOffersToAddPoints() {
        signIn()
        val screen = bidScreen("singledigit")
        // 5001 is over the 5000 wallet; the refusal also shows text2, which starts Add_Cash when
        // tapped.
        screen.add("1", "5001")
        assertEquals("Wallet doesn't have sufficient points", snackbar(screen))
        assertTrue(screen.shows(R.id.text2))
        screen.tap(R.id.text2)
        assertEquals(Add_Cash::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        // Each bid fits the wallet alone, but together they do not.
        screen.add("1", "3000")
        screen.add("2", "3000")
        // 3000 + 3000 = 6000 exceeds 5000, so the submit is refused and both rows stay queued.
        screen.tap(R.id.bid_submit)
        assertEquals("Wallet doesn't have sufficient points", snackbar(screen))
        assertEquals(listOf("1", "2"), screen.queued())
    }
}

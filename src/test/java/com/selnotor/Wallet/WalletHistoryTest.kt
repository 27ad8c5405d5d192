/*
 * Checks the wallet history screen's three tabs against the server's records for two accounts.
 * Each test resets the server and signs in. It then reads the screen through tabs(), which waits
 * for all three pager pages to settle, clicks each tab in turn and maps its title to what the
 * visible page shows. Rows are compared through undated().
 */
package com.selnotor.Wallet

import android.view.View
import android.view.ViewGroup
import com.selnotor.AppRunner
import com.selnotor.DEMO_PASSWORD
import com.selnotor.DEMO_PHONE
import com.selnotor.R
import com.selnotor.rows
import com.selnotor.signIn
import com.selnotor.texts
import com.selnotor.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import standin.server.Server

@RunWith(AppRunner::class)
class WalletHistoryTest {

    @Before
    fun setUp() {
        Server.reset()
    }

    /**
     * Opens the history and clicks each tab in turn; gives its title and the rows its page shows,
     * or ["empty"] when the page shows the empty image.
     */
    private fun tabs(): Map<String, List<String>> {
        val screen = Robolectric.buildActivity(Wallet_History::class.java).setup().get()
        val pager = screen.findViewById<ViewGroup>(R.id.viewpager)
        val pages = rows(pager)
        // Clicking earlier could read a page that is still loading, so the wait ends only when
        // there are exactly three pages and each shows the empty image or the list.
        waitFor("the history") { pages.size == 3 && pages.all { page ->
            listOf(R.id.emptyimg, R.id.allrv).any { page.findViewById<View>(it).visibility == View.VISIBLE } } }
        val tabs = screen.findViewById<ViewGroup>(R.id.tab)
        return rows(tabs).associate { tab ->
            tab.performClick()
            // single() fails the test when a click leaves no page visible, or more than one.
            val page = pages.single { it.visibility == View.VISIBLE }
            val shown = if (page.findViewById<View>(R.id.emptyimg).visibility == View.VISIBLE) listOf("empty")
                else rows(page.findViewById(R.id.allrv)).map { texts(it).joinToString(" ") }
            texts(tab).joinToString(" ") to shown
        }
    }

    /** A row without its date and time (the seed's records are days old). */
    private fun undated(row: String) = row.split(" ").dropLast(3).joinToString(" ")

    @Test
    fun eachTabListsTheAccountsRecordsOfItsKind() {
        signIn()
        val withdrawal = "Withdrawal to UPI: ravi@upi - 500 WD1001"
        val deposit = "Points added (UPI order ORD99001) + 5000 ORD99001"
        // ALL lists the withdrawal before the deposit, and each kind's tab holds only its own
        // record.
        assertEquals(mapOf("ALL" to listOf(withdrawal, deposit), "DEPOSITS" to listOf(deposit),
            "WITHDRAWALS" to listOf(withdrawal)), tabs().mapValues { it.value.map(::undated) })
    }

    @Test
    fun aKindWithoutRecordsShowsTheEmptyImage() {
        signIn(DEMO_PHONE, DEMO_PASSWORD)
        val tabs = tabs()
        assertEquals(listOf("empty"), tabs["WITHDRAWALS"])
        assertEquals(listOf("Welcome points + 1000 WELCOME1"), tabs["DEPOSITS"]!!.map(::undated))
    }
}

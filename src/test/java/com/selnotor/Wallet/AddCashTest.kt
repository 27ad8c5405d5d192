/*
 * Tests Add_Cash for the seed's player, and each test begins once the screen shows the 5000
 * balance and six suggested amounts. A payment goes out as a chooser wrapping a upi: Intent. The
 * test then marks the order paid on the server, or leaves it unpaid, and hands RESULT_OK back to
 * the screen. It then checks the popup and the balance that follow. Other tests cover the deposit
 * limits and the offline details with their copy buttons.
 */
package com.selnotor.Wallet

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selnotor.AppRunner
import com.selnotor.R
import com.selnotor.awaitNext
import com.selnotor.rows
import com.selnotor.signIn
import com.selnotor.waitFor
import com.selnotor.snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.Server

@RunWith(AppRunner::class)
class AddCashTest {

    /**
     * Set anew by setUp for every test.
     */
    private lateinit var screen: Add_Cash

    @Before
    fun setUp() {
        Server.reset()
        signIn()
        screen = Robolectric.buildActivity(Add_Cash::class.java).setup().get()
        // Waits for both the balance and the suggestion list, so each test starts with the seeded
        // state on screen.
        waitFor { balance() == "₹ 5000" && suggestions().childCount == 6 }
    }

    private fun balance() = screen.findViewById<TextView>(R.id.walletbalance).text.toString()
    private fun suggestions() = screen.findViewById<RecyclerView>(R.id.SuggestPointRV)
    private fun amount() = screen.findViewById<EditText>(R.id.addamount)

    /** Presses add cash and returns the chooser it opens and the UPI payment it offers. */
    private fun pay(): Pair<Intent, Intent> {
        screen.findViewById<View>(R.id.addcash).performClick()
        val chooser = screen.awaitNext()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The UPI Intent is carried in the chooser's EXTRA_INTENT. pay() fails here if the click
        // started anything other than a chooser.
        return chooser to chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    /**
     * Returns null when no dialog has been shown or the latest dialog lacks that view, so the
     * waits below keep polling until the wanted popup appears.
     */
    private fun popupText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun aSuggestedAmountPaidThroughUpiIsCreditedWithTheSuccessPopup() {
        rows(suggestions()).first { it.findViewById<TextView>(R.id.pointtv).text.toString() == "500" }.performClick()
        assertEquals("500", amount().text.toString())

        val (chooser, upi) = pay()
        assertEquals("upi", upi.data!!.scheme)
        // am carries the amount and pa the payee address; tr names the order that markOrderPaid
        // marks as paid.
        assertEquals("500", upi.data!!.getQueryParameter("am"))
        assertEquals("selnotor.pay@upi", upi.data!!.getQueryParameter("pa"))
        Server.markOrderPaid(upi.data!!.getQueryParameter("tr"))
        // RESULT_OK alone does not credit anything. The success popup follows only when the server
        // has the order as paid, as the unpaid-order test shows.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, null)

        waitFor("the credit") { popupText(R.id.wallet_amount) != null }
        // 5000 + 500 = 5500, shown both in the popup and on the screen.
        assertEquals("₹ 5500", popupText(R.id.wallet_amount))
        assertEquals("₹ 5500", balance())
    }

    @Test
    fun anUnpaidOrderShowsTheFailurePopupAndTheBalanceStays() {
        amount().setText("300")
        val (chooser, _) = pay()
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, null)

        waitFor("the order status") { popupText(R.id.txtMessage) != null }
        // The failure popup shows a message view but no wallet amount view.
        assertNull(popupText(R.id.wallet_amount))
        assertEquals("₹ 5000", balance())
    }

    @Test
    fun amountsOutsideTheDepositLimitsAreRefused() {
        screen.findViewById<View>(R.id.addcash).performClick()
        // An empty amount sets the field's error, while out-of-range amounts get a snackbar. The
        // messages name 100 and 50000 as the limits.
        assertEquals("Enter Amount", amount().error)
        amount().setText("99")
        screen.findViewById<View>(R.id.addcash).performClick()
        assertEquals("Minimum deposit amount is 100", snackbar(screen))
        amount().setText("50001")
        screen.findViewById<View>(R.id.addcash).performClick()
        assertEquals("Maximum deposit amount is 50000", snackbar(screen))
        // None of the refused amounts started a payment.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun offlinePaymentShowsTheServersDetailsAndCopiesThem() {
        screen.findViewById<View>(R.id.offlinePaymentBtn).performClick()
        val number = screen.findViewById<TextView>(R.id.allPayNumberUPI)
        // The details come from the server, so a non-empty number means they have arrived.
        waitFor { number.text.isNotEmpty() }
        assertTrue(screen.findViewById<TextView>(R.id.textView2).text.startsWith("To add points offline"))
        assertEquals("919812300003", number.text.toString())
        assertEquals("selnotor.offline@upi", screen.findViewById<TextView>(R.id.clientUPI).text.toString())

        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        screen.findViewById<View>(R.id.copyButton).performClick()
        // Each copy button puts its own value into the clipboard's first item.
        assertEquals("919812300003", clipboard.primaryClip!!.getItemAt(0).text)
        screen.findViewById<View>(R.id.copyButton1).performClick()
        assertEquals("selnotor.offline@upi", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("UPI ID copied", ShadowToast.getTextOfLatestToast())
    }
}

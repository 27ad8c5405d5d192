/*
 * Drives the withdraw-cash screen against the server with the default signed-in account, which
 * starts with ₹ 5000, the UPI ID ravi@upi and one earlier request. open() builds the screen and
 * waits for all its replies. withdraw() presses a method radio button, types an amount and
 * submits. sheet() fills the newest dialog and presses its save button. Results are read from the
 * balance text, the request list (newest row first), the snackbar, field errors and the device's
 * stored preferences.
 */
package com.selnotor.Wallet

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.selnotor.AppRunner
import com.selnotor.R
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.rows
import com.selnotor.signIn
import com.selnotor.waitFor
import com.selnotor.waitForReplies
import com.selnotor.snackbar
import com.selnotor.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import standin.server.Server

@RunWith(AppRunner::class)
class WithdrawCashTest {

    @Before
    fun setUp() {
        Server.reset()
        signIn()
    }

    /**
     * Opens the screen and waits for every reply it asked for: the balance, the list and both
     * payment-details replies (onCreate and onStart each ask), so that none lands after a sheet saves.
     */
    private fun open(): Withdraw_Cash =
        Robolectric.buildActivity(Withdraw_Cash::class.java).setup().get().also { waitForReplies() }

    private fun text(screen: Withdraw_Cash, id: Int) = screen.findViewById<TextView>(id).text.toString()
    /**
     * Each row becomes its texts joined by spaces, so contains() can match words spread over the
     * row's views.
     */
    private fun list(screen: Withdraw_Cash) = rows(screen.findViewById(R.id.withdrawrv)).map { texts(it).joinToString(" ") }

    private fun withdraw(screen: Withdraw_Cash, method: Int, amount: String) {
        screen.findViewById<View>(method).performClick()
        screen.findViewById<EditText>(R.id.withdrawamount).setText(amount)
        screen.findViewById<View>(R.id.submitbtn).performClick()
    }

    /** Opens the sheet behind [button], types [fields] (view id to text) and presses [save]. */
    private fun sheet(screen: Withdraw_Cash, button: Int, save: Int, vararg fields: Pair<Int, String>): View {
        screen.findViewById<View>(button).performClick()
        // The sheet is taken as the newest dialog, so it must be the one this click opened; with
        // no dialog at all, !! fails.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        fields.forEach { (id, value) -> sheet.findViewById<EditText>(id).setText(value) }
        sheet.findViewById<View>(save).performClick()
        return sheet
    }

    @Test
    fun aWithdrawalReachesTheServerLowersTheBalanceAndShowsInTheList() {
        // This screen is opened first and never refreshed, so it later checks that a pull-down
        // picks up the new request.
        val stale = open()
        val screen = open()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.withdrawcl).visibility)
        assertEquals(1, list(screen).size)

        withdraw(screen, R.id.upirb, "1000")
        // 5000 less 1000 gives ₹ 4000, and the list grows from the one earlier request to two.
        waitFor { text(screen, R.id.walletbalance) == "₹ 4000" && list(screen).size == 2 }
        assertTrue(snackbar(screen).startsWith("Withdrawal request submitted. Request ID: WD"))
        assertTrue(list(screen)[0].contains("pending UPI: ravi@upi -1000"))

        // The screen left open shows it once pulled down.
        val swipe = stale.findViewById<View>(R.id.swipeRefresh)
        // One timestamp serves all three events: a press at y 10, a drag to y 300 and a release,
        // 290 pixels straight down at x 100.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)
            .forEach { (action, y) -> swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
        waitFor("the list") { list(stale).size == 2 }
    }

    @Test
    fun eachSheetSavesItsDetailToTheServerAndTheDeviceAndAWithdrawalGoesToTheChosenOne() {
        val screen = open()
        sheet(screen, R.id.upiupdate, R.id.saveupiid, R.id.upiid to "ravi.k@okaxis")
        // Each confirmation is awaited before the next sheet opens, so every save has been
        // answered before the next one starts.
        waitFor { snackbar(screen) == "UPI ID updated successfully" }
        screen.findViewById<View>(R.id.phoneupdate).performClick()
        // The phone sheet is filled by hand because its type spinner must be set as well; index 2
        // is the entry that the check below expects to be stored as paytm.
        val phone = ShadowDialog.getLatestDialog()
        phone.findViewById<Spinner>(R.id.paymenttype).setSelection(2)
        phone.findViewById<EditText>(R.id.phonenumber).setText("9876543210")
        phone.findViewById<View>(R.id.savephonenumber).performClick()
        waitFor { snackbar(screen) == "Phone number updated successfully" }
        sheet(screen, R.id.bankupdate, R.id.savebankdetails, R.id.accountnumber to "123456789012",
            R.id.confirmaccountnumber to "123456789012", R.id.accountname to "Ravi Kumar",
            R.id.accountifsccode to "SBIN0000123", R.id.bankname to "State Bank")
        waitFor { snackbar(screen) == "Bank Details Updated Successfully" }
        // The device keeps the UPI ID, the phone, its type, the account number and the IFSC code;
        // the holder and bank names are not checked.
        assertEquals(listOf("ravi.k@okaxis", "9876543210", "paytm", "123456789012", "SBIN0000123"),
            listOf(SharedPrefUtils.getUpiId(screen), SharedPrefUtils.getPhoneWithdraw(screen),
                SharedPrefUtils.getPhoneWithdrtype(screen), SharedPrefUtils.getBankAccountNumber(screen),
                SharedPrefUtils.getBankAccountIFSCCode(screen)))

        // A freshly opened screen shows the saved details in its three summary fields.
        val again = open()
        assertEquals(listOf("ravi.k@okaxis", "9876543210", "123456789012", "SBIN0000123"),
            listOf(R.id.savedupiid, R.id.savedphone, R.id.savedbankdetails).map { text(again, it) } +
                SharedPrefUtils.getBankAccountIFSCCode(again))
        withdraw(again, R.id.phonerb, "600")
        waitFor { list(again).size == 2 }
        withdraw(again, R.id.bankrb, "700")
        waitFor { list(again).size == 3 }
        // Newest first: the 700 bank request is at the top, with the 600 phone request below it.
        assertTrue(list(again)[0].contains("Bank A/C: 123456789012 -700"))
        assertTrue(list(again)[1].contains("Paytm: 9876543210 -600"))
    }

    @Test
    fun aSheetWithAnEmptyFieldOrUnmatchedAccountNumberRefuses() {
        val screen = open()
        val upi = sheet(screen, R.id.upiupdate, R.id.saveupiid, R.id.upiid to "")
        assertEquals("Enter UPI ID", upi.findViewById<EditText>(R.id.upiid).error)
        val phone = sheet(screen, R.id.phoneupdate, R.id.savephonenumber)
        assertEquals("Enter Phone", phone.findViewById<EditText>(R.id.phonenumber).error)
        // Two faults at once: an empty bank name, and account numbers that differ in the last
        // digit.
        val bank = sheet(screen, R.id.bankupdate, R.id.savebankdetails, R.id.accountnumber to "123456789012",
            R.id.confirmaccountnumber to "123456789013", R.id.accountname to "Ravi Kumar",
            R.id.accountifsccode to "SBIN0000123", R.id.bankname to "")
        assertEquals("Enter Bank Name", bank.findViewById<EditText>(R.id.bankname).error)
        // With the name filled in, the mismatch is reported, so the empty-field check runs before
        // the match check.
        bank.findViewById<EditText>(R.id.bankname).setText("State Bank")
        bank.findViewById<View>(R.id.savebankdetails).performClick()
        assertEquals("Account Number Not Matching", bank.findViewById<EditText>(R.id.confirmaccountnumber).error)

        // A refused sheet stays open, and the summary fields keep the account's starting values.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("ravi@upi", "", ""),
            listOf(R.id.savedupiid, R.id.savedphone, R.id.savedbankdetails).map { text(screen, it) })
    }

    @Test
    fun aWithdrawalNeedsAMethodItsSavedDetailAndAnAmountWithinTheLimits() {
        val screen = open()
        screen.findViewById<View>(R.id.submitbtn).performClick()
        assertEquals("Please select a withdrawal method", snackbar(screen))
        // 1000 is a valid amount, so the refusal comes from the phone method having no saved
        // number.
        withdraw(screen, R.id.phonerb, "1000")
        assertEquals("Enter Phone Number", snackbar(screen))
        // An empty amount is flagged on the field itself, not in the snackbar.
        withdraw(screen, R.id.upirb, "")
        assertEquals("Enter Amount", screen.findViewById<EditText>(R.id.withdrawamount).error)
        withdraw(screen, R.id.upirb, "100")
        // The minimum arrives through a reply, so it is awaited; the balance and list stay
        // unchanged afterwards.
        waitFor { snackbar(screen) == "Minimum withdrawal amount is 500" }
        assertEquals("₹ 5000", text(screen, R.id.walletbalance))
        assertEquals(1, list(screen).size)
    }

    @Test
    fun outsideTheWithdrawalHoursTheFormIsHiddenAndTheWarningShows() {
        // Before the opening time, then after the closing time.
        for ((time, label) in listOf("23:59:59" to "11:59 PM", "00:00:00" to "12:00 AM")) {
            // Settings are set before open(), because each pass builds a new screen, and opening
            // and closing fall at the same instant.
            Server.setSetting("withdraw_opentime", time)
            Server.setSetting("withdraw_closetime", time)
            val screen = open()
            assertEquals(View.GONE, screen.findViewById<View>(R.id.withdrawcl).visibility)
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.withdrawtimewarning).visibility)
            // The warning shows both times in 12-hour form without seconds.
            assertTrue(text(screen, R.id.withdrawtimewarning).endsWith("$label to $label"))
        }
    }
}

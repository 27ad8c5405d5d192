package com.selnotor.Game

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.selnotor.Dashboard.MainDashboard
import com.selnotor.R
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.rows
import com.selnotor.signIn
import com.selnotor.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

// Shared steps of the main-market tests: what a user reads, types and taps.

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/**
 * Text is set directly, with no key events.
 */
fun Activity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)

fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

fun Activity.shows(id: Int): Boolean = findViewById<View>(id).visibility == View.VISIBLE

/** Signs in, taps the market [name] on MainDashboard and returns the MainBazar intent it starts. */
fun openMarket(name: String): Intent {
    // The dashboard is built from the intent signIn returns, so its markets load signed in.
    val dashboard = Robolectric.buildActivity(MainDashboard::class.java, signIn()).setup().get()
    val list = dashboard.findViewById<ViewGroup>(R.id.GameRV)
    var row: View? = null
    // Markets fill from a reply, so the named row is looked up again until it appears.
    waitFor("the markets") {
        row = rows(list).firstOrNull { it.findViewById<TextView>(R.id.gamename).text.toString() == name }
        row != null
    }
    // The click listener sits on listitem_cl, not on the row view.
    row!!.findViewById<View>(R.id.listitem_cl).performClick()
    return shadowOf(dashboard).nextStartedActivity
}

/**
 * AddMarketBid on Kalyan (seed game 3) for [tag], with the open time and open result stored as the
 * dashboard stores them; waits for the wallet (and the bid limits) to load. Needs a signed-in app.
 */
fun bidScreen(tag: String, openTime: String = "23:59:59", openResult: String = "false"): AddMarketBid {
    val app = RuntimeEnvironment.getApplication()
    // Stored before the screen is built, as the dashboard stores them; game 3 is Kalyan.
    SharedPrefUtils.setGameId(app, "3")
    SharedPrefUtils.setOpenTime(app, openTime)
    SharedPrefUtils.setOpen_Result_Status(app, openResult)
    val intent = Intent(app, AddMarketBid::class.java)
        .putExtra("GameName", "Kalyan").putExtra("Title", tag).putExtra("Tag", tag)
    val screen = Robolectric.buildActivity(AddMarketBid::class.java, intent).setup().get()
    // A filled wallet means the reply has come, and with it the bid limits.
    waitFor("the wallet") { screen.text(R.id.wallet_amount).isNotEmpty() }
    return screen
}

/** Types an entry (into the digit field) and its points, and taps add. */
fun AddMarketBid.add(digit: String, points: String) {
    type(R.id.et_digit, digit)
    type(R.id.point, points)
    tap(R.id.addsubmitbtn)
}

/** The digit column of the queued rows. */
fun AddMarketBid.queued(): List<String> {
    return rows(findViewById(R.id.list)).map { it.findViewById<TextView>(R.id.digit).text.toString() }
}

/** Picks a date [daysAgo] before today in the date field [id] through its DatePickerDialog. */
fun Activity.pickDate(id: Int, daysAgo: Long) {
    tap(id)
    val day = LocalDate.now().minusDays(daysAgo)
    // The latest dialog is the one the tap just opened.
    val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
    // DatePickerDialog months start at 0, LocalDate months at 1.
    dialog.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // Runs the date-set callback before the next step reads the field.
    shadowOf(Looper.getMainLooper()).idle()
}

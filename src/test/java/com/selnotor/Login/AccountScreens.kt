package com.selnotor.Login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.selnotor.waitFor
import org.robolectric.Shadows.shadowOf

/** Types into the EditTexts given as id to text, then taps [button]. */
fun Activity.fill(button: Int, vararg fields: Pair<Int, String>) {
    for ((id, text) in fields) findViewById<EditText>(id).setText(text)
    findViewById<View>(button).performClick()
}

/** Whether a visible TextView on the screen (a Snackbar's too) reads [text]. */
fun Activity.shows(text: String): Boolean {
    fun find(v: View): Boolean = v.visibility == View.VISIBLE &&
        ((v is TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) }))
    return find(window.decorView)
}

/** Waits until [text] shows, as a server reply arrives. */
fun Activity.awaitText(text: String) = waitFor("\"$text\"") { shows(text) }

/** Waits for the screen this one starts and returns its Intent. */
fun Activity.awaitNext(): Intent {
    var next: Intent? = null
    waitFor("the next screen") { next = shadowOf(this).nextStartedActivity; next != null }
    return next!!
}

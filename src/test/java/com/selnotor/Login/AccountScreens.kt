package com.selnotor.Login

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.selnotor.texts
import com.selnotor.waitFor

/** Types into the EditTexts given as id to text, then taps [button]. */
fun Activity.fill(button: Int, vararg fields: Pair<Int, String>) {
    // Fields left out keep their text, so a later call can retype one field and submit again.
    for ((id, text) in fields) findViewById<EditText>(id).setText(text)
    // The click comes only after every listed field is set, so the handler reads them all.
    findViewById<View>(button).performClick()
}

/** Whether a visible TextView on the screen (a Snackbar's too) reads [text]. */
fun Activity.shows(text: String): Boolean = texts(this).contains(text)

/** Waits until [text] shows, as a server reply arrives. */
fun Activity.awaitText(text: String) = waitFor("\"$text\"") { shows(text) }

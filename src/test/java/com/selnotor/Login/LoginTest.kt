/*
 * Checks the login screen against the seeded server. On startup the screen shows "N/A" in the
 * phone view and stores the app key fetched from the server. A correct sign-in opens a screen that
 * depends on the account: MainDashboard for the player and MainActivity for the demo account. A
 * wrong password keeps the screen in place and shows the server's message.
 */
package com.selnotor.Login

import android.view.View
import android.widget.TextView
import com.selnotor.AppRunner
import com.selnotor.DEMO_PASSWORD
import com.selnotor.DEMO_PHONE
import com.selnotor.Dashboard.MainDashboard
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.PLAYER_PASSWORD
import com.selnotor.PLAYER_PHONE
import com.selnotor.R
import com.selnotor.awaitNext
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.signIn
import com.selnotor.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.Server

@RunWith(AppRunner::class)
class LoginTest {

    @Before
    fun reset() = Server.reset()

    @Test
    fun loginFetchesTheAppKeyAndTheAccountCheckPicksTheScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("N/A", login.findViewById<TextView>(R.id.phone).text.toString())
        // The key is saved only after a server reply, so the test polls for it instead of reading
        // it once.
        waitFor("the app key") { SharedPrefUtils.getAppKey(login) == "SELNOTOR-APPKEY-7F3A91C2" }
        login.fill(R.id.btn_login, R.id.userephone to PLAYER_PHONE, R.id.userpassword to PLAYER_PASSWORD)
        assertEquals(MainDashboard::class.java.name, login.awaitNext().component!!.className)
        assertEquals(MainActivity::class.java.name, signIn(DEMO_PHONE, DEMO_PASSWORD).component!!.className)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndTheButtonComesBack() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.fill(R.id.btn_login, R.id.userephone to PLAYER_PHONE, R.id.userpassword to DEMO_PASSWORD)
        // The button hides right after the click while the request is in flight, and shows again
        // once the refusal arrives.
        assertEquals(View.INVISIBLE, login.findViewById<View>(R.id.btn_login).visibility)
        login.awaitText("Incorrect password")
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.btn_login).visibility)
        // Null means the refusal started no other activity.
        assertNull(shadowOf(login).nextStartedActivity)
    }
}

/*
 * Registers new phones through RegisterActivity against the seeded server, and Server.setSetting
 * changes the server's behaviour for a single test. Registration normally leads to OTP_Activity,
 * and the right code there signs in to MainDashboard. With "verify_otp" set to "0" registration
 * signs in at once, and with "new_user_demo" set to "1" the new account goes to MainActivity
 * instead. Local validation is checked through each field's error text and the still-visible
 * button. The OTP screen's countdown decides when the resend link appears.
 */
package com.selnotor.Login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selnotor.AppRunner
import com.selnotor.Dashboard.MainDashboard
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.PLAYER_PHONE
import com.selnotor.R
import com.selnotor.awaitNext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.Server
import java.time.Duration

@RunWith(AppRunner::class)
class RegisterTest {

    @Before
    fun reset() = Server.reset()

    /**
     * Each call builds a fresh RegisterActivity, so repeated calls never share screen state. The
     * defaults are a valid name and password, so only the phone has to vary.
     */
    private fun register(phone: String, username: String = "Ravi", password: String = "ravi123") =
        Robolectric.buildActivity(RegisterActivity::class.java).setup().get().apply {
            fill(R.id.btn_register, R.id.username to username, R.id.userephone to phone, R.id.userpassword to password)
        }

    /**
     * Asserts that the started Intent targets OTP_Activity before building it, so a wrong next
     * screen fails here.
     */
    private fun otpScreen(phone: String): OTP_Activity {
        val next = register(phone).awaitNext()
        assertEquals(OTP_Activity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(OTP_Activity::class.java, next).setup().get()
    }

    @Test
    fun registeringOpensTheOtpScreenAndTheRightCodeSignsIn() {
        val otp = otpScreen("9111111111")
        otp.fill(R.id.verify_otp, R.id.otp to "0000")
        otp.awaitText("Invalid OTP")
        otp.fill(R.id.verify_otp, R.id.otp to Server.lastOtp("9111111111"))
        assertEquals(MainDashboard::class.java.name, otp.awaitNext().component!!.className)
    }

    @Test
    fun withoutATypedCodeRegisteringSignsInAtOnceAndTheAccountCheckPicksTheScreen() {
        Server.setSetting("verify_otp", "0")
        assertEquals(MainDashboard::class.java.name, register("9111111111").awaitNext().component!!.className)
        Server.setSetting("new_user_demo", "1")
        // A second phone is used because the line above has already registered the first one.
        assertEquals(MainActivity::class.java.name, register("9111111112").awaitNext().component!!.className)
    }

    @Test
    fun invalidInputShowsItsErrorAndSendsNothing() {
        // A request in flight hides the button; here it stays, so nothing was sent.
        fun error(username: String, phone: String, password: String, field: Int) = register(phone, username, password)
            .also { assertEquals(View.VISIBLE, it.findViewById<View>(R.id.btn_register).visibility) }
            .findViewById<EditText>(field).error.toString()
        assertEquals("Enter Username", error("", "9111111111", "pw", R.id.username))
        // Nine digits, one short of the ten the message asks for.
        assertEquals("Enter valid 10-digit Phone No", error("Ravi", "911111111", "pw", R.id.userephone))
        assertEquals("Enter Password", error("Ravi", "9111111111", "", R.id.userpassword))
    }

    @Test
    fun aRegisteredPhoneGetsTheServersMessage() {
        val screen = register(PLAYER_PHONE)
        screen.awaitText("Mobile number already registered")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_register).visibility)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun resendIssuesANewCodeOnceTheCountdownHasRunOut() {
        val otp = otpScreen("9111111111")
        // The countdown runs on the main looper, so the test advances that looper's clock instead
        // of waiting in real time.
        val main = shadowOf(Looper.getMainLooper())
        main.idleFor(Duration.ofSeconds(30))
        val timer = otp.findViewById<TextView>(R.id.timer).text.toString()
        // After 30 s the timer must read some value from 1 to 59 seconds in the app's own format.
        // The resend link stays hidden while it runs.
        assertTrue(timer, (1L..59L).any { timer == otp.getString(R.string.timer_seconds_format, it) })
        assertEquals(View.GONE, otp.findViewById<View>(R.id.resend_otp).visibility)
        // 30 + 31 = 61 seconds in all, which is past the countdown, so the resend link can now be
        // clicked.
        main.idleFor(Duration.ofSeconds(31))
        otp.findViewById<View>(R.id.resend_otp).performClick()
        otp.awaitText("OTP sent successfully")
        // The link is hidden again after a resend, and lastOtp returns the newest code, which is
        // the one that signs in.
        assertEquals(View.GONE, otp.findViewById<View>(R.id.resend_otp).visibility)
        otp.fill(R.id.verify_otp, R.id.otp to Server.lastOtp("9111111111"))
        assertEquals(MainDashboard::class.java.name, otp.awaitNext().component!!.className)
    }
}

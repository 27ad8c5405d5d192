package com.selnotor.Login

import com.selnotor.AppRunner
import com.selnotor.Dashboard.MainDashboard
import com.selnotor.PLAYER_PASSWORD
import com.selnotor.PLAYER_PHONE
import com.selnotor.R
import com.selnotor.awaitNext
import com.selnotor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.Server

@RunWith(AppRunner::class)
class ForgotPasswordTest {

    @Before
    fun reset() = Server.reset()

    @Test
    fun phoneThenCodeThenNewPasswordReplacesTheOldOne() {
        val forgot = Robolectric.buildActivity(Forgot_Password::class.java).setup().get()
        forgot.fill(R.id.forgot_btn, R.id.phone to PLAYER_PHONE)
        val otp = Robolectric.buildActivity(ForgotPass_OTP::class.java, forgot.awaitNext()).setup().get()
        // A wrong code goes first, so the refusal message is seen before the real code is read
        // back from the server by phone and sent.
        otp.fill(R.id.verify_otp, R.id.otp to "0000")
        otp.awaitText("Invalid OTP")
        otp.fill(R.id.verify_otp, R.id.otp to Server.lastOtp(PLAYER_PHONE))
        val change = Robolectric.buildActivity(ChangePassword::class.java, otp.awaitNext()).setup().get()
        // The mismatch is checked at once with assertTrue rather than awaited, so the screen must
        // refuse it before any request is sent.
        change.fill(R.id.changepass_btn, R.id.password to "fresh123", R.id.confirmpassword to "fresh124")
        assertTrue(change.shows("Passwords do not match"))
        // Only the confirmation field is retyped; the password field keeps "fresh123" from the
        // previous fill.
        change.fill(R.id.changepass_btn, R.id.confirmpassword to "fresh123")
        assertEquals(LoginActivity::class.java.name, change.awaitNext().component!!.className)

        // A fresh login screen must now refuse the old password, and the new one must reach the
        // dashboard.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.fill(R.id.btn_login, R.id.userephone to PLAYER_PHONE, R.id.userpassword to PLAYER_PASSWORD)
        login.awaitText("Incorrect password")
        assertEquals(MainDashboard::class.java.name, signIn(PLAYER_PHONE, "fresh123").component!!.className)
    }

    @Test
    fun anUnknownPhoneGetsTheServersMessage() {
        val forgot = Robolectric.buildActivity(Forgot_Password::class.java).setup().get()
        forgot.fill(R.id.forgot_btn, R.id.phone to "9111111111")
        forgot.awaitText("Mobile number not registered")
        assertNull(shadowOf(forgot).nextStartedActivity)
    }
}

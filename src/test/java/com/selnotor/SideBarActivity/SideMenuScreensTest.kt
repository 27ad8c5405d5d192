/*
 * Exercises the screens reached from the side menu, each test starting from a reset server. The
 * profile and password screens are opened through open(...), optionally with a readiness check.
 * They are validated field by field, then submitted, and either reloaded or used to sign in, so
 * every change is confirmed on the server side. Other tests check what the contact, notice,
 * enquiry and chart screens show and which Intents their buttons start. WebViewActivity loads a
 * chart link only from an allowed host.
 */
package com.selnotor.SideBarActivity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.selnotor.AppRunner
import com.selnotor.Dashboard.MainDashboard
import com.selnotor.Dashboard.loginRefused
import com.selnotor.Dashboard.open
import com.selnotor.Login.LoginActivity
import com.selnotor.PLAYER_PASSWORD
import com.selnotor.PLAYER_PHONE
import com.selnotor.R
import com.selnotor.Utils.WebViewActivity
import com.selnotor.rows
import com.selnotor.signIn
import com.selnotor.waitFor
import com.selnotor.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(AppRunner::class)
class SideMenuScreensTest {

    @Before
    fun reset() = Server.reset()

    /**
     * Reads a TextView's text under any view, either a whole window or a single list row.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun profileLoadsAndSavesNameAndEmail() {
        // The lambda holds the screen back until the server's name has been bound into the field.
        val a = open(MyProfile::class.java) { text(it.window.decorView, R.id.name) == "Ravi Kumar" }
        assertEquals("ravi@service.example", text(a.window.decorView, R.id.email))
        assertEquals(PLAYER_PHONE, text(a.window.decorView, R.id.number))
        val name = a.findViewById<EditText>(R.id.name)
        val email = a.findViewById<EditText>(R.id.email)

        // A single space counts as an empty name.
        name.setText(" ")
        a.findViewById<View>(R.id.submit).performClick()
        assertTrue(texts(a).contains("Enter name"))
        name.setText("Ravi K")
        email.setText("")
        a.findViewById<View>(R.id.submit).performClick()
        assertTrue(texts(a).contains("Enter email Id"))

        email.setText("ravi.k@service.example")
        a.findViewById<View>(R.id.submit).performClick()
        waitFor("the update") { texts(a).contains("Profile updated successfully") }
        // A fresh MyProfile shows the new values only if they came back from the server, not from
        // the edited fields.
        val again = Robolectric.buildActivity(MyProfile::class.java).setup().get()
        waitFor("the profile") { text(again.window.decorView, R.id.name) == "Ravi K" }
        assertEquals("ravi.k@service.example", text(again.window.decorView, R.id.email))
    }

    @Test
    fun changedPasswordLogsInAndTheOldOneFails() {
        val a = open(Chang_Password::class.java)
        // Sets all three fields on every call, so each case below starts from known text.
        fun submit(old: String, new: String, confirm: String) {
            a.findViewById<EditText>(R.id.oldpass).setText(old)
            a.findViewById<EditText>(R.id.newpass).setText(new)
            a.findViewById<EditText>(R.id.confpass).setText(confirm)
            a.findViewById<View>(R.id.submit).performClick()
        }
        // Each empty field gets an error on that field. The mismatch and the wrong old password
        // show as visible text instead, and the wrong old password shows only after a server
        // reply.
        submit("", "secret99", "secret99")
        assertEquals("Enter old password", a.findViewById<EditText>(R.id.oldpass).error.toString())
        submit(PLAYER_PASSWORD, "", "secret99")
        assertEquals("Enter new password", a.findViewById<EditText>(R.id.newpass).error.toString())
        submit(PLAYER_PASSWORD, "secret99", "")
        assertEquals("Enter confirm password", a.findViewById<EditText>(R.id.confpass).error.toString())
        submit(PLAYER_PASSWORD, "secret99", "secret98")
        assertTrue(texts(a).contains("Password does not match"))
        submit("wrong123", "secret99", "secret99")
        waitFor("the refusal") { texts(a).contains("Old password is incorrect") }

        submit(PLAYER_PASSWORD, "secret99", "secret99")
        waitFor("the change") { texts(a).contains("Password changed successfully") }
        // The success dialog's yes button leads to LoginActivity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        // The old password is now refused and the new one signs in.
        assertEquals("Incorrect password", loginRefused(PLAYER_PHONE, PLAYER_PASSWORD))
        assertEquals(MainDashboard::class.java.name, signIn(PLAYER_PHONE, "secret99").component!!.className)
    }

    @Test
    fun noticeListsTheServersNotices() {
        // The screen counts as ready once the list holds the three seeded notices.
        val a = open(Notice::class.java) { it.findViewById<ViewGroup>(R.id.noticerv).childCount == 3 }
        val welcome = rows(a.findViewById(R.id.noticerv)).first { text(it, R.id.notice_title) == "Welcome to Selnotor" }
        assertTrue(text(welcome, R.id.notice_content).startsWith("Deposits are credited instantly"))
        // The expected date is worked out at run time as today's date in dd-MM-yyyy, followed by
        // the seeded time.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        assertEquals("$today 09:00 AM", text(welcome, R.id.notice_date))
    }

    @Test
    fun contactUsShowsTheServersContactsAndOpensThem() {
        val a = Robolectric.buildActivity(ContactUs::class.java).setup().get()
        waitFor("the contacts") { text(a.window.decorView, R.id.call) == "Call us at 919812300002" }
        assertEquals("Whatsapp us at 919812300001", text(a.window.decorView, R.id.whatsapp))
        assertEquals("Email us at support@service.example", text(a.window.decorView, R.id.email))

        // Each contact starts its own Intent: a dial with a tel: URI, a wa.me link, and a chooser
        // whose EXTRA_INTENT is a mailto: SENDTO.
        a.findViewById<View>(R.id.call).performClick()
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:919812300002", dial.action to dial.dataString)
        a.findViewById<View>(R.id.whatsapp).performClick()
        assertEquals("https://wa.me/919812300001", shadowOf(a).nextStartedActivity.dataString)
        a.findViewById<View>(R.id.email).performClick()
        val mail = shadowOf(a).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:support@service.example", mail.action to mail.dataString)
    }

    @Test
    fun enquiryRefusesAnEmptyMessageAndConfirmsAWrittenOne() {
        val a = Robolectric.buildActivity(Enquiry::class.java).setup().get()
        a.findViewById<View>(R.id.submit).performClick()
        assertTrue(texts(a).contains("Enter Message"))
        // An empty message keeps the screen open, while a written one finishes it after the
        // confirmation.
        assertFalse(a.isFinishing)
        a.findViewById<EditText>(R.id.enquiry).setText("When are withdrawals paid?")
        a.findViewById<View>(R.id.submit).performClick()
        assertTrue(texts(a).contains("Enquiry Submitted Successfully"))
        assertTrue(a.isFinishing)
    }

    @Test
    fun chartLoadsOnlyFromAnAllowedHost() {
        fun chart(url: String?) = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent().putExtra("chart_url", url)).setup().get()
        // The link reaches WebViewActivity in the "chart_url" extra.
        val shown = chart("https://chartsite.example/panel/kalyan")
        assertEquals("https://chartsite.example/panel/kalyan",
            shadowOf(shown.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertFalse(shown.isFinishing)

        // Here the allowed host is only the start of a longer host name, and it is refused. The
        // activity finishes without loading anything. A missing extra is refused with its own
        // toast.
        val refused = chart("https://chartsite.example.evil.example/panel")
        assertNull(shadowOf(refused.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("URL not allowed", ShadowToast.getTextOfLatestToast())
        assertTrue(refused.isFinishing)
        assertTrue(chart(null).isFinishing)
        assertEquals("URL is empty", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun gameRatesAndHowToPlayGoBack() {
        // Both screens are built the same way, and their back button finishes them.
        for (screen in listOf(GameRates::class.java, HowToPlay::class.java)) {
            val a = Robolectric.buildActivity(screen).setup().get()
            a.findViewById<View>(R.id.backbtn).performClick()
            assertTrue(a.isFinishing)
        }
    }
}

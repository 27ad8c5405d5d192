package com.selnotor.SideBarActivity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.selnotor.AppRunner
import com.selnotor.DEMO_PASSWORD
import com.selnotor.DEMO_PHONE
import com.selnotor.Dashboard.MainDashboard
import com.selnotor.R
import com.selnotor.signIn
import com.selnotor.waitFor
import com.selnotor.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.Server

/** DemoProfile, as DemoDashboard's drawer opens it. */
@RunWith(AppRunner::class)
class DemoProfileTest {

    @Before
    fun setUp() = Server.reset()

    private fun profile(): DemoProfile {
        val profile = Robolectric.buildActivity(DemoProfile::class.java).setup().get()
        waitFor("the profile") { field(profile, R.id.name).text.isNotEmpty() }
        return profile
    }

    private fun field(profile: DemoProfile, id: Int) = profile.findViewById<EditText>(id)

    private fun shows(profile: DemoProfile, text: String) = texts(profile.window.decorView).contains(text)

    @Test
    fun job7_loadsNameAndEmailAndUpdatesThem() {
        signIn(DEMO_PHONE, DEMO_PASSWORD)
        val profile = profile()
        assertEquals(listOf("Demo User", "demo@service.example", DEMO_PHONE),
            listOf(R.id.name, R.id.email, R.id.number).map { field(profile, it).text.toString() })

        field(profile, R.id.name).setText("Asha Demo")
        field(profile, R.id.email).setText("asha@service.example")
        profile.findViewById<View>(R.id.submit).performClick()
        waitFor("the update") { shows(profile, "Profile updated successfully") }

        val again = profile()
        assertEquals(listOf("Asha Demo", "asha@service.example"),
            listOf(R.id.name, R.id.email).map { field(again, it).text.toString() })
    }

    @Test
    fun anEmptyNameOrEmailIsRefusedAndNotSent() {
        signIn(DEMO_PHONE, DEMO_PASSWORD)
        val profile = profile()
        field(profile, R.id.name).setText("   ")
        profile.findViewById<View>(R.id.submit).performClick()
        assertTrue(shows(profile, "Enter name"))
        field(profile, R.id.name).setText("Asha Demo")
        field(profile, R.id.email).setText("")
        profile.findViewById<View>(R.id.submit).performClick()
        assertTrue(shows(profile, "Enter email Id"))

        assertEquals("Demo User", field(profile(), R.id.name).text.toString())
    }

    @Test
    fun job6_anAccountThatIsNoLongerADemoIsSentToMainDashboard() {
        signIn() // the regular account: the server answers user_demo "0"
        val profile = Robolectric.buildActivity(DemoProfile::class.java).setup().get()
        var next: Intent? = null
        waitFor("the account check") { next = shadowOf(profile).nextStartedActivity; next != null }
        assertEquals(MainDashboard::class.java.name, next!!.component!!.className)
        assertTrue(profile.isFinishing)
    }
}

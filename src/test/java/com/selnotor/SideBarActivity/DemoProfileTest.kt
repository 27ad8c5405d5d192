/*
 * Checks DemoProfile for the signed-in demo account. The screen loads name, email and number from
 * the server, saves edits, and refuses a blank name or email before sending anything. Each look at
 * the profile builds a new activity and waits until its name field has text. A reload therefore
 * shows what the server now holds, not what was typed on the old screen.
 */
package com.selnotor.SideBarActivity

import android.view.View
import android.widget.EditText
import com.selnotor.AppRunner
import com.selnotor.DEMO_PASSWORD
import com.selnotor.DEMO_PHONE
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
import standin.server.Server

/** DemoProfile, as DemoDashboard's drawer opens it. */
@RunWith(AppRunner::class)
class DemoProfileTest {

    @Before
    fun setUp() = Server.reset()

    private fun profile(): DemoProfile {
        val profile = Robolectric.buildActivity(DemoProfile::class.java).setup().get()
        // An empty name field means the profile reply has not arrived yet.
        waitFor("the profile") { field(profile, R.id.name).text.isNotEmpty() }
        return profile
    }

    private fun field(profile: DemoProfile, id: Int) = profile.findViewById<EditText>(id)

    @Test
    fun loadsNameAndEmailAndUpdatesThem() {
        signIn(DEMO_PHONE, DEMO_PASSWORD)
        val profile = profile()
        // The number shown is the phone the account signed in with.
        assertEquals(listOf("Demo User", "demo@service.example", DEMO_PHONE),
            listOf(R.id.name, R.id.email, R.id.number).map { field(profile, it).text.toString() })

        field(profile, R.id.name).setText("Asha Demo")
        field(profile, R.id.email).setText("asha@service.example")
        profile.findViewById<View>(R.id.submit).performClick()
        waitFor("the update") { texts(profile).contains("Profile updated successfully") }

        val again = profile()
        assertEquals(listOf("Asha Demo", "asha@service.example"),
            listOf(R.id.name, R.id.email).map { field(again, it).text.toString() })
    }

    @Test
    fun anEmptyNameOrEmailIsRefusedAndNotSent() {
        signIn(DEMO_PHONE, DEMO_PASSWORD)
        val profile = profile()
        // A name made only of spaces counts as empty.
        field(profile, R.id.name).setText("   ")
        profile.findViewById<View>(R.id.submit).performClick()
        assertTrue(texts(profile).contains("Enter name"))
        field(profile, R.id.name).setText("Asha Demo")
        field(profile, R.id.email).setText("")
        profile.findViewById<View>(R.id.submit).performClick()
        assertTrue(texts(profile).contains("Enter email Id"))

        // A fresh load still shows the seeded name, which proves neither refused submit reached
        // the server.
        assertEquals("Demo User", field(profile(), R.id.name).text.toString())
    }
}

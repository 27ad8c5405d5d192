/*
 * Drives DemoDashboard, DemoMainBazar and the demo drawer under AppRunner against the local
 * server, which Server.reset returns to its seed before each test. Each test first signs in
 * through LoginActivity so that a demo login is stored, then builds the dashboard directly and
 * waits for its market list to fill. Screens the dashboard starts are read back from Robolectric's
 * record of started intents rather than run, and DemoMainBazar is the only one built from its
 * intent. The last test uses the top-level open helper from MainDashboardTest in this package,
 * which signs in with the regular account by default.
 */
package com.selnotor.Dashboard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.selnotor.AppRunner
import com.selnotor.DEMO_PASSWORD
import com.selnotor.DEMO_PHONE
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.Game.DemoMainBazar
import com.selnotor.Login.LoginActivity
import com.selnotor.R
import com.selnotor.SideBarActivity.Chang_Password
import com.selnotor.SideBarActivity.DemoProfile
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.awaitNext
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
import standin.server.Server

/** DemoDashboard, opened directly (as the host can) once signed in: markets, DemoMainBazar, drawer. */
@RunWith(AppRunner::class)
class DemoDashboardTest {

    /**
     * Restores the seed so that an account deleted by one test still exists for the next.
     */
    @Before
    fun setUp() = Server.reset()

    /**
     * signIn runs before the dashboard is built, so the dashboard starts with the demo login
     * already stored.
     */
    private fun dashboard(): DemoDashboard {
        signIn(DEMO_PHONE, DEMO_PASSWORD)
        val dashboard = Robolectric.buildActivity(DemoDashboard::class.java).setup().get()
        // The market list fills only after an HTTP reply, so setup alone is not enough; four rows
        // is the seed's market count.
        waitFor("the markets") { dashboard.findViewById<ViewGroup>(R.id.demorv).childCount == 4 }
        return dashboard
    }

    /**
     * Reads the i-th child of the market list, which works because the list's children are its
     * rows in order.
     */
    private fun row(activity: Activity, i: Int): View = activity.findViewById<ViewGroup>(R.id.demorv).getChildAt(i)

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Pops one recorded intent per call; if nothing was started, the null fails the non-null
     * return type at once.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun listsTheServersMarketsAndAMarketOpensDemoMainBazarWithItsTitleAndChart() {
        val dashboard = dashboard()
        assertEquals(listOf("Sridevi Day", "Time Bazar", "Kalyan", "Main Bazar"),
            (0 until 4).map { text(row(dashboard, it), R.id.gamename) })
        // Row 0 is a closed market, which shows its result together with a close label.
        assertEquals("123-68-459", text(row(dashboard, 0), R.id.gameresult))
        assertEquals("Market Close", text(row(dashboard, 0), R.id.marketopenclose))

        // Even a closed market opens.
        row(dashboard, 0).performClick()
        // Built from the intent the click recorded, so what the bazar shows depends only on what
        // the dashboard put into that intent.
        val bazar = Robolectric.buildActivity(DemoMainBazar::class.java, started(dashboard)).setup().get()
        assertEquals("Sridevi Day", bazar.findViewById<TextView>(R.id.gamename).text.toString())
        // Robolectric's WebView shadow records the last URL loaded, which here is the market's
        // chart page.
        assertEquals("https://chartsite.example/panel/sridevi-day",
            shadowOf(bazar.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun theDrawerOpensProfileAndChangePasswordSharesRatesAndLogsOut() {
        val dashboard = dashboard()
        // open_header opens the drawer from the start edge; picking a row closes it again, as the
        // check after the profile row shows.
        dashboard.findViewById<View>(R.id.open_header).performClick()
        assertTrue(dashboard.findViewById<DrawerLayout>(R.id.demo_drawer_layout).isDrawerOpen(GravityCompat.START))

        dashboard.findViewById<View>(R.id.profile_cl).performClick()
        assertEquals(DemoProfile::class.java.name, started(dashboard).component!!.className)
        assertFalse(dashboard.findViewById<DrawerLayout>(R.id.demo_drawer_layout).isDrawerOpen(GravityCompat.START))
        dashboard.findViewById<View>(R.id.changepass_cl).performClick()
        assertEquals(Chang_Password::class.java.name, started(dashboard).component!!.className)

        // Share and rate use the server's app settings; share does nothing until the account check brings them.
        var chooser: Intent? = null
        // The click is repeated inside waitFor because share starts nothing until the settings
        // reply has been handled; the first click that records a chooser ends the wait.
        waitFor("the app settings") {
            dashboard.findViewById<View>(R.id.sharefrind_cl).performClick()
            chooser = shadowOf(dashboard).nextStartedActivity
            chooser != null
        }
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        val share = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Play Selnotor and win big! Download the app: https://service.example/download/selnotor.apk",
            share.getStringExtra(Intent.EXTRA_TEXT))
        dashboard.findViewById<View>(R.id.rateapp_cl).performClick()
        assertEquals("https://service.example/download/selnotor.apk", started(dashboard).dataString)

        dashboard.findViewById<View>(R.id.logout_cl).performClick()
        // Answering no must leave the screen open; only yes starts LoginActivity, finishes the
        // dashboard and clears the stored API key.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.noButton).performClick()
        assertFalse(dashboard.isFinishing)
        dashboard.findViewById<View>(R.id.logout_cl).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        assertEquals(LoginActivity::class.java.name, started(dashboard).component!!.className)
        assertTrue(dashboard.isFinishing)
        assertEquals("", SharedPrefUtils.getApikey(dashboard))
    }

    @Test
    fun deletingTheAccountClearsTheSessionAndTheServerNoLongerLogsItIn() {
        val dashboard = dashboard()
        // Deleting waits on a server reply, so the next screen is awaited, and the success message
        // is looked for anywhere under the decor view.
        dashboard.findViewById<View>(R.id.delacc_cl).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        assertEquals(LoginActivity::class.java.name, dashboard.awaitNext().component!!.className)
        assertTrue(texts(dashboard.window.decorView).contains("Account deleted successfully"))
        assertEquals("", SharedPrefUtils.getApikey(dashboard))

        // A fresh login with the deleted demo account must be refused with the server's message
        // and must open nothing.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.userephone).text = DEMO_PHONE
        login.findViewById<TextView>(R.id.userpassword).text = DEMO_PASSWORD
        login.findViewById<View>(R.id.btn_login).performClick()
        waitFor("the refusal") { texts(login.window.decorView).contains("User not registered") }
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun anAccountThatIsNoLongerADemoIsSentFromTheDemoScreensToMainDashboard() {
        // The regular account: the server answers user_demo "0".
        for (screen in listOf(DemoDashboard::class.java, DemoProfile::class.java, MainActivity::class.java)) {
            // The screen's name is the assert message; each screen counts as ready once it has
            // finished itself, and the intent it started must be MainDashboard.
            val a = open(screen) { it.isFinishing }
            assertEquals(screen.name, MainDashboard::class.java.name, started(a).component!!.className)
        }
    }
}

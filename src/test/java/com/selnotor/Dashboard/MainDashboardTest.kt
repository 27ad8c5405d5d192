/*
 * Exercises MainDashboard, the screens reached from its drawer and bottom bar, and the redirect of
 * the demo account away from regular screens, against the local server, which is reset before each
 * test. Three top-level helpers are also used by DemoDashboardTest in the same package. labelled
 * finds a view by its exact text. open signs in, builds a screen, then runs the main looper until
 * a condition holds. loginRefused tries a login that must fail. Most tests click a control and
 * then pop Robolectric's record of started intents to check which screen the app asked for,
 * without running that screen.
 */
package com.selnotor.Dashboard

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.os.VibratorManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selnotor.AppRunner
import com.selnotor.DEMO_PASSWORD
import com.selnotor.DEMO_PHONE
import com.selnotor.DemoGrocery.Home.MainActivity
import com.selnotor.GaliDesawar.GaliDesawar
import com.selnotor.GaliDesawar.GaliDesawarAddBid
import com.selnotor.GaliDesawar.GaliDesawarGame
import com.selnotor.Game.MainBazar
import com.selnotor.Game.MainBidHistory
import com.selnotor.Game.MainWinHistory
import com.selnotor.Login.LoginActivity
import com.selnotor.PLAYER_PASSWORD
import com.selnotor.PLAYER_PHONE
import com.selnotor.R
import com.selnotor.SideBarActivity.Chang_Password
import com.selnotor.SideBarActivity.ContactUs
import com.selnotor.SideBarActivity.Enquiry
import com.selnotor.SideBarActivity.GameRates
import com.selnotor.SideBarActivity.HowToPlay
import com.selnotor.SideBarActivity.MyProfile
import com.selnotor.SideBarActivity.Notice
import com.selnotor.Starline.Starline
import com.selnotor.Starline.StarlineGame
import com.selnotor.Utils.SharedPrefUtils
import com.selnotor.Utils.WebViewActivity
import com.selnotor.Wallet.Add_Cash
import com.selnotor.Wallet.Wallet
import com.selnotor.Wallet.Wallet_History
import com.selnotor.Wallet.Withdraw_Cash
import com.selnotor.awaitNext
import com.selnotor.language.LanguageActivity
import com.selnotor.rows
import com.selnotor.signIn
import com.selnotor.texts
import com.selnotor.waitFor
import com.selnotor.waitForReplies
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

/** The view showing exactly this text under root. */
fun labelled(root: View, text: String): TextView {
    // Depth-first: returns the first TextView, in child order, whose whole text equals text; the
    // match is exact, so extra spaces or a different case are not found.
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) {
        // A child subtree without a match throws, and the throw is caught here so the search moves
        // on to the next child; the exception escapes only when nothing under root matches.
        try { return labelled(root.getChildAt(i), text) } catch (_: NoSuchElementException) {}
    }
    // Reached for a non-matching leaf as well, which is what lets the caller's catch skip it.
    throw NoSuchElementException(text)
}

/** Starts the screen with the session of signIn(phone, password) and waits for [ready]. */
fun <T : Activity> open(cls: Class<T>, phone: String = PLAYER_PHONE, password: String = PLAYER_PASSWORD,
                        ready: (T) -> Boolean = { true }): T {
    // The intent that signIn returns is dropped; cls is built instead with an empty Intent and
    // finds the login that signIn left behind.
    signIn(phone, password)
    val activity = Robolectric.buildActivity(cls, Intent()).setup().get()
    // ready is polled after each run of the main looper, so it can test views that are filled from
    // HTTP replies; the default accepts at once.
    waitFor { ready(activity) }
    return activity
}

/** Logs in on LoginActivity and returns the message it shows, failing if a screen opens. */
fun loginRefused(phone: String, password: String): String {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<TextView>(R.id.userephone).text = phone
    login.findViewById<TextView>(R.id.userpassword).text = password
    login.findViewById<View>(R.id.btn_login).performClick()
    // Texts are counted before the wait, so a refusal shows up as a new visible text, for example
    // a Snackbar; a started screen also ends the wait, so the assertNull below fails instead of
    // timing out.
    val before = texts(login)
    waitFor("the refusal") { texts(login).size > before.size || shadowOf(login).peekNextStartedActivity() != null }
    assertNull(shadowOf(login).nextStartedActivity)
    // Takes the last text in view order, which is the bar added after the layout.
    return texts(login).last()
}

@RunWith(AppRunner::class)
class MainDashboardTest {

    @Before
    fun reset() = Server.reset()

    /**
     * Ready once the wallet shows the seed's balance of 5000 and the market list has its four
     * rows, both of which are filled only after replies arrive.
     */
    private fun dashboard() = open(MainDashboard::class.java) {
        it.findViewById<TextView>(R.id.wallet_amount).text.toString() == "5000" &&
            it.findViewById<ViewGroup>(R.id.GameRV).childCount == 4
    }

    /**
     * Picks a market row by its exact name; first throws NoSuchElementException if no row has that
     * name.
     */
    private fun market(a: MainDashboard, name: String): View =
        rows(a.findViewById(R.id.GameRV)).first { it.findViewById<TextView>(R.id.gamename).text.toString() == name }

    /**
     * Returns null when nothing was started, which the assertNull checks rely on; each call
     * consumes one intent.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity

    @Test
    fun dashboardShowsWalletBannersAndMarketsAndOpensThem() {
        val a = dashboard()
        // Collects every ImageView with the banner id inside the slider, however deeply the slider
        // nests its pages.
        val banners = ArrayList<ImageView>()
        fun collect(v: View) {
            if (v.id == R.id.myimage) banners.add(v as ImageView)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(a.findViewById(R.id.image_slider))
        assertEquals(3, banners.size)
        // The banners start out as the placeholder drawable and change once their images load, so
        // this waits until none is still made from that resource.
        waitFor("the banners") { banners.all { shadowOf(it.drawable).createdFromResId != R.drawable.placeholder } }

        // The seed's Sridevi Day closes at 00:00:00, Time Bazar in 2 h (at 23:59:59 at the latest).
        val closed = market(a, "Sridevi Day")
        val running = market(a, "Time Bazar")
        assertEquals("Closed for Today", closed.findViewById<TextView>(R.id.marketopenclose).text.toString())
        assertEquals("Market is Running", running.findViewById<TextView>(R.id.marketopenclose).text.toString())

        // A running market opens MainBazar with its name as an extra and stores its game id, 2 for
        // Time Bazar.
        running.findViewById<View>(R.id.listitem_cl).performClick()
        val bazar = started(a)
        assertEquals(MainBazar::class.java.name, bazar.component!!.className)
        assertEquals("Time Bazar", bazar.getStringExtra("Gamename"))
        assertEquals("2", SharedPrefUtils.getGameId(a))

        // A closed market starts nothing; it vibrates and animates its row instead.
        closed.findViewById<View>(R.id.listitem_cl).performClick()
        val vibrator = a.getSystemService(VibratorManager::class.java).defaultVibrator
        assertTrue(shadowOf(vibrator).isVibrating)
        assertTrue(closed.animation != null)
        assertNull(started(a))

        // The chart icon works even on a closed market, opening WebViewActivity with that market's
        // chart URL.
        closed.findViewById<View>(R.id.imgchart).performClick()
        val chart = started(a)
        assertEquals(WebViewActivity::class.java.name, chart.component!!.className)
        assertEquals("https://chartsite.example/panel/sridevi-day", chart.getStringExtra("chart_url"))
    }

    @Test
    fun pullingTheListDownReloadsIt() {
        val a = dashboard()
        // Changes a server setting after the first load, so the WhatsApp number can show the new
        // value only if the pull sends a new request.
        Server.setSetting("whatsapp", "919800000099")
        val swipe = a.findViewById<View>(R.id.swipeRefresh)
        val t = SystemClock.uptimeMillis()
        // A down, two moves and an up at x 160, dragging from y 10 to y 300, all with one
        // timestamp, are dispatched as a finger pull on SwipeRefreshLayout.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f,
                MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 160f, y, 0))
        }
        waitFor("the reload") { a.findViewById<TextView>(R.id.whatsappTV).text.toString() == "919800000099" }
        // Also waits until the refresh indicator is switched off again.
        waitFor("the markets") { !(swipe as androidx.swiperefreshlayout.widget.SwipeRefreshLayout).isRefreshing }
    }

    @Test
    fun drawerAndBottomBarOpenTheScreensTheyName() {
        val a = dashboard()
        val drawer = a.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)
        val header = a.findViewById<View>(R.id.nav_view)
        // Maps each drawer label's string resource to the screen it must start; the labels are
        // read through getString, so the test follows the current locale's text.
        val rows = mapOf(
            R.string.menu_my_profile to MyProfile::class.java, R.string.menu_wallet to Wallet::class.java,
            R.string.menu_add_point to Add_Cash::class.java, R.string.menu_withdraw_points to Withdraw_Cash::class.java,
            R.string.menu_bid_history to MainBidHistory::class.java, R.string.menu_win_history to MainWinHistory::class.java,
            R.string.menu_game_rates to GameRates::class.java, R.string.menu_how_to_play to HowToPlay::class.java,
            R.string.menu_notice to Notice::class.java, R.string.menu_enquiry to Enquiry::class.java,
            R.string.menu_contact_us to ContactUs::class.java, R.string.menu_change_password to Chang_Password::class.java,
            R.string.menu_language to LanguageActivity::class.java)
        // The drawer is reopened for every row, because picking a row closes it, as the last check
        // in the loop asserts.
        for ((label, screen) in rows) {
            a.findViewById<View>(R.id.open_header).performClick()
            assertTrue(drawer.isDrawerOpen(android.view.Gravity.START))
            (labelled(header, a.getString(label)).parent as View).performClick()
            // The label is the assert message, so a failure names the row; the click went to the
            // label's parent, the view this test treats as the row.
            assertEquals(a.getString(label), screen.name, started(a).component!!.className)
            assertFalse(drawer.isDrawerOpen(android.view.Gravity.START))
        }
        // Bottom bar items need no open drawer and are matched the same way, by clicking their
        // text's parent.
        val bar = a.findViewById<View>(R.id.bottom_nav_container)
        for ((label, screen) in mapOf(R.string.nav_my_bids to MainBidHistory::class.java,
                R.string.nav_passbook to Wallet_History::class.java, R.string.nav_wallet to Wallet::class.java,
                R.string.nav_game_rate to GameRates::class.java)) {
            (labelled(bar, a.getString(label)).parent as View).performClick()
            assertEquals(a.getString(label), screen.name, started(a).component!!.className)
        }

        (labelled(header, a.getString(R.string.menu_share_with_friends)).parent as View).performClick()
        // Share starts a chooser that wraps ACTION_SEND; only the opening of the text is compared.
        val share = started(a).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Play Selnotor and win big!"))
        (labelled(header, a.getString(R.string.menu_rate_app)).parent as View).performClick()
        // Rate starts an intent whose data is the app's download address.
        assertEquals("https://service.example/download/selnotor.apk", started(a).dataString)
    }

    @Test
    fun languageComesBackToTheDashboard() {
        val a = dashboard()
        (labelled(a.findViewById(R.id.nav_view), a.getString(R.string.menu_language)).parent as View).performClick()
        // LanguageActivity is built from the intent the dashboard recorded; choosing English must
        // start MainDashboard and finish the language screen.
        val language = Robolectric.buildActivity(LanguageActivity::class.java, started(a)).setup().get()
        language.findViewById<View>(R.id.btnEnglish).performClick()
        assertEquals(MainDashboard::class.java.name, started(language).component!!.className)
        assertTrue(language.isFinishing)
    }

    @Test
    fun logoutAsksFirstAndClearsTheSession() {
        val a = dashboard()
        val logout = labelled(a.findViewById(R.id.nav_view), a.getString(R.string.menu_logout)).parent as View
        logout.performClick()
        // No leaves the stored user id, 2 for the regular account, untouched and starts nothing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.noButton).performClick()
        assertNull(started(a))
        assertFalse(a.isFinishing)
        assertEquals("2", SharedPrefUtils.getUserid(a))

        logout.performClick()
        // Yes returns to login, finishes the dashboard and clears both the API key and the user
        // id.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        assertEquals(LoginActivity::class.java.name, started(a).component!!.className)
        assertTrue(a.isFinishing)
        assertEquals("", SharedPrefUtils.getApikey(a))
        assertEquals("", SharedPrefUtils.getUserid(a))
    }

    @Test
    fun deletingTheAccountEndsItsLogin() {
        val a = dashboard()
        val delete = labelled(a.findViewById(R.id.nav_view), a.getString(R.string.menu_delete_my_account)).parent as View
        delete.performClick()
        // No keeps the account; after yes, the login screen opens only once the server replies,
        // hence awaitNext.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.noButton).performClick()
        assertNull(started(a))

        delete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesButton).performClick()
        assertEquals(LoginActivity::class.java.name, a.awaitNext().component!!.className)
        assertEquals("", SharedPrefUtils.getUserid(a))
        // The server has dropped the account, so a new login with it is refused with this message.
        assertEquals("User not registered", loginRefused(PLAYER_PHONE, PLAYER_PASSWORD))
    }

    @Test
    fun demoAccountIsSentToTheGroceryShopOnce() {
        // Each of these regular screens, opened with the demo login, must finish itself after
        // starting the grocery MainActivity.
        for (screen in listOf(MainDashboard::class.java, MyProfile::class.java, Chang_Password::class.java, Notice::class.java,
                Starline::class.java, StarlineGame::class.java, GaliDesawar::class.java, GaliDesawarGame::class.java, GaliDesawarAddBid::class.java)) {
            val a = open(screen, DEMO_PHONE, DEMO_PASSWORD) { it.isFinishing }
            assertEquals(screen.name, MainActivity::class.java.name, started(a).component!!.className)
            // Screens that check the account in onCreate and again in onStart get two replies.
            waitForReplies()
            // With every reply handled, no second start may be recorded, so the redirect happens
            // once per screen even when the account is checked twice.
            assertNull(screen.name, started(a))
        }
    }
}

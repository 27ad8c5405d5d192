/*
 * Checks the language picker. A tap saves the language as a two-letter code and marks that card on
 * the next visit. The picker then moves on, to registration at first start or back to the
 * dashboard when the intent says it came from there. A last test requires every translatable
 * string to differ from English in each of four languages; it reads values/strings.xml by a path
 * relative to the working directory.
 */
package com.selnotor.language

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import com.selnotor.AppRunner
import com.selnotor.Dashboard.MainDashboard
import com.selnotor.Login.ChangePassword
import com.selnotor.Login.ForgotPass_OTP
import com.selnotor.Login.Forgot_Password
import com.selnotor.Login.LoginActivity
import com.selnotor.Login.OTP_Activity
import com.selnotor.Login.RegisterActivity
import com.selnotor.R
import com.selnotor.Utils.SharedPrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.Server
import java.io.File
import java.util.Locale

@RunWith(AppRunner::class)
class LanguageActivityTest {

    @Before
    fun reset() = Server.reset()

    /**
     * True when the card's foreground was inflated from bg_card_selected, as recorded by
     * Robolectric's drawable shadow.
     */
    private fun highlighted(screen: Activity, card: Int) =
        shadowOf(screen.findViewById<View>(card).foreground).createdFromResId == R.drawable.bg_card_selected

    @Test
    fun choosingHindiSavesAndHighlightsItAndTheNextScreensShowInHindi() {
        val start = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        start.findViewById<View>(R.id.btnHindi).performClick()
        assertEquals("hi", SharedPrefUtils.getLanguage(start))
        assertTrue(start.isFinishing)
        val next = shadowOf(start).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, next.component!!.className)

        val again = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertTrue(highlighted(again, R.id.btnHindi))
        assertFalse(highlighted(again, R.id.btnEnglish))

        // Builds the given screen with the given intent and returns one view's text; the register
        // screen gets the very intent the picker started.
        fun button(type: Class<out Activity>, id: Int, intent: Intent = Intent()) =
            Robolectric.buildActivity(type, intent).setup().get().findViewById<TextView>(id).text.toString()
        // Each later screen, whether or not the picker started it, shows the saved Hindi choice.
        assertEquals("रजिस्टर करें", button(RegisterActivity::class.java, R.id.btn_register, next))
        assertEquals("सत्यापित करें", button(OTP_Activity::class.java, R.id.verify_otp))
        assertEquals("लॉगिन", button(LoginActivity::class.java, R.id.btn_login))
        assertEquals("सबमिट करें", button(Forgot_Password::class.java, R.id.forgot_btn))
        assertEquals("सत्यापित करें", button(ForgotPass_OTP::class.java, R.id.verify_otp))
        assertEquals("पासवर्ड बदलें", button(ChangePassword::class.java, R.id.changepass_btn))
    }

    @Test
    fun openedFromTheDashboardItReturnsThere() {
        val start = Robolectric.buildActivity(LanguageActivity::class.java,
            Intent().putExtra("from", "dashboard")).setup().get()
        start.findViewById<View>(R.id.btnKannada).performClick()
        val next = shadowOf(start).nextStartedActivity
        assertEquals(MainDashboard::class.java.name, next.component!!.className)
        // Masked, so other flags on the intent don't fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertEquals("kn", SharedPrefUtils.getLanguage(start))
    }

    @Test
    fun everyTextStringHasItsFourTranslations() {
        val strings = File("src/main/res/values/strings.xml").readText()
        val app = RuntimeEnvironment.getApplication()
        // Resolves one string under a copy of the app's configuration with only the locale
        // changed.
        fun text(lang: String, id: Int) = app.createConfigurationContext(
            Configuration(app.resources.configuration).apply { setLocale(Locale(lang)) }).getString(id)
        for (field in R.string::class.java.fields) {
            // Fields with no declaration in this file are skipped; the group captures
            // translatable="false" only when it directly follows the name.
            val declared = Regex("<string name=\"${field.name}\"( translatable=\"false\")?").find(strings) ?: continue
            if (declared.groupValues[1].isNotEmpty()) continue
            for (lang in listOf("hi", "gu", "te", "kn"))
                // A translation equal to the English text fails, and the message names the string
                // and the language.
                assertNotEquals("${field.name} in $lang", text("en", field.getInt(null)), text(lang, field.getInt(null)))
        }
    }
}

/*
 * Base for activities that need the user's saved language and the BaseView snackbars.
 * attachBaseContext wraps the incoming context in one set to the language from SharedPrefUtils
 * before anything loads resources, and both snackbar methods share one helper that shows a short
 * coloured bar at the top of the screen.
 */
package com.selnotor.Utils

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.selnotor.R
import java.util.Locale
import androidx.core.view.WindowInsetsCompat

abstract class BaseActivity : AppCompatActivity(), BaseView {

    /**
     * Runs before onCreate, so strings and layouts the activity inflates later come from the
     * localized context.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang = SharedPrefUtils.getLanguage(newBase)
        val localizedContext = updateLanguageContext(newBase, lang)
        super.attachBaseContext(localizedContext)
    }

    private fun updateLanguageContext(context: Context, languageCode: String?): Context {
        val code = if (languageCode.isNullOrEmpty()) "en" else languageCode
        val locale = Locale(code)
        // Also changes the process-wide default locale, which affects date and number formatting
        // elsewhere in the app.
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // Right-to-left languages also flip the layout direction.
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }

    override fun showSnackBarRed(msg: String) {
        showCustomSnackbar(msg, R.color.red)
    }

    override fun showSnackBarGreen(msg: String) {
        showCustomSnackbar(msg, R.color.green)
    }

    /** Shared helper — shows a snackbar pinned just below the status bar. */
    private fun showCustomSnackbar(message: String, colorResId: Int) {
        if (message.isBlank()) return
        val root = findViewById<android.view.View>(android.R.id.content) ?: return
        val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_SHORT)
            .setBackgroundTint(ContextCompat.getColor(this, colorResId))
        val snackView = snackbar.view
        // The cast yields null when the snackbar's parent uses other params; it then keeps its
        // default bottom position.
        val params = snackView.layoutParams as? android.widget.FrameLayout.LayoutParams
        if (params != null) {
            params.gravity = Gravity.TOP
            // Insets can be missing before the view is attached, giving a 0 margin; a 24 px status
            // bar inset gives topMargin 24.
            val statusBarHeight = ViewCompat.getRootWindowInsets(root)
                ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
            params.topMargin = statusBarHeight
            snackView.layoutParams = params
        }
        snackbar.show()
    }
}

/*
 * Lets the user pick one of five app languages from a row of cards, marking the chosen card and
 * saving the choice. On open it reads the saved code from SharedPrefUtils and outlines the
 * matching card. A tap re-outlines the cards, sets the default Locale and the resources
 * configuration to that code, saves it, then moves on to MainDashboard or RegisterActivity
 * depending on the "from" extra, and finishes itself.
 */
package com.selnotor.language

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.selnotor.Dashboard.MainDashboard
import com.selnotor.Login.RegisterActivity
import com.selnotor.R
import com.selnotor.Utils.SharedPrefUtils
import java.util.Locale

class LanguageActivity : AppCompatActivity() {

    private lateinit var btnEnglish: CardView
    private lateinit var btnHindi: CardView
    private lateinit var btnGujarati: CardView
    private lateinit var btnTelugu: CardView
    private lateinit var btnKannada: CardView

    /**
     * Only the exact value "dashboard" changes where a tap leads; null or any other value sends
     * the user to RegisterActivity.
     */
    private var comingFrom: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)

        comingFrom = intent.getStringExtra("from")

        btnEnglish = findViewById(R.id.btnEnglish)
        btnHindi = findViewById(R.id.btnHindi)
        btnGujarati = findViewById(R.id.btnGujarati)
        btnTelugu = findViewById(R.id.btnTelugu)
        btnKannada = findViewById(R.id.btnKannada)


        val savedLang = SharedPrefUtils.getLanguage(this)
        // A null or unrecognised saved code matches no branch below, so every card keeps the
        // normal border.
        highlightSelectedLanguage(savedLang)

        btnEnglish.setOnClickListener { changeLanguage("en") }
        btnHindi.setOnClickListener { changeLanguage("hi") }
        btnGujarati.setOnClickListener { changeLanguage("gu") }
        btnTelugu.setOnClickListener { changeLanguage("te") }
        btnKannada.setOnClickListener { changeLanguage("kn") }
    }

    private fun highlightSelectedLanguage(langCode: String?) {
        // Resetting first keeps at most one card outlined after any call.
        resetBorders()
        when (langCode) {
            "en" -> applyBorder(btnEnglish)
            "hi" -> applyBorder(btnHindi)
            "gu" -> applyBorder(btnGujarati)
            "te" -> applyBorder(btnTelugu)
            "kn" -> applyBorder(btnKannada)
        }
    }

    private fun applyBorder(card: CardView) {
        card.foreground = ContextCompat.getDrawable(this, R.drawable.bg_card_selected)
    }

    private fun resetBorders() {
        val cards = arrayOf(btnEnglish, btnHindi, btnGujarati, btnTelugu, btnKannada)
        for (card in cards) {
            card.foreground = ContextCompat.getDrawable(this, R.drawable.bg_card_normal)
        }
    }

    private fun changeLanguage(langCode: String) {

        highlightSelectedLanguage(langCode)

        val locale = Locale(langCode)
        Locale.setDefault(locale)

        val config = Configuration()
        config.locale = locale

        // For "te", the locale becomes Locale("te"), so screens started after this step load their
        // strings for that language.
        resources.updateConfiguration(config, resources.displayMetrics)

        SharedPrefUtils.setLanguage(this, langCode)

        if (comingFrom=="dashboard"){
            val intent = Intent(this, MainDashboard::class.java)
            // With CLEAR_TOP, an existing MainDashboard in the task has the activities above it
            // cleared.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }else{
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        // Runs on both paths, so back navigation does not return to this picker.
        finish()
    }
}

package com.selnotor.Game

import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.selnotor.R
import com.selnotor.Utils.BaseActivity
import com.selnotor.Utils.WebViewActivity.Companion.isAllowedUrl

/**
 * A demo market: its name and its chart, loaded the way WebViewActivity loads one.
 */
class DemoMainBazar : BaseActivity() {

    private lateinit var myWebView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demo_main_bazar)

        // Both extras come from DemoDashboard.Dashdata.
        findViewById<TextView>(R.id.gamename).text = intent.getStringExtra("Title") ?: ""
        findViewById<ImageView>(R.id.backbtn).setOnClickListener { finish() }
        myWebView = findViewById(R.id.webView)

        // Settings and the client are set before loadUrl below, so the first page load already
        // uses them.
        setupWebView()
        setupBackNavigation()

        val url = intent.getStringExtra("ChartUrl")
        // An empty or unlisted URL leaves the chart blank, while the title and back button stay.
        when {
            url.isNullOrEmpty() -> Toast.makeText(this, "URL is empty", Toast.LENGTH_SHORT).show()
            // The same isAllowedUrl check guards in-page navigation, so the first URL and later
            // links pass one list.
            isAllowedUrl(url) -> myWebView.loadUrl(url)
            else -> Toast.makeText(this, "URL not allowed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupWebView() {
        val settings: WebSettings = myWebView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        // With file and content access off, the page cannot read local files or content provider
        // data.
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        // An https chart page cannot pull in http subresources.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        myWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning true cancels the navigation, so links to unlisted hosts never load.
                return !isAllowedUrl(request.url.toString())
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Do NOT proceed with an invalid SSL cert.
                handler.cancel()
                // After cancel() the page stops loading, and the toast is the only sign of why.
                Toast.makeText(this@DemoMainBazar, "SSL Certificate Error", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setupBackNavigation() {
        // Back steps through the chart's own pages first, then closes the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (myWebView.canGoBack()) myWebView.goBack() else finish()
            }
        })
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy(), so myWebView must not be used after this line.
        myWebView.destroy()
        super.onDestroy()
    }
}

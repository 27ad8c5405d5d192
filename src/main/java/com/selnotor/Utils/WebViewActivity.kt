/*
 * Shows one web page, passed in the "chart_url" intent extra, in a WebView, but only when the
 * URL's host is on the allowedHosts list. onCreate must run initViews before setupWebView, because
 * setup reads the WebView's settings and the client callbacks use both lateinit views. The URL is
 * checked only after setup, and the activity shows a toast and finishes when the extra is missing,
 * empty or not allowed. The same isAllowedUrl check blocks link navigation to other hosts, and the
 * swipe spinner follows page start, finish and error. onDestroy tears the WebView down.
 */
package com.selnotor.Utils

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selnotor.R

class WebViewActivity : AppCompatActivity() {

    private lateinit var myWebView: WebView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // DemoMainBazar loads its charts through the same check.
    companion object {
        private val allowedHosts = setOf(
            "chartsite.example",
            "www.chartsite.example"
        )

        // ------------------------------------------------------------
        // URL whitelist check
        // ------------------------------------------------------------
        fun isAllowedUrl(url: String): Boolean {
            return try {
                val host = Uri.parse(url).host ?: return false
                allowedHosts.contains(host)
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        initViews()
        setupWebView()

        // The launching code must put the URL under exactly this extra key; any other key reaches
        // the "URL is empty" branch.
        val url = intent.getStringExtra("chart_url")

        if (!url.isNullOrEmpty()) {
            if (isAllowedUrl(url)) {
                myWebView.loadUrl(url)
            } else {
                Toast.makeText(this, "URL not allowed", Toast.LENGTH_SHORT).show()
                // finish() still leads to onDestroy, which uses myWebView; that is safe here only
                // because initViews has already assigned it.
                finish()
            }
        } else {
            Toast.makeText(this, "URL is empty", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    // ------------------------------------------------------------
    // Initialize views
    // ------------------------------------------------------------
    private fun initViews() {
        myWebView = findViewById(R.id.webView)
        swipeRefreshLayout = findViewById(R.id.refreshLayout)

        // Pull-to-refresh reloads the current page; onPageStarted turns the spinner on and
        // onPageFinished or onReceivedError turns it off.
        swipeRefreshLayout.setOnRefreshListener { myWebView.reload() }
    }

    // ------------------------------------------------------------
    // Secure WebView configuration
    // ------------------------------------------------------------
    private fun setupWebView() {
        val settings: WebSettings = myWebView.settings

        // ---- Scripting / storage ----
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        // ---- Layout / zoom ----
        settings.loadWithOverviewMode = true
        // With a wide viewport and overview mode, the page is laid out at its own width and then
        // scaled to fit the screen; pinch zoom stays available, but the on-screen zoom buttons are
        // hidden.
        settings.useWideViewPort = true
        settings.setBuiltInZoomControls(true)
        settings.displayZoomControls = false
        settings.setSupportZoom(true)
        settings.defaultTextEncodingName = "utf-8"

        // ---- File access / content providers (disable) ----
        settings.allowFileAccess = false
        settings.allowContentAccess = false
        // disable file URL access from Javascript
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false

        // ---- Caching ----
        settings.cacheMode = WebSettings.LOAD_DEFAULT


        // ---- Mixed content ----
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // ---- Safe Browsing (API 26+) ----
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.safeBrowsingEnabled = true
        }

        // ---- Disable debugging ----
        WebView.setWebContentsDebuggingEnabled(false)

        // ---- WebViewClient (progress and error handling) ----
        myWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning true cancels the navigation, so a link to any other host is simply
                // dropped and is not handed to another app. Returning false lets the WebView load
                // an allowed link itself.
                return !isAllowedUrl(request.url.toString()) // only listed hosts load inside this WebView
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // Runs on every page start, including reloads started by a swipe, so the spinner
                // also shows during loads the user did not start by swiping.
                swipeRefreshLayout.isRefreshing = true
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                swipeRefreshLayout.isRefreshing = false
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // The spinner is cleared for every failed request, including subresources such as
                // images, while the toast below is shown only when the main page fails.
                swipeRefreshLayout.isRefreshing = false
                // Only handle main frame errors here
                if (request.isForMainFrame) {
                    Toast.makeText(this@WebViewActivity, "Failed to load page", Toast.LENGTH_SHORT).show()
                }
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Do NOT proceed with an invalid SSL cert. Cancel and show an error.
                handler.cancel()
                // handler.cancel() makes the load fail, and super is not called because it would
                // only cancel again; a toast is shown for each SSL error received.
                Toast.makeText(this@WebViewActivity, "SSL Certificate Error", Toast.LENGTH_LONG).show()
            }
        }

    }

    // ------------------------------------------------------------
    // Back navigation
    // ------------------------------------------------------------
    override fun onBackPressed() {
        // Back first steps through the WebView's own history and leaves the activity only when
        // there is no earlier page.
        if (myWebView.canGoBack()) myWebView.goBack() else super.onBackPressed()
    }

    // ------------------------------------------------------------
    // Cleanup
    // ------------------------------------------------------------
    override fun onDestroy() {
        // Loading is stopped and the WebView's history, cache and child views are cleared before
        // destroy(); after destroy() the WebView must not be used again, so this has to stay the
        // last use of it.
        myWebView.stopLoading()
        myWebView.clearHistory()
        myWebView.clearCache(true)
        myWebView.removeAllViews()
        myWebView.destroy()
        super.onDestroy()
    }
}

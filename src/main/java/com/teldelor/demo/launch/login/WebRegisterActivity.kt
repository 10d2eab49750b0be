/*
 * Loads the URL from the intent extra into a full-screen WebView with JavaScript on; startIntent
 * builds that intent.
 */
package com.teldelor.demo.launch.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.teldelor.demo.activities.BaseLocaleActivity

/**
 * Shows the event's registration page.
 */
class WebRegisterActivity : BaseLocaleActivity() {
    companion object {
        private const val ARG_URL = "register.url"

        fun startIntent(context: Context, url: String): Intent =
            Intent(context, WebRegisterActivity::class.java).putExtra(ARG_URL, url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // Setting a plain WebViewClient keeps the page's links loading inside this WebView instead
        // of handing them to a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // Without the extra, the WebView stays blank.
        intent.getStringExtra(ARG_URL)?.let { webView.loadUrl(it) }
    }
}

/*
 * Handles each certificate failure for every client built on this one. The failure is logged and
 * sent to Crashlytics as a non-fatal exception, then the load is cancelled.
 */
package com.teldelor.demo.ui.webview

import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Refuses pages whose certificate fails: the load is cancelled and the error reported.
 */
open class SSLErrorHandleWebViewClient : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (error != null) {
            val exception = IllegalStateException("SSL error: ${error.url}")
            Log.e(TAG, "SSL Error", exception)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        // Cancelling also runs when error is null, so the page never carries on loading.
        handler?.cancel()
    }

    private companion object {
        const val TAG = "SSLErrorHandleWebView"
    }
}

/*
 * Shows a single web page in a WebView that is built in code, taking its start URL from the
 * fragment arguments. WebViewViewModel outlives the view and keeps the last finished URL and its
 * cookie string. onViewCreated configures the WebView, puts those cookies back into the
 * CookieManager, then loads the URL or shows an empty message when there is none. onPageFinished
 * and onDestroyView refresh the stored URL and cookies, and the download listener saves files to
 * the external Downloads folder on an IO coroutine.
 */
package com.teldelor.demo.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentWebPageBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.demo.ui.webview.SSLErrorHandleWebViewClient
import com.teldelor.libraries.utils.extension.setHidden
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.nio.channels.Channels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

open class WebViewFragment : Fragment(R.layout.fragment_web_page) {
    companion object {
        const val ARGUMENT = "argument menu description"
        private val TAG = WebViewFragment::class.java.simpleName
    }

    private lateinit var binding: FragmentWebPageBinding
    private var webView: WebView? = null
    /**
     * The ARGUMENT string only seeds lastUrl on first creation. After that, lastUrl follows the
     * last finished page, so a recreated view reopens where the user navigated to.
     */
    protected open val viewModel: WebViewViewModel by viewModels {
        WebViewViewModel.Factory(arguments?.getString(ARGUMENT))
    }

    @Throws(IOException::class)
    private fun downloadFile(url: URL, outputFileName: String) {
        // The copy runs in its own scope, not the fragment's, so it keeps going after the view is
        // destroyed. transferFrom with Long.MAX_VALUE copies from position 0 until the stream
        // ends, and failures are only printed.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                url.openStream().use { stream ->
                    Channels.newChannel(stream).use { rbc ->
                        FileOutputStream(outputFileName).use { fos ->
                            fos.channel.transferFrom(rbc, 0, Long.MAX_VALUE)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        webView?.let {
            // Cookies are read before the WebView is destroyed, so the next onViewCreated can
            // restore them for the same URL.
            viewModel.lastCookies = CookieManager.getInstance().getCookie(viewModel.lastUrl)
            // Swapping in a bare client stops the blank-page load below from reaching the
            // onPageFinished override, which touches binding and the ViewModel.
            it.webViewClient = object : WebViewClient() {}
            it.webChromeClient = null
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            it.destroy()
        }
        webView = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the back/forward history so that restoreState in onViewCreated can rebuild it
        // after recreation.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentWebPageBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        WebView.setWebContentsDebuggingEnabled(false)

        // The WebView is created here, not inflated. It fills binding.container and has scrolling,
        // scrollbars and fading edges turned off.
        webView = LollipopFixedWebView(view.context)
            .also {
                it.overScrollMode = View.OVER_SCROLL_NEVER
                it.isNestedScrollingEnabled = false
                it.isHorizontalScrollBarEnabled = false
                it.isVerticalScrollBarEnabled = false
                it.isHorizontalFadingEdgeEnabled = false
                it.isVerticalFadingEdgeEnabled = false
                it.setBackgroundColor(Color.TRANSPARENT)
                it.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
            .also {
                binding.container.addView(it)
            }

        webView?.let { webView ->
            // Webview build.
            webView.settings.apply {
                domStorageEnabled = true

                loadWithOverviewMode = true

                useWideViewPort = true
                cacheMode = WebSettings.LOAD_DEFAULT
                builtInZoomControls = true

                displayZoomControls = false

                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

                // R.string.user_agent is filled with the default agent, the app name and a fixed
                // version string, in that order.
                userAgentString =
                    getString(
                        R.string.user_agent,
                        userAgentString,
                        getString(R.string.app_name),
                        "1.3.3.0"
                    )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    setAlgorithmicDarkeningAllowed(true)
                }
            }

            webView.settings.javaScriptEnabled = true
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

            webView.webViewClient = object : SSLErrorHandleWebViewClient() {
                // Each finished page hides the spinner, decrements the Espresso idling counter and
                // records the URL with its current cookies.
                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.infoPageProgress.setHidden(true)
                    EspressoIdlingResource.decrement()
                    viewModel.lastUrl = url
                    viewModel.lastCookies = CookieManager.getInstance().getCookie(url)
                }
            }

            // Back is consumed only on key-up and only when history exists. On the first page it
            // returns false, so the fragment's host handles back.
            webView.setOnKeyListener { _, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                    if (this@WebViewFragment.webView?.canGoBack() == true) {
                        this@WebViewFragment.webView?.goBack()
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }
        }

        // For example, if guessFileName returns "report.pdf", the path becomes the external
        // storage root + "/Download/report.pdf". An empty file is created there first, then filled
        // by downloadFile.
        webView?.setDownloadListener { url, _, contentDisposition, mimeType, _ ->

            val fileName: String = URLUtil.guessFileName(url, contentDisposition, mimeType)

            try {
                val path =
                    Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName
                File(path).createNewFile()

                downloadFile(URL(url), path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.flush()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        // A stored value like "a=1; b=2" splits into "a=1" and "b=2", and each trimmed pair is set
        // on lastUrl before flushing.
        viewModel.lastCookies?.let { lastCookies ->
            lastCookies.split(";").forEach { cookie -> cookieManager.setCookie(viewModel.lastUrl, cookie.trim()) }
            cookieManager.flush()
        }
        // With no URL, the spinner and WebView are hidden and only the empty-text view is shown.
        if (viewModel.lastUrl.isNullOrEmpty()) {
            binding.infoPageProgress.setHidden(true)
            webView?.setHidden(true)
            binding.infoPageEmptyText.setHidden(false)
        } else {
            binding.infoPageProgress.indeterminateDrawable.colorFilter =
                PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP)
            // On a fresh start the URL is loaded. After recreation, history is restored, and the
            // URL is loaded only if restoreState returns null.
            if (savedInstanceState == null) {
                viewModel.lastUrl?.let { webView?.loadUrl(it) }
            } else if (webView?.restoreState(savedInstanceState) == null) {
                viewModel.lastUrl?.let { webView?.loadUrl(it) }
            }
        }
    }

    /**
     * Keeps the current URL and the cookie string for it while the fragment's view is destroyed
     * and recreated. The fragment reads and writes both fields directly.
     */
    class WebViewViewModel(var lastUrl: String?) : ViewModel() {
        var lastCookies: String? = null

        class Factory(private val url: String?) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(WebViewViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return WebViewViewModel(url) as T
                }
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }
}

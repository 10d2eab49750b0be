/*
 * Runs a web-based login in a WebView that is built at runtime. The WebView starts at the URL
 * passed to newInstance and watches each navigation for a completion URL on the front host. The
 * nested view model survives view recreation. It keeps the last finished URL, derives a
 * registration URL from the front URI, and clears every cookie when it is cleared. onViewCreated
 * configures the WebView and installs a client that sends navigations through checkUrl, then
 * restores saved web state or loads lastUrl. onDestroyView tears the WebView down. A finished
 * login goes to the host context as a string payload, if that context implements
 * ExternalLoginViewModelInterface.
 */
package com.teldelor.demo.launch.login

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.R
import com.teldelor.demo.databinding.FragmentLoginExternalBinding
import com.teldelor.demo.launch.LaunchColorizeListener
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperable
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ExternalLoginFragment : Fragment(), LoginFragmentInterface, AnalyticsTimingInfoInterface,
    AnalyticOperable {
    companion object {
        private val TAG = ExternalLoginFragment::class.java.simpleName
        /**
         * Argument keys carry the class simple name as a prefix, so they are read back only by the
         * Factory below.
         */
        private val ArgExternalUrl = "$TAG.external.url"
        private val ArgWebUrl = "$TAG.web.url"

        /**
         * webUrl may be null. Then frontUri and registerUrlString are null, and the front-host
         * checks in checkUrl compare against null.
         */
        fun newInstance(loginUrl: String, webUrl: String?): ExternalLoginFragment {
            val f = ExternalLoginFragment()
            f.arguments = bundleOf(
                ArgExternalUrl bundleTo loginUrl,
                ArgWebUrl bundleTo webUrl
            )
            return f
        }
    }

    private lateinit var binding: FragmentLoginExternalBinding
    /**
     * The delegate is lazy, so the Factory reads the arguments set by newInstance on first access,
     * not at construction.
     */
    private val viewModel: ExternalLoginViewModel by viewModels { ExternalLoginViewModel.Factory(arguments) }
    private var webView: WebView? = null

    class ExternalLoginViewModel(val startUrl: String?, val frontUri: Uri?) : ViewModel() {
        val registerUrlString = frontUri
            ?.buildUpon()
            ?.appendEncodedPath("index/registration")
            ?.appendQueryParameter("application", "true")
            ?.build()
            ?.toString()

        /**
         * This starts at startUrl and onPageFinished overwrites it. A recreated view with no saved
         * web state therefore reopens the last finished page, not the start page.
         */
        var lastUrl: String? = startUrl

        override fun onCleared() {
            // The cleanup runs on a scope of its own rather than one tied to the view model, so it
            // is not cancelled when the model is cleared. removeAllCookies is given no completion
            // callback.
            CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
                CookieManager.getInstance().run {
                    removeAllCookies(null)
                    flush()
                }
            }
            super.onCleared()
        }

        class Factory(private val args: Bundle?) : ViewModelProvider.Factory {
            /**
             * This fails with error when the bundle or its login URL is missing. A missing web URL
             * only leaves frontUri null.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (args != null) {
                    val startUrl = args.getString(ArgExternalUrl)
                    if (startUrl != null) {
                        val model = ExternalLoginViewModel(
                            startUrl,
                            args.getString(ArgWebUrl)?.let { Uri.parse(it) }
                        )
                        if (!modelClass.isAssignableFrom(ExternalLoginViewModel::class.java)) {
                            throw IllegalArgumentException("ViewModel Not Found")
                        }
                        @Suppress("UNCHECKED_CAST")
                        return model as T
                    }
                }
                error("Missed external login")
            }
        }
    }

    // region Analytics
    override val timingAnalyticName: String = "external login"
    override val analyticDescriptionData: AnalyticOperableData by lazy {
        AnalyticOperableData(
            AnalyticObjectType.ExternalLogin,
            ""
        )
    }
    // endregion

    private fun checkUrl(uri: Uri): Boolean {
        // Returning true consumes the navigation, so the WebView does not load it. Returning false
        // lets the navigation load normally.
        return when {
            // Only a URL with the same host and scheme as the front URI, on the exact path
            // /index/loginAppDone, is inspected. Other paths on that host load normally.
            uri.host == viewModel.frontUri?.host && uri.scheme == viewModel.frontUri?.scheme -> {
                when (uri.path) {
                    "/index/loginAppDone" -> handleLoginDone(uri)
                    else -> false
                }
            }

            // An "auth" scheme on the front host restarts the login flow at the start URL.
            // Returning true keeps the WebView from loading the auth link itself.
            uri.host == viewModel.frontUri?.host && uri.scheme == "auth" -> {
                viewModel.startUrl?.let { webView?.loadUrl(it) }
                true
            }

            else -> false
        }
    }

    /**
     * Both user_id and access_token must be present. If either is missing, this returns false and
     * the WebView simply loads the URL.
     */
    private fun handleLoginDone(uri: Uri): Boolean {
        val user = uri.getQueryParameter("user_id")
        val token = uri.getQueryParameter("access_token")

        if (user != null && token != null) {
            // Absent flags default to false. An account_inactive flag sends the user to the
            // registration page instead of reporting success.
            val inactive = uri.getBooleanQueryParameter("account_inactive", false)
            val success = uri.getBooleanQueryParameter("reg_success", false)
            if (inactive) {
                viewModel.registerUrlString?.let { webView?.loadUrl(it) }
            } else {
                (context as? ExternalLoginViewModelInterface)?.loginSuccess(
                    "{'id'='$user','token'='$token','inactive'=false,'register_success'=$success}"
                )
            }
        } else return false

        return true
    }

    /**
     * This does nothing when the fragment has no context. The buttons forward the user's choice to
     * the handler, either proceeding with the load or cancelling it.
     */
    private fun showSslErrorDialog(handler: SslErrorHandler?, error: SslError?) {
        context?.let {
            // A null error or an unlisted code falls back to the generic certificate message.
            val resourceMessage = when (error?.primaryError) {
                SslError.SSL_EXPIRED -> R.string.certificate_expired
                SslError.SSL_UNTRUSTED -> R.string.certificate_not_trusted
                SslError.SSL_IDMISMATCH -> R.string.certificate_hostanme_mismatch
                SslError.SSL_NOTYETVALID -> R.string.certificate_not_yet_valid
                else -> R.string.certificate_error
            }
            val message = getString(resourceMessage) + " " +
                    getString(R.string.certificate_question)

            AlertDialog.Builder(it)
                .setTitle(R.string.certificate_errot_title)
                .setMessage(message)
                .setPositiveButton(
                    getString(R.string.dialog_continue)
                ) { _, _ ->
                    handler?.proceed()
                }
                .setNegativeButton(
                    getString(R.string.cancel)
                ) { _, _ ->
                    handler?.cancel()
                }.create().show()
        }
    }

    /**
     * The resize mode lets the soft keyboard shrink the layout so web form fields stay visible.
     * The three colours are sent only to an activity that implements LaunchColorizeListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        (activity as? LaunchColorizeListener)?.colorize(
            listOf(
                ColorManager.color1,
                ColorManager.color3,
                ColorManager.color6,
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding follows the view lifecycle, not the fragment lifecycle, because views are
        // recreated while the fragment survives.
        binding = FragmentLoginExternalBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The WebView is first given an empty client so later callbacks stop touching this
        // fragment's binding and view model. It is then blanked, its history cleared, and it is
        // detached from the container before destroy.
        webView?.run {
            setWebViewClient(object : WebViewClient() {})
            webChromeClient = null
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            binding.container.removeView(this)
            destroy()
        }
        webView = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onViewCreated. When web state is restored, lastUrl is not reloaded.
        webView?.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressBarExtLogin.visible()

        // The WebView is created in code and inserted at index 0, so it draws behind any other
        // children of the container.
        webView = LollipopFixedWebView(view.context).also {
            it.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            binding.container.addView(it, 0)
        }

        webView?.settings?.run {
            domStorageEnabled = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            // Algorithmic darkening is only set on API 33 and above, where the setting exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                isAlgorithmicDarkeningAllowed = true
            }
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            useWideViewPort = true
            // The agent is built from a format resource that combines the default agent, the app
            // name and a fixed version string.
            userAgentString = getString(
                R.string.user_agent,
                userAgentString,
                getString(R.string.app_name),
                "1.3.3.0"
            )
            javaScriptCanOpenWindowsAutomatically = true
        }

        webView?.webViewClient = object : WebViewClient() {
            // This decrement pairs with the increment in onPageStarted, so test idling waits for
            // each started page to finish.
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBarExtLogin.gone()
                EspressoIdlingResource.decrement()
                viewModel.lastUrl = url
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                EspressoIdlingResource.increment()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // A request without a URL is never intercepted.
                request?.url?.let { return checkUrl(it) }
                return false
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                // After logging, the default handling applies, and by default WebViewClient
                // cancels the load on an SSL error.
                Log.e(TAG, "onReceivedSslError: ${error?.toString().orEmpty()}")
                super.onReceivedSslError(view, handler, error)
            }
        }

        WebView.setWebContentsDebuggingEnabled(false)
        // Cookies, including third-party ones, must be accepted for this WebView so the login
        // session persists across its pages.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)
        }
        CookieManager.getInstance().apply {
            acceptCookie()
            setAcceptThirdPartyCookies(webView, true)
        }

        // restoreState returns null when no web state was restored, so run then loads lastUrl.
        savedInstanceState?.let {
            // Restoring happens after the client is installed, so restored pages are also checked
            // by checkUrl when they navigate.
            webView?.restoreState(it)
        } ?: run {
            viewModel.lastUrl?.let {
                webView?.loadUrl(it)
            }
        }

        // The loading spinner is tinted with a colour from ColorManager.
        binding.progressBarExtLogin.indeterminateDrawable.colorFilter = PorterDuffColorFilter(
            ColorManager.color4,
            PorterDuff.Mode.SRC_ATOP
        )
    }
}

/*
 * Hosts a web page inside a pull-to-refresh container. The view model picks the start URL: either
 * the string passed in the arguments, or a login link built from app session values. It also keeps
 * the last loaded URL and its cookies. Each time the view is created, a fresh web view is built,
 * configured, given the saved cookies and loaded, and its page callbacks keep that saved state
 * current. The scroll listener is attached from start to stop, and the web view is torn down
 * together with the fragment's view.
 */
package com.teldelor.demo.fragments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentWebSwipeBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import com.google.firebase.crashlytics.FirebaseCrashlytics

class BasketFragment : Fragment(R.layout.fragment_web_swipe), EditHashJS.OnReceiveHash {

	companion object {
		const val ARGUMENT = "argument menu description"

		private const val TAG = "WebViewFragment"
		private const val JS_OBJECT = "editJS"
	}

	private lateinit var binding: FragmentWebSwipeBinding

	private var webView: WebView? = null
	private var onScrollChangeListener: ViewTreeObserver.OnScrollChangedListener? = null

	private val viewModel by viewModels<BasketViewModel> { BasketViewModel.Factory(arguments) }

	/**
	 * Outlives view recreation, so the URL and cookies captured by the page callbacks can be
	 * replayed into the next web view.
	 */
	class BasketViewModel(
		webUrl: String,
	) : ViewModel() {

		class Factory(private val arguments: Bundle?) : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(modelClass: Class<T>): T {
				// A string in the arguments takes priority. Without one, the URL is the event API
				// base plus /oauth/loginSSO with session query values, and the timestamp is whole
				// seconds, e.g. 5999 ms gives 5.
				val url = arguments?.getString(ARGUMENT) ?: Uri.parse(AppDelegate.instance.event?.apiUrl ?: "")
					.buildUpon()
					.appendPath("oauth")
					.appendPath("loginSSO")
					.appendQueryParameter("accountid", AppDelegate.instance.userId.toString())
					.appendQueryParameter("hash", AppDelegate.instance.userToken)
					.appendQueryParameter("timestamp", (System.currentTimeMillis() / 1000).toString())
					.appendQueryParameter("event_id", AppDelegate.instance.event?.id.toString())
					.appendQueryParameter("app", true.toString())
					.appendQueryParameter("redirect", "basket")
					.appendQueryParameter("deviceID", AppDelegate.instance.deviceUID)
					.build().toString()
				if (modelClass.isAssignableFrom(BasketViewModel::class.java)) {
					@Suppress("UNCHECKED_CAST")
					return BasketViewModel(url) as T
				} else {
					throw IllegalArgumentException("ViewModel Not Found")
				}
			}
		}

		/**
		 * Starts as the chosen URL and is replaced by each finished page's URL, so a recreated
		 * view reopens the page the user was last on.
		 */
		var lastUrl: String? = webUrl
		var lastCookies: String? = null
	}

	/**
	 * Order matters here: the no-op client stops callbacks from touching the binding, the blank
	 * page halts loading, and the view is destroyed only after it has been removed from its
	 * parent.
	 */
	override fun onDestroyView() {
		webView?.let {
			it.webViewClient = object : WebViewClient() {}
			it.webChromeClient = null
			it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
			it.clearHistory()
			binding.swipeContainer.removeView(webView)
			it.destroy()
		}
		webView = null
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		AppDelegate.instance.analyticManager.sendTimingAnalytic("about")
	}

	/**
	 * Stores the web view's back/forward state in the bundle so that onViewCreated can restore it.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		webView?.saveState(outState)
	}

	@SuppressLint("SetJavaScriptEnabled")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = FragmentWebSwipeBinding.bind(view).apply { lifecycleOwner = viewLifecycleOwner }
		webView = LollipopFixedWebView(view.context).apply {
			layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
			)
		}
		binding.swipeContainer.addView(webView)
		binding.swipeContainer.setOnRefreshListener { webView?.reload() }
		// Pull-to-refresh is enabled only while the page is scrolled to the top, so swiping down
		// mid-page scrolls instead of reloading.
		onScrollChangeListener = ViewTreeObserver.OnScrollChangedListener {
			binding.swipeContainer.isEnabled = webView?.scrollY == 0
		}
		binding.infoPageProgress.indeterminateDrawable.colorFilter =
			PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP)

		// With a null or empty URL, the empty-state text replaces both the web view and the
		// spinner.
		if (viewModel.lastUrl.isNullOrEmpty()) {
			binding.infoPageProgress.setHidden(true)
			webView?.setHidden(true)
			binding.infoPageEmptyText.setHidden(false)
		} else {
			webView?.let { webView ->
				webView.settings.apply {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						isAlgorithmicDarkeningAllowed = true
					}
					javaScriptEnabled = true
					loadWithOverviewMode = true
					domStorageEnabled = true
					cacheMode = WebSettings.LOAD_NO_CACHE
					useWideViewPort = true
					supportZoom()
					mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
					builtInZoomControls = false
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						setSafeBrowsingEnabled(false)
					}
					userAgentString = getString(R.string.user_agent, userAgentString,
						getString(R.string.app_name), "1.3.3.0")
				}
				WebView.setWebContentsDebuggingEnabled(false)

				webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

				webView.webViewClient = object : WebViewClient() {
					override fun onReceivedSslError(
						view: WebView?,
						handler: SslErrorHandler?,
						error: SslError?
					) {
						if (error != null) {
							val exception = IllegalStateException("SSL error: $error.url")
							Log.e(TAG, "SSL Error", exception)
							FirebaseCrashlytics.getInstance().recordException(exception)
						}
						// Every SSL error cancels the load; when the error object is non-null it
						// is also logged and recorded.
						handler?.cancel()
					}

					// The centre spinner stays hidden during a swipe refresh, which shows its own
					// indicator, and this increment is paired with the decrement in
					// onPageFinished.
					override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
						EspressoIdlingResource.increment()
						binding.infoPageProgress.setHidden(!binding.swipeContainer.isRefreshing)
					}

					override fun onPageFinished(view: WebView?, url: String?) {
						EspressoIdlingResource.decrement()
						binding.infoPageProgress.gone()
						binding.swipeContainer.isRefreshing = false
						// The URL and cookies saved here are what the view model replays when the
						// view is recreated.
						viewModel.lastUrl = url
						viewModel.lastCookies = CookieManager.getInstance().getCookie(url)
					}
				}
			}
			CookieManager.getInstance().run {
				// Session cookies are cleared before the saved ones are written back. For example,
				// "a=1; b=2" is split and trimmed into "a=1" and "b=2", each set for lastUrl.
				removeSessionCookies(null)
				flush()
				setAcceptCookie(true)
				setAcceptThirdPartyCookies(webView, true)
				viewModel.lastCookies?.let {
					it.split(";").forEach { cookie -> setCookie(viewModel.lastUrl, cookie.trim()) }
					flush()
				}
			}

			if (savedInstanceState == null) {
				viewModel.lastUrl?.let {
					webView?.loadUrl(it)
				}
			} else if (webView?.restoreState(savedInstanceState) == null) {
				viewModel.lastUrl?.let { webView?.loadUrl(it) }
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// Registered here and removed in onStop, so scroll events only toggle refresh while the
		// fragment is started.
		binding.swipeContainer.viewTreeObserver.addOnScrollChangedListener(onScrollChangeListener)
	}

	override fun onStop() {
		binding.swipeContainer.viewTreeObserver.removeOnScrollChangedListener(onScrollChangeListener)
		super.onStop()
	}

	override fun didReceiveHash(hash: String) {
	}
}

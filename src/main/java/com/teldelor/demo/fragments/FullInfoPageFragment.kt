/*
 * Shows a custom info page by wrapping the view model's title and HTML content in a fixed HTML
 * shell and rendering it in a WebView that is built in code and added to the scroll container,
 * with an optional Glide-loaded background image. onViewCreated creates the binding and the web
 * view before calling reloadView, which relies on both. Link taps go to the external browser
 * instead of navigating inside the page. When a page finishes loading, the progress indicator is
 * hidden, an optional anchor is scrolled into view and a loaded flag is set. That flag is combined
 * with the scroll view's measured height so that a short page is stretched to fill the scroll
 * view.
 */
package com.teldelor.demo.fragments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentInfoPageBinding
import com.teldelor.demo.models.menu.CustomBlockMenuDescription
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.glide.GlideApp
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.demo.ui.webview.ImageCacheWebViewClient
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.invisible
import com.teldelor.libraries.utils.extension.openInBrowser
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

class FullInfoPageFragment : BaseColorableFragment(R.layout.fragment_info_page) {
    private val viewModel by viewModels<FullInfoPageViewModel> {
        FullInfoPageViewModel.Factory(arguments)
    }

    /**
     * Measured height of the scroll view, written once by the first global layout pass; it stays 0
     * until then, so the stretch check below cannot enlarge anything early.
     */
    private val scrollViewHeightFlow = MutableStateFlow(0)
    /**
     * Set to true by onPageFinished and never reset here, so after the first load every new height
     * is checked.
     */
    private val webViewContentLoadFlow = MutableStateFlow(false)

    private lateinit var binding: FragmentInfoPageBinding

    /**
     * Nullable because it only exists between onViewCreated and onDestroyView; the safe calls
     * elsewhere become no-ops after teardown.
     */
    private var webView: WebView? = null

    /**
     * Shows the empty text when both content and title are null or empty, which also covers a null
     * info. Otherwise it builds the page: for example, title "A%20B" and content "<p>x</p>" give
     * START_WEB + "<h1>A B</h1>" + "<p>x</p>" + WEB_RIGHT, because Uri.decode percent-decodes the
     * title. A missing title adds no heading at all.
     */
    private fun reloadView() {
        if (viewModel.info?.content.isNullOrEmpty() && viewModel.info?.title.isNullOrEmpty()) {
            viewModel.showProgress(false)
            binding.infoPageEmptyText.visible()
            return
        }
        // Kept hidden until Glide actually delivers an image, so a failed or missing image never
        // shows a stale one.
        binding.backgroundImage.invisible()
        viewModel.info?.let { info ->
            binding.infoPageEmptyText.gone()
            val content = info.content ?: ""
            val headText = if (info.title.isNullOrEmpty()) "" else "$H1_TAG_OPEN${Uri.decode(info.title)}$H1_TAG_CLOSE"
            val webContent = "$START_WEB$headText$content$WEB_RIGHT"
            // The info's background color is used only when enableBgColor is set; otherwise the
            // web view stays transparent.
            val color = if (info.enableBgColor) info.backgroundColor else Color.TRANSPARENT
            webView?.setBackgroundColor(color)
            // The content is loaded with no base URL and no MIME type.
            webView?.loadDataWithBaseURL(null, webContent, null, "UTF-8", null)
            info.imageUrl?.let { url ->
                binding.backgroundImage.invisible()
                GlideApp.with(this).load(url).listener(object : RequestListener<Drawable> {
                    // Returning false from both callbacks lets Glide go on and update the target
                    // as usual after this listener runs.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        binding.backgroundImage.invisible()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        binding.backgroundImage.setImageDrawable(resource)
                        binding.backgroundImage.visible()
                        return false
                    }

                }).into(binding.backgroundImage)
            }
        }
    }

    /**
     * Swaps in an empty client first, so that the overrides that call requireActivity and the view
     * model cannot fire during teardown. Then the page is blanked, the history cleared and the
     * view detached from the container before destroy is called.
     */
    override fun onDestroyView() {
        webView?.apply {
            webViewClient = object : WebViewClient() { }
            webChromeClient = null
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            binding.scrollContainer.removeView(webView)
            destroy()
        }
        webView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val analyticManager = AppDelegate.instance.analyticManager
        // The title becomes part of the timing name, for example "custom_page_About"; with no
        // title the name is just "custom_page".
        val timeName = viewModel.info?.title?.let { "custom_page_$it" } ?: "custom_page"
        analyticManager.sendTimingAnalytic(timeName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the web view's back/forward state into the outgoing bundle while the view still
        // exists.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentInfoPageBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // Created in code with WRAP_CONTENT height so the page grows inside the scroll view; it is
        // stretched later if it turns out shorter than the scroll view.
        webView = LollipopFixedWebView(view.context).apply {
            // Disable over-scrolling
            overScrollMode = View.OVER_SCROLL_NEVER
            // In ScrollView nested scrolling must be disabled
            isNestedScrollingEnabled = false
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = true
            // Remove webview fading edges
            isHorizontalFadingEdgeEnabled = false
            isVerticalFadingEdgeEnabled = false

            setBackgroundColor(Color.TRANSPARENT)
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
            )
            this@FullInfoPageFragment.binding.scrollContainer.addView(this)
        }

        webView?.settings?.apply {
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            // Formats the user agent resource from the existing agent string, the app name and a
            // fixed version string.
            userAgentString = getString(R.string.user_agent, userAgentString, getString(R.string.app_name), "1.3.3.0")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                isAlgorithmicDarkeningAllowed = true
            }
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        // Both URL-loading overloads open the target in the external browser and return true, so
        // the web view itself never navigates away from the loaded content.
        webView?.webViewClient = object : ImageCacheWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.d(TAG, "shouldOverrideUrlLoading(url: $url)")
                val uri = url?.let { Uri.parse(it) }
                uri.openInBrowser(requireActivity())
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Log.d(TAG, "shouldOverrideUrlLoading(request.url: ${request?.url})")
                request?.url.openInBrowser(requireActivity())
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // This increment is paired with the decrement in onPageFinished, so tests wait
                // while a page is loading.
                EspressoIdlingResource.increment()
                Log.d(TAG, "onPageStarted")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                EspressoIdlingResource.decrement()
                Log.d(TAG, "onPageFinished")
                viewModel.showProgress(false)
                viewModel.anchorEvent.infoOrNull?.let { anchor ->
                    Log.d(TAG, "go to anchor: $anchor")
                    // JSONObject.quote turns the anchor into a valid JavaScript string literal,
                    // for example intro becomes "intro". The script then scrolls the element with
                    // that id into view.
                    view?.loadUrl("javascript:document.getElementById(${JSONObject.quote(anchor)}).scrollIntoView()")
                }
                webViewContentLoadFlow.value = true
            }
        }
        // Back key presses are handled on ACTION_UP: if the web view has history, it goes back and
        // consumes the event; otherwise the event is left for the activity.
        webView?.setOnKeyListener { _, keyCode, event ->
            var handled = false
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (webView?.canGoBack() == true) {
                    webView?.goBack()
                    handled = true
                }
            }
            handled
        }

        // Tints the progress spinner with the app's color4 value.
        binding.infoPageProgress.indeterminateDrawable.colorFilter = PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP)

        reloadView()

        // Shows the progress indicator while the view model's progress value is true and hides it
        // when it is false.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.progress
                    .onEach {
                        binding.infoPageProgress.setHidden(!it)
                    }.launchIn(this)
        }

        // Weak reference so the layout listener does not keep the fragment alive
        val weakSelf by weak(this)
        // The listener removes itself on its first callback, so the scroll view height is captured
        // only once.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                weakSelf?.binding?.scrollView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                weakSelf?.let { it.scrollViewHeightFlow.value = it.binding.scrollView.measuredHeight }
            }
        })

        // combine re-emits whenever either flow changes. Once the page has loaded, a web view
        // shorter than the scroll view is set to the scroll view's height: for example, a scroll
        // height of 1600 and a web view height of 900 give 1600. A web view height of 2400 is left
        // unchanged.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                scrollViewHeightFlow
                        .combine(webViewContentLoadFlow) { scrollViewSize, loaded ->
                            scrollViewSize to loaded
                        }
                        .onEach { (scrollViewSize, loaded) ->
                            if (loaded) {
                                webView?.let { webView ->
                                    if (webView.measuredHeight < scrollViewSize) {
                                        val lp = webView.layoutParams as FrameLayout.LayoutParams
                                        lp.height = scrollViewSize
                                        webView.layoutParams = lp
                                    }
                                }
                            }
                        }
                        .launchIn(this)
            }
        }

    }

    companion object {
        /**
         * Argument keys shared with the view model factory, which receives this fragment's
         * arguments.
         */
        const val ARG_MENU_DESCRIPTION = "argument menu description"
        const val ARG_LINK_ANCHOR = "argument link anchor"

        /**
         * Packs the page description and the optional anchor under these keys; a null anchor means
         * no scrolling after the load.
         */
        fun bundleForPage(info: CustomBlockMenuDescription, anchor: String?) = bundleOf(
                ARG_MENU_DESCRIPTION bundleTo info,
                ARG_LINK_ANCHOR bundleTo anchor
        )

        private val TAG = FullInfoPageFragment::class.java.simpleName
        /**
         * HTML shell placed before the title and content. Its viewport fixes the scale at 1.0 and
         * disallows user zoom, and it links a web font stylesheet. The content is inserted raw
         * after the opening body tag.
         */
        private const val START_WEB = """
<!doctype html>
<html lang="en">
<head>
    <meta charset="UTF-8">
    <meta name="viewport" content="width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0">
    <meta http-equiv="X-UA-Compatible" content="ie=edge">
    <link href="https://fonts.googleapis.com/css2?family=Lato:ital,wght@0,100;0,300;0,400;0,700;0,900;1,100;1,300;1,400;1,700;1,900&display=swap" rel="stylesheet"/>
    <title>Document</title>
</head>
<body>
        """
        /**
         * Closes the body and html elements opened by START_WEB.
         */
        private const val WEB_RIGHT = """
</body></html>
"""
        private const val H1_TAG_OPEN = "<h1>"
        private const val H1_TAG_CLOSE = "</h1>"
    }
}

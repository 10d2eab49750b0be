/*
 * Shows a floor-plan web page in a WebView built at runtime and sends the device position from the
 * view model's pelveVik object into that page. The view model is created from the event's web URL
 * plus the fragment arguments, and it keeps the last loaded URL and its cookies so that a
 * recreated view can restore the session. onViewCreated starts collecting positions, builds and
 * configures the WebView, reapplies cookies and then loads or restores the page. onResume checks
 * location and Bluetooth permissions, passes the result to pelveVik.updateConfig and asks the user
 * when any are missing. onDestroyView saves the cookies and tears the WebView down.
 */
package com.teldelor.demo.floorplan.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentWebPageBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.demo.ui.webview.SSLErrorHandleWebViewClient
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.setHidden
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WidgetFloorPlanFragment : Fragment(R.layout.fragment_web_page) {

    private val viewModel: WidgetFloorPlanViewModel by viewModels {
        // When there is no event or no webUrl, the factory receives an empty string instead of a
        // URL.
        val url = AppDelegate.instance.event?.webUrl?.let { "$it/newfront/widgets/floorplan" } ?: ""
        WidgetFloorPlanViewModel.Factory(url, arguments)
    }

    private lateinit var binding: FragmentWebPageBinding

    private var webView: WebView? = null

    /**
     * This list is rebuilt on each onResume and holds only the missing permissions, which is
     * exactly the array passed to the request launcher.
     */
    private val allPermissions = mutableListOf<String>()
    /**
     * This is a plain field, not saved state, so it survives view recreation but resets when a new
     * fragment instance is created.
     */
    private var permissionsRequested = false
    private val locationPermission
        get() = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    /**
     * Below Android 12 the list is empty, so the all checks are true and Bluetooth counts as
     * granted without any prompt.
     */
    private val bluetoothPermission
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                listOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            else
                listOf()

    /**
     * A group counts as granted only if each of its permissions maps to true in the result, so a
     * denied or dismissed request reports false for that group.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            viewModel.pelveVik.updateConfig(
                AppDelegate.instance.event?.config?.floorPlanConfig?.pelveVik,
                locationPermission.all { permissions[it] == true },
                bluetoothPermission.all { permissions[it] == true }
            )
        }

    /**
     * pelveVik observes the view lifecycle, and positions are collected only while the view is
     * resumed: collection is cancelled on pause and restarted on the next resume.
     */
    private fun initPelveVik() {
        viewLifecycleOwner.lifecycle.addObserver(viewModel.pelveVik)
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.pelveVik.position.onEach {
                    // Null positions are skipped, so the page keeps the last position it was
                    // given.
                    if (it != null) {
                        // current position passed to the floor plan page script
                        val location =
                            "{x:${it.bearing},y:${it.speed},hallId:${it.sampleCount}}"
                        // After onDestroyView clears webView, this safe call does nothing, and the
                        // script's return value is ignored.
                        webView?.evaluateJavascript(
                            "javascript:changeCurrentPosition($location)",
                            null
                        )
                    }
                }.launchIn(this)
            }
        }
    }

    override fun onDestroyView() {
        webView?.let {
            // The cookies are read before the view is destroyed so that the next onViewCreated can
            // write them back for lastUrl.
            viewModel.lastCookies = CookieManager.getInstance().getCookie(viewModel.lastUrl)
            // The empty client replaces the custom one, so onPageFinished no longer touches the
            // binding or the idling resource during teardown.
            it.webViewClient = object : WebViewClient() {}
            it.webChromeClient = null
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            it.destroy()
        }
        // Clearing the reference turns later position updates, key events and state saves into
        // no-ops.
        webView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The timing analytic is sent on every resume, not only the first.
        AppDelegate.instance.analyticManager.sendTimingAnalytic("floorplan")
        // Permissions are checked only when a pelveVik config is present and non-empty.
        AppDelegate.instance.config?.floorPlanConfig?.pelveVik?.let {
            if (it.isNotEmpty) {
                val locationPermissionsGranted =
                    locationPermission.all { permission ->
                        ContextCompat.checkSelfPermission(
                            requireActivity(),
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    }
                val bluetoothPermissionsGranted =
                    bluetoothPermission.all { permission ->
                        ContextCompat.checkSelfPermission(
                            requireActivity(),
                            permission
                        ) == PackageManager.PERMISSION_GRANTED
                    }

                // The list is cleared first so that repeated resumes do not add the same
                // permissions twice.
                allPermissions.clear()
                if (!locationPermissionsGranted)
                    allPermissions.addAll(locationPermission)

                if (!bluetoothPermissionsGranted)
                    allPermissions.addAll(bluetoothPermission)

                // When both groups are already granted, the config goes straight to pelveVik
                // without a prompt.
                if (locationPermissionsGranted && bluetoothPermissionsGranted) {
                    viewModel.pelveVik.updateConfig(
                        AppDelegate.instance.event?.config?.floorPlanConfig?.pelveVik,
                        hasLocationPermission = true,
                        hasBluetoothPermission = true
                    )
                } else {
                    // The request is launched once per fragment instance while any needed
                    // permission is missing.
                    if (!permissionsRequested) {
                        permissionsRequested = true
                        requestMultiplePermissions.launch(allPermissions.toTypedArray())
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The saved WebView state is read back by restoreState in onViewCreated when the fragment
        // is recreated.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWebPageBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        initPelveVik()

        // This is a static switch, so it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false)
        // The WebView is created in code and added to the container to fill it.
        webView = LollipopFixedWebView(view.context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            isHorizontalFadingEdgeEnabled = false
            isVerticalFadingEdgeEnabled = false
            setBackgroundColor(Color.TRANSPARENT)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.container.addView(this)
        }

        webView?.settings?.apply {
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_DEFAULT
            builtInZoomControls = true
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // The user agent is formatted from a string resource using the existing agent, the app
            // name and a fixed version string.
            userAgentString = getString(
                R.string.user_agent,
                userAgentString,
                getString(R.string.app_name),
                "1.3.3.0"
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                isAlgorithmicDarkeningAllowed = true
            }
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        // onPageFinished hides the progress bar and records the URL and its cookies, which
        // onDestroyView and the next onViewCreated rely on.
        webView?.webViewClient = object : SSLErrorHandleWebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.infoPageProgress.setHidden(true)
                EspressoIdlingResource.decrement()
                viewModel.lastUrl = url
                viewModel.lastCookies = CookieManager.getInstance().getCookie(url)
            }
        }
        // back key navigates inside the web page history when possible
        webView?.setOnKeyListener { _, _, event ->
            var result = false
            // Only key-up is checked, and the listener returns true only when the page history
            // could go back, so otherwise the back event passes on to the host.
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (webView?.canGoBack() == true) {
                    result = true
                    webView?.goBack()
                }
            }
            result
        }

        val cookieManager = CookieManager.getInstance()
        // The cookie store is flushed before cookie acceptance is set and saved cookies are
        // written.
        cookieManager.flush()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        viewModel.lastCookies?.let {
            // A saved string "a=1; b=2" splits into "a=1" and "b=2" after trimming, and each is
            // set for lastUrl.
            it.split(";").forEach { cookie -> cookieManager.setCookie(viewModel.lastUrl, cookie.trim()) }
            cookieManager.flush()
        }

        // A null or empty lastUrl shows the empty-text view instead of the page.
        if (viewModel.lastUrl.isNullOrEmpty()) {
            binding.infoPageProgress.setHidden(true)
            webView?.setHidden(true)
            binding.infoPageEmptyText.setHidden(false)
        } else {
            // The progress spinner is tinted with the app's color4.
            binding.infoPageProgress.indeterminateDrawable?.colorFilter =
                PorterDuffColorFilter(ColorManager.color4, PorterDuff.Mode.SRC_ATOP)
            // On a fresh start lastUrl is loaded; when restoring, restoreState returns null if
            // nothing could be restored, and the URL is then loaded again.
            if (savedInstanceState == null) {
                viewModel.lastUrl?.let {
                    webView?.loadUrl(it)
                }
            } else if (webView?.restoreState(savedInstanceState) == null) {
                viewModel.lastUrl?.let { webView?.loadUrl(it) }
            }
        }
    }

    companion object {
        private val TAG: String = WidgetFloorPlanFragment::class.java.simpleName
        /**
         * Keys are prefixed with the class's simple name, giving for example
         * "WidgetFloorPlanFragment.floorplan.target.hall.id".
         */
        val TAG_FLOOR_PLAN_TARGET_HALL_ID = "$TAG.floorplan.target.hall.id"
        val TAG_FLOOR_PLAN_TARGET_HALL_NAME = "$TAG.floorplan.target.hall.name"
        val TAG_FLOOR_PLAN_TARGET_STAND_ID = "$TAG.floorplan.target.stand.id"
        val TAG_FLOOR_PLAN_TARGET_STAND_NAME = "$TAG.floorplan.target.stand.name"

        const val ARGUMENT = "argument menu description"

        /**
         * Builds the argument bundle under the keys above; only hallName may be null.
         */
        fun arguments(
            hallId: Long,
            hallName: String?,
            standId: Long,
            standName: String
        ) = bundleOf(
            TAG_FLOOR_PLAN_TARGET_HALL_ID.bundleTo(hallId),
            TAG_FLOOR_PLAN_TARGET_HALL_NAME.bundleTo(hallName),
            TAG_FLOOR_PLAN_TARGET_STAND_ID.bundleTo(standId),
            TAG_FLOOR_PLAN_TARGET_STAND_NAME.bundleTo(standName),
        )
    }
}

/*
 * Hosts a WebView for subclasses, which supply onPageFinished and overrideUrlLoading. The starting
 * URL travels from the launching intent through the ViewModel factory into lastUrl, and
 * showWebView either loads it with an optional Basic Authorization header or restores saved
 * WebView state. While pages load, the WebViewClient drives the progress StateFlow and records the
 * last URL and cookies, which onCreate writes back after clearing the cookie store. Page requests
 * for camera or microphone are held in permissionRequest while runtime permissions are asked for
 * one at a time, and grantPermissionFor gathers the answers before granting or denying. File
 * picking goes through FileChooserContract and mUploadMessage.
 */
package com.teldelor.demo.activities

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ActivityWebBinding
import com.teldelor.demo.dialogs.MessageDialogFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.ui.views.LollipopFixedWebView
import com.teldelor.demo.ui.webview.SSLErrorHandleWebViewClient
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.setHidden
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.HashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("Registered")
abstract class ComplexWebActivity : BaseCheckAuthActivity(), MessageDialogFragment.Listener {

    /**
     * Keeps the page state that must outlive activity recreation: the progress flag, the pending
     * permission lists, and the last URL and cookies that onCreate restores.
     */
    class WebActivityViewModel(
        webUrl: String
    ) : ViewModel() {

        /**
         * Reads the URL from the intent the activity was started with and then drops the Intent
         * reference, so a second create on the same factory builds a ViewModel with an empty URL.
         */
        class Factory(intent: Intent) : ViewModelProvider.Factory {
            private var intent: Intent? = intent

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val url = intent?.getStringExtra(TAG_URL) ?: ""
                intent = null
                if (modelClass.isAssignableFrom(WebActivityViewModel::class.java)) {
                    return WebActivityViewModel(url) as T
                }
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }

        /**
         * Starts as true so the progress bar shows before the first onPageStarted arrives.
         */
        private val _progress = MutableStateFlow(true)
        val inProgress: StateFlow<Boolean> = _progress.asStateFlow()

        fun setProgress(value: Boolean) {
            _progress.value = value
        }

        /**
         * Resources the current page request still needs. grantPermissionFor removes entries as
         * each runtime permission answer comes in.
         */
        val permissionsList = ArrayList<String>()
        /**
         * Resources that were granted while the user answered permission prompts. They are handed
         * to the request together and then cleared.
         */
        val grantedPermissionsList = ArrayList<String>()
        var lastCookies: String? = null
        /**
         * Starts as the URL from the intent and is replaced on every finished page, so a recreated
         * activity reopens the page it was last on.
         */
        var lastUrl: String? = webUrl
    }

    companion object {
        private val TAG = ComplexWebActivity::class.java.simpleName
        /**
         * Tags for the camera and audio rationale dialogs. onConfirmed and grantPermissionFor use
         * them to tell which permission an answer belongs to.
         */
        private val FRAGMENT_DIALOG_CAMERA = "$TAG.dialog.camera"
        private val FRAGMENT_DIALOG_AUDIO = "$TAG.dialog.audio"

        /**
         * Intent extra keys: the URL to load and an optional toolbar title.
         */
        val TAG_URL = "$TAG.web"
        val TAG_TITLE = "$TAG.title"
    }

    protected val viewModel: WebActivityViewModel by viewModels {
        WebActivityViewModel.Factory(intent)
    }

    protected val binding: ActivityWebBinding by activityBinding(R.layout.activity_web)
    /**
     * When set by a subclass, JavaScript is switched off after the next page finishes loading.
     */
    protected var finishWebView = false
    protected var webView: WebView? = null
    /**
     * Callback of the file chooser that is still open. It must get exactly one value, either the
     * picked URIs or null.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    private var mCapturedImageURI: Uri? = null
    /**
     * Page permission request that is waiting for runtime permission answers. It is shared by
     * onPermissionRequest, onPermissionRequestCanceled and grantPermissionFor.
     */
    private var permissionRequest: PermissionRequest? = null

    /**
     * Subclasses may override this to change settings. onCreate calls it after the WebView exists
     * and before cookies are restored and the first URL is loaded.
     */
    protected open fun configureWebView() {

        WebView.setWebContentsDebuggingEnabled(false)
        webView?.apply {
            settings.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    isAlgorithmicDarkeningAllowed = true
                }
                javaScriptEnabled = true
                loadWithOverviewMode = true
                // Every load goes to the network. Together with the cookies restored in onCreate,
                // a recreated page rebuilds its session from cookies alone.
                cacheMode = WebSettings.LOAD_NO_CACHE
                useWideViewPort = true
                allowFileAccess = true
                allowContentAccess = true
                supportZoom()
                domStorageEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                builtInZoomControls = false
                mediaPlaybackRequiresUserGesture = false
                // Builds the user agent from a string resource with three arguments: the WebView's
                // default user agent, the app name and a fixed version string.
                userAgentString = this@ComplexWebActivity.getString(
                    R.string.user_agent,
                    userAgentString,
                    this@ComplexWebActivity.getString(R.string.app_name),
                    "1.3.3.0"
                )
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
            }

            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webViewClient = object : SSLErrorHandleWebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Pairs with the increment in onPageStarted so UI tests wait while a page is
                    // loading.
                    EspressoIdlingResource.decrement()
                    viewModel.setProgress(false)

                    viewModel.lastUrl = url
                    // Saves the cookies for the finished URL as one "name=value; name=value"
                    // string, which onCreate splits again.
                    viewModel.lastCookies = CookieManager.getInstance().getCookie(url)

                    if (finishWebView) {
                        view?.settings?.javaScriptEnabled = false
                    }
                    this@ComplexWebActivity.onPageFinished()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    EspressoIdlingResource.increment()
                    viewModel.setProgress(true)
                }

                // Legacy error callback for older API levels. It logs the error and reports it to
                // Crashlytics as a non-fatal exception instead of showing it to the user.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    val ex =
                        IllegalStateException("web resource error: url: $failingUrl. code: $errorCode, '$description'")
                    Log.e(TAG, "error", ex)
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }

                // Both overloads hand the decision to the subclass. Returning false lets the
                // WebView load the URL itself, which also happens here when the URL is null.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return if(url != null)
                        this@ComplexWebActivity.overrideUrlLoading(Uri.parse(url))
                    else false
                }

                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return this@ComplexWebActivity.overrideUrlLoading(request?.url)
                }

                // Newer overload of the error callback. A null error is only logged and is not
                // reported.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    Log.e(TAG, "onReceivedError->${error?.description}")
                    if (error != null) {
                        val ex =
                            IllegalStateException("web resource error: url: ${request?.url}. code: ${error.errorCode}, '${error.description}'")
                        Log.e(TAG, "error", ex)
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }
            }

            webChromeClient = object : WebChromeClient() {

                // Returning true marks console messages as handled, so the default console logging
                // is suppressed.
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    return true
                }

                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    // Confirms every alert at once, so no dialog appears and the page script
                    // continues.
                    result?.confirm()
                    return true
                }

                // Runs on the UI thread because it changes ViewModel lists and may show dialogs or
                // launch permission requests. If every needed permission is already held, the
                // request is granted here; otherwise grantPermissionFor finishes it later.
                override fun onPermissionRequest(request: PermissionRequest?) {
                    permissionRequest = request
                    runOnUiThread {
                        val resources = request?.resources
                        if (resources != null) {
                            viewModel.permissionsList.clear()
                            viewModel.permissionsList.addAll(resources)
                        }
                        if(checkPermissionsGranted(request?.resources)) {
                            request?.apply {
                                grant(resources)
                            }
                        }
                    }
                }

                override fun onPermissionRequestCanceled(request: PermissionRequest?) {
                    // Drops the pending request and closes any open rationale dialog, so a later
                    // confirmation does not ask for permissions nobody is waiting on.
                    permissionRequest = null
                    (supportFragmentManager
                        .findFragmentByTag(FRAGMENT_DIALOG_CAMERA) as? DialogFragment)
                        ?.dismiss()
                    (supportFragmentManager
                        .findFragmentByTag(FRAGMENT_DIALOG_AUDIO) as? DialogFragment)
                        ?.dismiss()
                }

                override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?
                    ): Boolean {
                        // Resolves an earlier open chooser with null first, so that callback is
                        // not left waiting when a new one replaces it.
                        if (mUploadMessage != null) {
                            mUploadMessage?.onReceiveValue(null)
                        }
                        mUploadMessage = filePathCallback

                        // Returning true tells the WebView that the app will call
                        // filePathCallback. Returning false after a launch failure lets the
                        // WebView treat the chooser as not handled.
                        return try {
                            if (fileChooserParams != null) {
                                openFileChooser.launch(mCapturedImageURI to fileChooserParams)
                            }
                            true
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Toast.makeText(baseContext, "Exception: $e", Toast.LENGTH_LONG).show()
                            false
                        }
                    }
            }
        }
    }

    /**
     * Walks the resources in order and stops at the first camera or audio resource whose
     * permission is missing. It starts that permission prompt and returns false, so only one
     * prompt runs at a time. Other resource types are ignored, and a null or empty array gives
     * true. Example: with [VIDEO, AUDIO] and no camera permission, only the camera prompt starts,
     * and audio is checked after that answer.
     */
    private fun checkPermissionsGranted(resources: Array<String>?): Boolean {
        resources?.forEach { resource ->
            when (resource) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Calls the private function below, not the launcher property of the same
                        // name.
                        requestCameraPermission()

                        return false
                    }
                }
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.RECORD_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestAudioPermissions()

                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Handles one permission answer, then checks what is still pending. Example: for [VIDEO,
     * AUDIO], a granted camera answer gives granted=[VIDEO] and pending=[AUDIO], and the check
     * starts the audio prompt. A granted audio answer then leaves pending empty, and both
     * resources are granted in one call. If every answer was a denial, the request is denied.
     * Either way, the request is cleared once nothing is left to ask.
     */
    private fun grantPermissionFor(fragmentTag: String, granted: Boolean = true) {
        if (fragmentTag == FRAGMENT_DIALOG_CAMERA) {
            if (granted) {
                viewModel.grantedPermissionsList.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
            }
            viewModel.permissionsList.remove(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
        } else if (fragmentTag == FRAGMENT_DIALOG_AUDIO) {
            if (granted) {
                viewModel.grantedPermissionsList.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
            }
            viewModel.permissionsList.remove(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        }

        if (checkPermissionsGranted(viewModel.permissionsList.toTypedArray())) {
            // Remaining pending resources passed the check, either because their permission is
            // already held or because they are not camera or audio, so they are granted along with
            // the rest.
            viewModel.grantedPermissionsList.addAll(viewModel.permissionsList)
            if (viewModel.grantedPermissionsList.isNotEmpty()) {
                permissionRequest?.grant(viewModel.grantedPermissionsList.toTypedArray())
                viewModel.grantedPermissionsList.clear()
            }
            else {
                permissionRequest?.deny()
            }

            permissionRequest = null
        }
    }

    /**
     * Hands the picked URIs, or null on cancel, to the waiting page and clears the callback so it
     * is used only once.
     */
    private val openFileChooser = registerForActivityResult(FileChooserContract()) { uris ->
        mUploadMessage?.onReceiveValue(uris)
        mUploadMessage = null
    }
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            granted?.let {
                grantPermissionFor(FRAGMENT_DIALOG_CAMERA, granted)
            }
        }
    private val requestAudioPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            granted?.let {
                grantPermissionFor(FRAGMENT_DIALOG_AUDIO, granted)
            }
        }

    abstract fun onPageFinished()
    abstract fun overrideUrlLoading(uri: Uri?): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        // Built in code instead of the layout. A height of 0 with weight 1 makes it fill the space
        // left in the container as a LinearLayout child.
        webView = LollipopFixedWebView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1f
            )
        }.also {
            binding.container.addView(it)
        }

        intent.getStringExtra(TAG_TITLE)?.let(this::setTitle)

        // Shows the progress bar exactly while inProgress is true.
        lifecycleScope.launchWhenCreated {
            viewModel.inProgress.onEach {
                binding.webProgress.setHidden(it.not())
            }.launchIn(this)
        }
        binding.webProgress.indeterminateDrawable?.colorFilter = PorterDuffColorFilter(
            ColorManager.color4,
            PorterDuff.Mode.SRC_ATOP
        )

        configureWebView()

        // Clears all cookies and then writes back the ones saved at the last finished page.
        // Example: "a=1; b=2" becomes two setCookie calls for lastUrl, "a=1" and "b=2". flush then
        // writes them to storage.
        val cookieManager = CookieManager.getInstance()
        cookieManager.apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)
            removeAllCookies(null)
        }
        if (viewModel.lastCookies != null) {
            viewModel.lastCookies?.split(";")?.forEach { cookie ->
                cookieManager.setCookie(viewModel.lastUrl, cookie.trim())
            }
            cookieManager.flush()
        }

        // Asks for camera permission up front, separately from any page request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()
        }

        // Falls back to an empty URL when neither the intent nor an earlier page supplied one.
        showWebView(viewModel.lastUrl ?: "", savedInstanceState)
    }

    private fun openExtraUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Starts the view intent only when some app can handle the URI, which avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Shows the rationale dialog when the system says an explanation is due; its confirmation
     * comes back through onConfirmed. Otherwise the system prompt is launched directly.
     */
    private fun requestAudioPermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            MessageDialogFragment.newInstance(R.string.permission_audio_message)
                .show(supportFragmentManager, FRAGMENT_DIALOG_AUDIO)
        } else {
            requestAudioPermission.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    private fun requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            MessageDialogFragment.newInstance(R.string.permission_message)
                .show(supportFragmentManager, FRAGMENT_DIALOG_CAMERA)
        } else {
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The dialog tag says which permission the confirmed rationale was about. Any other tag is
     * ignored.
     */
    override fun onConfirmed(dialog: MessageDialogFragment) {
        when (dialog.tag) {
            FRAGMENT_DIALOG_CAMERA -> requestCameraPermission.launch(Manifest.permission.CAMERA)
            FRAGMENT_DIALOG_AUDIO -> requestAudioPermission.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    override fun onDestroy() {
        // Swaps in inert clients first, so callbacks during teardown cannot reach this destroyed
        // activity. Then it blanks the page, clears history and detaches the view before
        // destroying it.
        webView?.apply {
            webViewClient = object : WebViewClient() {}
            webChromeClient = null
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            binding.container.removeView(this)
            destroy()
        }
        webView = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the WebView's back/forward state, so showWebView can restore it instead of loading
        // the URL again.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * The Authorization header is added only when server credentials exist, and it goes only with
     * this first loadUrl. When saved state is present, the state is restored and no headers are
     * sent.
     */
    protected open fun showWebView(url: String, savedInstanceState: Bundle?) {
        val headers = HashMap<String, String>()
        AppDelegate.instance.commonSettings.serverCredentials?.base64Credentials?.let { base64 ->
            headers.put("Authorization", "Basic $base64")
        }

        if (savedInstanceState == null) {
            webView?.loadUrl(url, headers)
        } else {
            webView?.restoreState(savedInstanceState)
        }
        webView?.requestFocus()
    }

    /**
     * Holds the camera output URI from launch until the result arrives, because a camera capture
     * returns no data in its result intent.
     */
    private class FileChooserContract : ActivityResultContract<Pair<Uri?, WebChromeClient.FileChooserParams>, Array<Uri>?>() {

        // Save current image file URI.
        private var capturedImageURI: Uri? = null

        override fun createIntent(context: Context, input: Pair<Uri?, WebChromeClient.FileChooserParams>): Intent {
            capturedImageURI = input.first
            return input.second.createIntent()
        }

        // We have two different result inside one intent:
        // when the user takes a picture, the result is null but the data is in [capturedImageURI]
        // when the user selects an image from the gallery, the result contains the data.
        override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
            // A result code other than RESULT_OK gives null, which tells the page the chooser was
            // cancelled. Clearing the stored URI stops a later result from reusing it.
            val result = (intent?.data ?: capturedImageURI)?.takeIf { resultCode == Activity.RESULT_OK }
            capturedImageURI = null
            return result?.let { arrayOf(result) }
        }
    }
}

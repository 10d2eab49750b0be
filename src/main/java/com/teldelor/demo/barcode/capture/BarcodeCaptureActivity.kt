/*
 * Runs the Play services vision pipeline. CameraSource feeds frames from the back camera to a
 * BarcodeDetector shown in the preview, and the first barcode of a frame goes to the view model on
 * the UI thread. The handling flag gates this: it is set when a code is taken and cleared when a
 * URI has been opened or scanError emits -1. The camera starts only after permission is granted.
 * Results come back from the view model as a scan to confirm, a URI to open, an error resource id,
 * or a deep link target returned to the caller.
 */
package com.teldelor.demo.barcode.capture

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.SparseArray
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity.Companion.editScanContact
import com.teldelor.demo.databinding.BarcodeCaptureBinding
import com.teldelor.demo.deeplinks.DeepLinkTarget
import com.teldelor.libraries.utils.extension.activityBinding
import kotlinx.coroutines.launch

/**
 * The scan screen: the camera feeds the barcode detector, and the first code read is handed to
 * BarcodeCaptureViewModel. A recognised person opens the contact editor, an event link is
 * returned to the caller, any other link is opened, and an error is shown until dismissed.
 */
class BarcodeCaptureActivity : BaseCheckAuthActivity() {

    private val binding by activityBinding<BarcodeCaptureBinding>(R.layout.barcode_capture)
    private val viewModel: BarcodeCaptureViewModel by viewModels {
        // The lead flag comes from the intent built by ActivityContract; a missing extra means
        // false.
        BarcodeCaptureViewModel.ViewModelFactory(intent.getBooleanExtra(ARG_LEAD, false))
    }

    private var detector: BarcodeDetector? = null
    private var cameraSource: CameraSource? = null

    /** Set while a code is being looked up, so the detector's next frames are ignored. */
    @Volatile
    private var handling = false

    /** Set once the camera permission has been asked for, so resuming does not ask again. */
    private var cameraPermissionRequested = false

    /**
     * Denial shows the no-camera panel instead of the preview.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startCamera() else binding.noCameraContainer.isVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // ALL_FORMATS lets the detector read every barcode type it supports.
        detector = BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.ALL_FORMATS).build().also {
            it.setProcessor(object : Detector.Processor<Barcode> {
                override fun release() {}

                override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                    val codes: SparseArray<Barcode> = detections.detectedItems
                    // receiveDetections runs on the detector's thread. Empty frames and frames
                    // arriving while a code is being handled are dropped.
                    if (handling || codes.size() == 0) return
                    handling = true
                    // When a frame holds several codes, only its first entry is used.
                    val code = codes.valueAt(0)
                    runOnUiThread { viewModel.handleBarcode(code) }
                }
            })
        }
        // Without an operational detector the no-camera panel shows, and startCamera returns
        // without starting.
        binding.noCameraContainer.isVisible = detector?.isOperational != true

        // The collector below hides the panel and reopens scanning only when scanError emits -1.
        binding.errorButton.setOnClickListener { viewModel.clearError() }

        viewModel.scanToConfirm.observe(this) { event ->
            event.infoOrNull?.let { scan ->
                editScanContact(scan, AppDelegate.instance.user?.person?.exhibitor?.toLong(), true)
                // The screen closes right after handing the scan to the editor, so this instance
                // never needs handling reset.
                finish()
            }
        }
        viewModel.openUriAction.observe(this) { event ->
            event.infoOrNull?.let {
                startActivity(Intent(Intent.ACTION_VIEW, it))
                // Scanning resumes once the link is handed off, so coming back to this screen
                // reads new codes.
                handling = false
            }
        }
        // Both flows are collected in parallel child coroutines. The collection stops when the
        // activity stops and restarts on each start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.scanError.collect { error ->
                        binding.errorContainer.isVisible = error != -1
                        // -1 means no error; any other value is a string resource id shown in the
                        // panel.
                        if (error != -1) binding.errorText.setText(error) else handling = false
                    }
                }
                launch {
                    viewModel.deeplinkTargetResult.collect { target ->
                        target ?: return@collect
                        setResult(Activity.RESULT_OK, Intent().putExtra(ARG_DEEPLINK, target))
                        finish()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The camera source is built once and reused, while the preview is
        // stopped in onPause and restarted here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else if (!cameraPermissionRequested) {
            cameraPermissionRequested = true
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.preview.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.preview.release()
        detector?.release()
    }

    private fun startCamera() {
        // The camera is never started without an operational detector.
        val detector = detector?.takeIf { it.isOperational } ?: return
        // The source is built on the first start only and then kept for later resumes.
        val source = cameraSource ?: CameraSource.Builder(this, detector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setAutoFocusEnabled(true)
            .build()
            .also { cameraSource = it }
        binding.preview.start(source)
    }

    /** Input: whether the scan is a lead capture; output: the event link that was scanned, if any. */
    class ActivityContract : ActivityResultContract<Boolean, DeepLinkTarget?>() {
        override fun createIntent(context: Context, input: Boolean): Intent =
            Intent(context, BarcodeCaptureActivity::class.java).putExtra(ARG_LEAD, input)

        /**
         * Any result other than RESULT_OK, or a missing intent, yields null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): DeepLinkTarget? =
            intent?.takeIf { resultCode == Activity.RESULT_OK }?.getParcelableExtra(ARG_DEEPLINK)
    }

    companion object {
        private val TAG = BarcodeCaptureActivity::class.java.simpleName
        /**
         * Extra keys are prefixed with the class name so they do not clash with other extras.
         */
        private val ARG_LEAD = "$TAG.lead"
        private val ARG_DEEPLINK = "$TAG.deeplink"
    }
}

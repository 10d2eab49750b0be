/*
 * Wires a CameraSource to a SurfaceView that fills this layout. start() stores the source and
 * raises a request, the surface callback tracks whether a surface exists, and startIfReady()
 * starts the source when both hold, whichever comes last. stop() halts the source but keeps it;
 * release() frees and forgets it.
 */
package com.teldelor.demo.ui.camera

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.vision.CameraSource

/**
 * Shows the frames of a CameraSource: the source starts once the preview surface exists.
 */
class CameraSourcePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val surfaceView = SurfaceView(context)
    /**
     * True only between surfaceCreated and surfaceDestroyed.
     */
    private var surfaceAvailable = false
    private var startRequested = false
    private var cameraSource: CameraSource? = null

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                startIfReady()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }
        })
        addView(surfaceView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun start(cameraSource: CameraSource?) {
        // A null source stops the one held so far before its reference is dropped.
        if (cameraSource == null) stop()
        this.cameraSource = cameraSource
        if (cameraSource != null) {
            startRequested = true
            startIfReady()
        }
    }

    fun stop() {
        cameraSource?.stop()
    }

    fun release() {
        cameraSource?.release()
        cameraSource = null
    }

    @SuppressLint("MissingPermission")
    private fun startIfReady() {
        if (startRequested && surfaceAvailable) {
            cameraSource?.start(surfaceView.holder)
            // Cleared after one start, so a surface re-created later starts nothing until start()
            // is called again.
            startRequested = false
        }
    }
}

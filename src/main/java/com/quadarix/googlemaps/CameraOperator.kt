package com.quadarix.googlemaps

import com.quadarix.core.MPIProjection
import com.quadarix.core.models.MPCameraEvent
import com.quadarix.core.models.MPCameraEventListener
import com.quadarix.core.models.MPCameraPosition
import com.quadarix.core.models.MPICameraOperator
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPLatLngBounds
import com.quadarix.googlemaps.converters.CameraPositionConverter
import com.quadarix.googlemaps.converters.LatLngBoundsConverter
import com.quadarix.googlemaps.converters.LatLngConverter
import w8.b_2
import w8.c_2

/**
 * Bridges MPICameraOperator onto mGoogleMap. Every MP model goes through a converter first, so
 * mGoogleMap only ever receives converted values.
 */
internal class CameraOperator(private val mGoogleMap: c_2) : MPICameraOperator {

    override fun animateCamera(latLng: MPLatLng) {
        mGoogleMap.g(b_2.b(LatLngConverter.toLatLng(latLng)))
    }

    override fun getCameraPosition(): MPCameraPosition {
        return CameraPositionConverter.toMPCameraPosition(mGoogleMap.k())
    }

    override fun getProjection(): MPIProjection {
        // Zoom and max zoom are read once here and stored in the returned MPProjection. It keeps
        // reporting this zoom after the camera moves, so call getProjection again for a current
        // value.
        return MPProjection(mGoogleMap.m(), mGoogleMap.k().b, mGoogleMap.l())
    }

    override fun moveCamera(latLng: MPLatLng) {
        mGoogleMap.o(b_2.b(LatLngConverter.toLatLng(latLng)))
    }

    override fun animateCamera(latLng: MPLatLng, callback: MPCameraEventListener?) {
        // A listener is passed even when callback is null. The null checks inside turn each event
        // into a no-op in that case.
        mGoogleMap.i(b_2.b(LatLngConverter.toLatLng(latLng)), object : c_2.a_2 {
            override fun onFinish() {
                if (callback != null) {
                    callback.onCameraEvent(MPCameraEvent.FINISHED)
                }
            }

            override fun onCancel() {
                if (callback != null) {
                    callback.onCameraEvent(MPCameraEvent.CANCELLED)
                }
            }
        })
    }

    override fun moveCamera(latLng: MPLatLng, zoomLevel: Float) {
        // Target and zoom are handed to b_2.e together, so both arrive in a single update.
        mGoogleMap.o(b_2.e(LatLngConverter.toLatLng(latLng), zoomLevel))
    }

    override fun animateCamera(latLng: MPLatLng, durationMs: Int, callback: MPCameraEventListener?) {
        // durationMs is forwarded unchanged, with no range check at this level.
        mGoogleMap.h(b_2.b(LatLngConverter.toLatLng(latLng)), durationMs, object : c_2.a_2 {
            override fun onFinish() {
                if (callback != null) {
                    callback.onCameraEvent(MPCameraEvent.FINISHED)
                }
            }

            override fun onCancel() {
                if (callback != null) {
                    callback.onCameraEvent(MPCameraEvent.CANCELLED)
                }
            }
        })
    }

    override fun moveCamera(mpLatLngBounds: MPLatLngBounds, padding: Int) {
        mGoogleMap.o(b_2.c(LatLngBoundsConverter.toLatLngBounds(mpLatLngBounds), padding))
    }

    override fun animateCamera(latLng: MPLatLng, zoomLevel: Float) {
        mGoogleMap.g(b_2.e(LatLngConverter.toLatLng(latLng), zoomLevel))
    }

    override fun moveCamera(mpLatLngBounds: MPLatLngBounds, width: Int, height: Int, padding: Int) {
        mGoogleMap.o(b_2.d(LatLngBoundsConverter.toLatLngBounds(mpLatLngBounds), width, height, padding))
    }

    override fun animateCamera(mpLatLngBounds: MPLatLngBounds, padding: Int) {
        mGoogleMap.g(b_2.c(LatLngBoundsConverter.toLatLngBounds(mpLatLngBounds), padding))
    }

    override fun moveCamera(cameraPosition: MPCameraPosition) {
        mGoogleMap.o(b_2.a(CameraPositionConverter.toCameraPosition(cameraPosition)))
    }

    override fun animateCamera(mpLatLngBounds: MPLatLngBounds, padding: Int, callback: MPCameraEventListener?) {
        mGoogleMap.i(b_2.c(LatLngBoundsConverter.toLatLngBounds(mpLatLngBounds), padding), object : c_2.a_2 {
            override fun onFinish() {
                if (callback != null) {
                    callback.onCameraEvent(MPCameraEvent.FINISHED)
                }
            }

            override fun onCancel() {
                if (callback != null) {
                    callback.onCameraEvent(MPCameraEvent.CANCELLED)
                }
            }
        })
    }

    override fun animateCamera(
        mpLatLngBounds: MPLatLngBounds,
        durationMs: Int,
        padding: Int,
        callback: MPCameraEventListener?
    ) {
        // The signature takes durationMs before padding, but padding goes into b_2.c and
        // durationMs is the second argument to h. Keep that mapping if parameters are reordered.
        mGoogleMap.h(
            b_2.c(LatLngBoundsConverter.toLatLngBounds(mpLatLngBounds), padding),
            durationMs,
            object : c_2.a_2 {
                override fun onFinish() {
                    if (callback != null) {
                        callback.onCameraEvent(MPCameraEvent.FINISHED)
                    }
                }

                override fun onCancel() {
                    if (callback != null) {
                        callback.onCameraEvent(MPCameraEvent.CANCELLED)
                    }
                }
            })
    }

    /**
     * This overload and the other animateCamera overloads without a callback use g. The callback
     * overloads use i, or h when a duration is given.
     */
    override fun animateCamera(cameraPosition: MPCameraPosition) {
        mGoogleMap.g(b_2.a(CameraPositionConverter.toCameraPosition(cameraPosition)))
    }

    override fun animateCamera(cameraPosition: MPCameraPosition, callback: MPCameraEventListener?) {
        mGoogleMap.i(b_2.a(CameraPositionConverter.toCameraPosition(cameraPosition)), object : c_2.a_2 {
            override fun onFinish() {
                if (callback != null) {
                    callback.onCameraEvent(MPCameraEvent.FINISHED)
                }
            }

            override fun onCancel() {
                if (callback != null) {
                    callback.onCameraEvent(MPCameraEvent.CANCELLED)
                }
            }
        })
    }

    override fun animateCamera(
        cameraPosition: MPCameraPosition,
        durationMs: Int,
        callback: MPCameraEventListener?
    ) {
        mGoogleMap.h(b_2.a(CameraPositionConverter.toCameraPosition(cameraPosition)), durationMs, object : c_2.a_2 {
            override fun onFinish() {
                if (callback != null) {
                    callback.onCameraEvent(MPCameraEvent.FINISHED)
                }
            }

            override fun onCancel() {
                if (callback != null) {
                    callback.onCameraEvent(MPCameraEvent.CANCELLED)
                }
            }
        })
    }
}

/*
 * Adapts camera commands from the core MPICameraOperator interface onto a Google Maps GoogleMap.
 * Each command converts the core coordinate, bounds or camera-position model to its Google Maps
 * counterpart with the converters, wraps it in a CameraUpdateFactory update, and passes it to
 * moveCamera, which jumps at once, or animateCamera, which animates. Overloads that take an
 * MPCameraEventListener adapt it to GoogleMap.CancelableCallback, so completion is reported as
 * FINISHED and interruption as CANCELLED. The reading methods query the map's camera at the moment
 * they are called.
 */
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
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

/**
 * Keeps no state besides the map, so every call reads or changes the map's live camera directly.
 */
internal class CameraOperator(private val mGoogleMap: GoogleMap) : MPICameraOperator {

    override fun animateCamera(latLng: MPLatLng) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(LatLngConverter.toLatLng(latLng)))
    }

    /**
     * Reads the camera as it stands at this moment, so during an animation it returns the position
     * reached so far.
     */
    override fun getCameraPosition(): MPCameraPosition {
        return CameraPositionConverter.toMPCameraPosition(mGoogleMap.cameraPosition)
    }

    /**
     * Zoom and max zoom are read once here and stored in MPProjection, so the returned object
     * keeps this moment's zoom values even after the camera moves.
     */
    override fun getProjection(): MPIProjection {
        return MPProjection(mGoogleMap.projection, mGoogleMap.cameraPosition.zoom, mGoogleMap.maxZoomLevel)
    }

    override fun moveCamera(latLng: MPLatLng) {
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLngConverter.toLatLng(latLng)))
    }

    override fun animateCamera(latLng: MPLatLng, callback: MPCameraEventListener?) {
        // An adapter is passed even when callback is null, and its events are then dropped.
        // Otherwise onFinish reports FINISHED when the animation completes, and onCancel reports
        // CANCELLED when it is interrupted, for example by another camera update or stopAnimation.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(LatLngConverter.toLatLng(latLng)), object : GoogleMap.CancelableCallback {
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
        // Target and zoom are handed to newLatLngZoom together, so both arrive in a single update.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLngConverter.toLatLng(latLng), zoomLevel))
    }

    /**
     * Uses the same callback adapter as the two-argument overload, but durationMs sets the
     * animation length in milliseconds instead of the map's default.
     */
    override fun animateCamera(latLng: MPLatLng, durationMs: Int, callback: MPCameraEventListener?) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(LatLngConverter.toLatLng(latLng)), durationMs, object : GoogleMap.CancelableCallback {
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
     * newLatLngBounds picks the target and zoom that fit the bounds inside the map view, keeping
     * padding pixels clear on each side. This form measures the map view itself, so the view must
     * already have been laid out.
     */
    override fun moveCamera(mpLatLngBounds: MPLatLngBounds, padding: Int) {
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBoundsConverter.toLatLngBounds(mpLatLngBounds), padding))
    }

    /**
     * Unlike the one-argument animateCamera, this also changes the zoom, in a single animated
     * update.
     */
    override fun animateCamera(latLng: MPLatLng, zoomLevel: Float) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLngConverter.toLatLng(latLng), zoomLevel))
    }

    /**
     * Fits the bounds into a width by height pixel box instead of the map view's size, so it does
     * not depend on layout having happened. For example, width 400, height 300 and padding 20
     * leave a 360 by 260 area for the bounds.
     */
    override fun moveCamera(mpLatLngBounds: MPLatLngBounds, width: Int, height: Int, padding: Int) {
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBoundsConverter.toLatLngBounds(mpLatLngBounds), width, height, padding))
    }

    override fun animateCamera(mpLatLngBounds: MPLatLngBounds, padding: Int) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBoundsConverter.toLatLngBounds(mpLatLngBounds), padding))
    }

    /**
     * newCameraPosition replaces target, zoom, tilt and bearing together from the converted
     * position.
     */
    override fun moveCamera(cameraPosition: MPCameraPosition) {
        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPositionConverter.toCameraPosition(cameraPosition)))
    }

    override fun animateCamera(mpLatLngBounds: MPLatLngBounds, padding: Int, callback: MPCameraEventListener?) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBoundsConverter.toLatLngBounds(mpLatLngBounds), padding), object : GoogleMap.CancelableCallback {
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
        // The signature takes durationMs before padding, but padding goes into newLatLngBounds
        // and durationMs is the second argument to animateCamera. Keep that mapping if parameters are reordered.
        mGoogleMap.animateCamera(
            CameraUpdateFactory.newLatLngBounds(LatLngBoundsConverter.toLatLngBounds(mpLatLngBounds), padding),
            durationMs,
            object : GoogleMap.CancelableCallback {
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
     * This overload and the other animateCamera overloads without a callback pass no callback. The
     * callback overloads pass one, with the duration when one is given.
     */
    override fun animateCamera(cameraPosition: MPCameraPosition) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPositionConverter.toCameraPosition(cameraPosition)))
    }

    override fun animateCamera(cameraPosition: MPCameraPosition, callback: MPCameraEventListener?) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPositionConverter.toCameraPosition(cameraPosition)), object : GoogleMap.CancelableCallback {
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
     * Combines a full camera position with an explicit duration. The callback is adapted the same
     * way as in the other callback overloads.
     */
    override fun animateCamera(
        cameraPosition: MPCameraPosition,
        durationMs: Int,
        callback: MPCameraEventListener?
    ) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPositionConverter.toCameraPosition(cameraPosition)), durationMs, object : GoogleMap.CancelableCallback {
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

/*
 * Converts camera positions between the core MPCameraPosition model and Google Maps'
 * CameraPosition, in both directions. Bearing, tilt and zoom are copied as they are, and the
 * target point is converted through LatLngConverter.
 */
package com.quadarix.googlemaps.converters

import com.google.android.gms.maps.model.CameraPosition
import com.quadarix.core.models.MPCameraPosition

internal object CameraPositionConverter {

    @JvmStatic
    fun toCameraPosition(mpCameraPosition: MPCameraPosition): CameraPosition {
        // The target goes through Google's LatLng, which clamps latitude and wraps longitude, so
        // converting there and back can change an out-of-range target.
        return CameraPosition.builder().bearing(mpCameraPosition.bearing)
            .target(LatLngConverter.toLatLng(mpCameraPosition.target))
            .tilt(mpCameraPosition.tilt)
            .zoom(mpCameraPosition.zoom)
            .build()
    }

    @JvmStatic
    fun toMPCameraPosition(cameraPosition: CameraPosition): MPCameraPosition {
        return MPCameraPosition.Builder()
                .setBearing(cameraPosition.bearing)
                .setTarget(LatLngConverter.toMPLatLng(cameraPosition.target))
                .setTilt(cameraPosition.tilt).setZoom(cameraPosition.zoom).build()
    }
}

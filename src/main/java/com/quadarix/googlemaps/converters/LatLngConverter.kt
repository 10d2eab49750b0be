/*
 * Converts single points and lists of points between the core MPLatLng and Google's LatLng. The
 * list methods build a new ArrayList and convert each element in order.
 */
package com.quadarix.googlemaps.converters

import com.google.android.gms.maps.model.LatLng
import com.quadarix.core.models.MPLatLng

internal object LatLngConverter {

    @JvmStatic
    fun convertListToGM(mpLatLngs: List<MPLatLng>?): List<LatLng> {

        // A null input gives an empty list rather than null.
        val latLngs = ArrayList<LatLng>()
        mpLatLngs?.let {
            for (latLng in mpLatLngs) {
                latLngs.add(toLatLng(latLng))
            }
        }
        return latLngs
    }

    @JvmStatic
    fun convertListToMP(latLngs: List<LatLng>?): List<MPLatLng> {
        val mpLatLngs = ArrayList<MPLatLng>()
        latLngs?.let {
            for (latLng in latLngs) {
                mpLatLngs.add(toMPLatLng(latLng))
            }
        }
        return mpLatLngs
    }

    @JvmStatic
    fun toLatLng(latLng: MPLatLng): LatLng {
        // Google's LatLng clamps latitude to -90..90 and wraps longitude into -180..180, so
        // MPLatLng(95.0, 190.0) becomes LatLng(90.0, -170.0).
        return LatLng(latLng.lat, latLng.lng)
    }

    @JvmStatic
    fun toMPLatLng(latLng: LatLng): MPLatLng {
        return MPLatLng(latLng.latitude, latLng.longitude)
    }
}

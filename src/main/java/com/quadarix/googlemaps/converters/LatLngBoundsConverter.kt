/*
 * Converts bounding boxes between the core MPLatLngBounds and Google's LatLngBounds by converting
 * the south-west and north-east corners one at a time.
 */
package com.quadarix.googlemaps.converters

import com.google.android.gms.maps.model.LatLngBounds
import com.quadarix.core.models.MPLatLngBounds

internal object LatLngBoundsConverter {

    @JvmStatic
    fun toLatLngBounds(latLngBounds: MPLatLngBounds): LatLngBounds {
        // Google's LatLngBounds throws IllegalArgumentException when the south-west latitude is
        // above the north-east one, so swapped corners from the core model fail here.
        return LatLngBounds(
            LatLngConverter.toLatLng(latLngBounds.southWest),
            LatLngConverter.toLatLng(latLngBounds.northEast)
        )
    }

    @JvmStatic
    fun toMPLatLngBounds(latLngBounds: LatLngBounds): MPLatLngBounds {
        return MPLatLngBounds(
            LatLngConverter.toMPLatLng(latLngBounds.southwest),
            LatLngConverter.toMPLatLng(latLngBounds.northeast)
        )
    }
}

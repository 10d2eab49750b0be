/*
 * Converts a map's visible region, meaning its four corner points plus enclosing bounds, between
 * Google's VisibleRegion and the core MPVisibleRegion. Each point goes through LatLngConverter and
 * the bounds through LatLngBoundsConverter.
 */
package com.quadarix.googlemaps.converters

import com.google.android.gms.maps.model.VisibleRegion
import com.quadarix.core.models.MPVisibleRegion

internal object VisibleRegionConverter {

    @JvmStatic
    fun toMPVisibleRegion(visibleRegion: VisibleRegion): MPVisibleRegion {
        // MPVisibleRegion takes the far corners first, so the order here is farLeft, farRight,
        // nearLeft, nearRight; swapping them would exchange the near and far edges.
        return MPVisibleRegion(
            LatLngConverter.toMPLatLng(visibleRegion.farLeft),
            LatLngConverter.toMPLatLng(visibleRegion.farRight),
            LatLngConverter.toMPLatLng(visibleRegion.nearLeft),
            LatLngConverter.toMPLatLng(visibleRegion.nearRight),
            LatLngBoundsConverter.toMPLatLngBounds(visibleRegion.latLngBounds)
        )
    }

    @JvmStatic
    fun toVisibleRegion(mpVisibleRegion: MPVisibleRegion): VisibleRegion {
        // Google's VisibleRegion takes the near corners first, the reverse of MPVisibleRegion, so
        // the same fields are passed in a different order than in toMPVisibleRegion.
        return VisibleRegion(
            LatLngConverter.toLatLng(mpVisibleRegion.nearLeft),
            LatLngConverter.toLatLng(mpVisibleRegion.nearRight),
            LatLngConverter.toLatLng(mpVisibleRegion.farLeft),
            LatLngConverter.toLatLng(mpVisibleRegion.farRight),
            LatLngBoundsConverter.toLatLngBounds(mpVisibleRegion.latLngBounds)
        )
    }
}

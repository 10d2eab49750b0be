/*
 * Wraps a Google Maps Projection so the core can convert between screen points and MPLatLng values
 * and read the visible region. Types are converted in both directions with the converters. The
 * zoom values are supplied by the caller rather than taken from the projection.
 */
package com.quadarix.googlemaps

import android.graphics.Point
import com.quadarix.core.MPIProjection
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPVisibleRegion
import com.quadarix.googlemaps.converters.LatLngConverter
import com.quadarix.googlemaps.converters.VisibleRegionConverter
import com.google.android.gms.maps.Projection

internal class MPProjection(internal val projection: Projection, mZoom: Float, mMaxZoom: Float) :
    MPIProjection {

    /**
     * Both zoom values are fixed at construction, so getZoom returns the zoom from when this
     * projection was made.
     */
    override val nativeZoom: Float = mZoom
    override val maxZoom: Float = mMaxZoom

    override fun fromScreenLocation(point: Point): MPLatLng {
        return LatLngConverter.toMPLatLng(projection.fromScreenLocation(point))
    }

    override fun toScreenLocation(latLng: MPLatLng): Point {
        return projection.toScreenLocation(LatLngConverter.toLatLng(latLng))
    }

    override fun getVisibleRegion(): MPVisibleRegion {
        return VisibleRegionConverter.toMPVisibleRegion(projection.visibleRegion)
    }

    override fun getZoom(): Float {
        return nativeZoom
    }
}

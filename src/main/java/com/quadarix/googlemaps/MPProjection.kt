package com.quadarix.googlemaps

import android.graphics.Point
import com.quadarix.core.MPIProjection
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPVisibleRegion
import com.quadarix.googlemaps.converters.LatLngConverter
import com.quadarix.googlemaps.converters.VisibleRegionConverter
import w8.h_2

/**
 * nativeZoom and maxZoom are fixed at construction and do not follow later camera changes. getZoom
 * therefore reports the zoom at the time this projection was made.
 */
internal class MPProjection(internal val projection: h_2, mZoom: Float, mMaxZoom: Float) :
    MPIProjection {

    override val nativeZoom: Float = mZoom
    override val maxZoom: Float = mMaxZoom

    override fun fromScreenLocation(point: Point): MPLatLng {
        return LatLngConverter.toMPLatLng(projection.a(point))
    }

    override fun toScreenLocation(latLng: MPLatLng): Point {
        return projection.c(LatLngConverter.toLatLng(latLng))
    }

    override fun getVisibleRegion(): MPVisibleRegion {
        return VisibleRegionConverter.toMPVisibleRegion(projection.b())
    }

    override fun getZoom(): Float {
        return nativeZoom
    }
}

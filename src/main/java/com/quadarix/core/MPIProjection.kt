/*
 * Converts between screen points and map coordinates and reports the visible region, the current
 * zoom, a native zoom and a maximum zoom.
 */
package com.quadarix.core

import android.graphics.Point
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPVisibleRegion

interface MPIProjection {
    val nativeZoom: Float

    val maxZoom: Float

    fun fromScreenLocation(point: Point): MPLatLng

    fun toScreenLocation(latLng: MPLatLng): Point

    fun getVisibleRegion(): MPVisibleRegion

    fun getZoom(): Float
}

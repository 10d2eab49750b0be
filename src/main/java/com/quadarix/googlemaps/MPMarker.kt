/*
 * Wraps a Google Maps marker and reports its tag, read as a nullable String, as the marker id.
 */
package com.quadarix.googlemaps

import com.quadarix.core.models.MPIMarker
import com.google.android.gms.maps.model.Marker

internal class MPMarker(private val marker: Marker) : MPIMarker {
    override fun getId(): String? {
        return marker.tag as String?
    }

}

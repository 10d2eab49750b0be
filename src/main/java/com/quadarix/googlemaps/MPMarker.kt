package com.quadarix.googlemaps

import com.quadarix.core.models.MPIMarker
import y8.k_2

internal class MPMarker(private val marker: k_2) : MPIMarker {
    override fun getId(): String? {
        // The value is cast, not converted: null gives a null id, and a non-String throws
        // ClassCastException.
        return marker.b() as String?
    }

}

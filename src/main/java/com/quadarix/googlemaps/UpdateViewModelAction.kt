/*
 * Adds a polygon from the given options to the map and stores it in the state's polygons.
 */
package com.quadarix.googlemaps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PolygonOptions

class UpdateViewModelAction (val state: ViewState, val map: GoogleMap, val model: PolygonOptions) {

    fun perform() {
        state.polygons.add(map.addPolygon(model))
    }
}

package com.quadarix.googlemaps

import w8.c_2
import y8.o_2

class UpdateViewModelAction (val state: ViewState, val map: c_2, val model: o_2) {

    fun perform() {
        // Nothing is removed from state.polygons; each call adds another result.
        state.polygons.add(map.d(model))
    }
}

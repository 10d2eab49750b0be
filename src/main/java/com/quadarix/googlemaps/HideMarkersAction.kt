package com.quadarix.googlemaps

class HideMarkersAction(val state: ViewState?) {
    fun perform() {
        // A null state makes this a no-op.
        state?.destroy()
    }
}

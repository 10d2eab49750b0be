/*
 * Destroys the wrapped view state; with a null state perform does nothing.
 */
package com.quadarix.googlemaps

internal class HideMarkersAction(val state: ViewState?) {
    fun perform() {
        state?.destroy()
    }
}

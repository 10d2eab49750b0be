package com.quadarix.googlemaps

/// `UpdateSelectionFirstStep` is an action on the selection overlay of the `MapRenderer`.
///
/// It is one of the actions that are run from the `MapRenderer.updateSelection()`.
internal class UpdateSelectionFirstStep(private val renderer: MapRenderer) {

    /// Calls `remove()` on the `MapRenderer.selectionOverlay`.
    fun next() {
        // Holds only the renderer, so next() may be called repeatedly.
        draw()
    }

    /// Calls `remove()` directly on the selection overlay, if there is one.
    private fun draw() {
        renderer.selectionOverlay?.remove()
    }
}

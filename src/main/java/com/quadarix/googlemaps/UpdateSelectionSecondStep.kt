/*
 * Removes the renderer's selection overlay, if there is one, when next is called.
 */
package com.quadarix.googlemaps

internal class UpdateSelectionSecondStep(private val renderer: MapRenderer) {

    fun next() {
        draw()
    }

    private fun draw() {
        renderer.selectionOverlay?.remove()
    }
}

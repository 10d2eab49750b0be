/*
 * Builds a batch of new view states for models the renderer does not yet track and that carry
 * marker, polygon or 2D model data, writing them into the given map rather than the renderer's.
 */
package com.quadarix.googlemaps

import com.quadarix.core.MPViewModel

internal class AddMarkersCollector (
    private val models: List<MPViewModel>,
    private val renderer: MapRenderer,
    private val viewStates: MutableMap<String, ViewState>
) {

    fun collect() {
        var count = 0
        for (model in models) {
            if (renderer.viewStates.containsKey(model.id)) {
                continue
            }

            if (!model.propertyData.hasMarker() &&
                !model.propertyData.hasPolygon() &&
                !model.propertyData.has2DModel()
            ) {
                continue
            }

            viewStates[model.id] = ViewState(model)
            count += 1

            // Collect at most this many new view states per batch.
            val batchSize = 100
            // The loop stops after the hundredth added state, so any remaining models are left out
            // of this call.
            if (count >= batchSize) {
                break
            }
        }
    }

}

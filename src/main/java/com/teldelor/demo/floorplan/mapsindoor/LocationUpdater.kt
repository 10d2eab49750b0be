package com.teldelor.demo.floorplan.mapsindoor

import app.service.Measurement
import com.quadarix.core.MPPoint
import com.quadarix.core.MPPositionResult

internal class LocationUpdater(
    private val location: Measurement,
    private val model: FloorPlanMIViewModel,
) {
    operator fun invoke() {
        // The point takes latitude and longitude, both float arguments are 0, and a null
        // sampleCount becomes 0.
        val result = MPPositionResult(
            MPPoint(location.latitude, location.longitude),
            0f,
            0f,
            location.sampleCount ?: 0,
        )
        model.mpManager.onPositionUpdated(result)
    }
}

/*
 * Publishes the stored floor to the model's floorLiveData; a null floor leaves the current value
 * untouched.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.quadarix.core.MPFloor

/**
 * Обновляет текущий этаж
 */
internal class FloorNameUpdater(
    private val floor: MPFloor?,
    private val model: FloorPlanMIViewModel,
) {
    operator fun invoke() {
        if (floor != null) model.floorLiveData.value = floor
    }
}

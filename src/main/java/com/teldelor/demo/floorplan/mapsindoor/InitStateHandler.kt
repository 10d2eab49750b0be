/*
 * Passes each InitState it receives to the model's onChangeInitMapState and returns that call's
 * result.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.teldelor.demo.tools.utils.floorplan.InitState

internal class InitStateHandler(private val model: FloorPlanMIViewModel) {
    operator fun invoke(state: InitState) = model.onChangeInitMapState(state)
}

package com.teldelor.demo.floorplan.mapsindoor

/**
 * Implemented by the map screen hosting the route navigation panel: shows the chosen leg.
 */
interface FloorPlanMIInterface {
    fun setRouteLegIndex(index: Int)
}

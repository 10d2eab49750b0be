package com.teldelor.demo.floorplan.mapsindoor

import com.quadarix.core.MPLocation

/**
 * Делает копию списка локаций, если он есть
 */
internal class LocationsSnapshot(private val locations: List<MPLocation>?) {
    /**
     * The copy is detached from the source list, and null stays null.
     */
    operator fun invoke(): List<MPLocation>? = locations?.toList()
}

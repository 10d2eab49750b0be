package com.teldelor.demo.floorplan.mapsindoor

/**
 * Сохраняет список стендов и обновляет локации
 */
internal class StandsListHandler(private val model: FloorPlanMIViewModel) {
    suspend operator fun invoke(list: List<StandAccountsHelper>) {
        // The list is stored before updateLocations runs, so that update sees it.
        model.standsList = list
        model.updateLocations()
    }
}

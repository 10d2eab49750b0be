/*
 * Writes the given account list straight into the model's exhibitorsWithStands value, replacing
 * whatever was there without filtering or copying it.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * Обновляет состояние [FloorPlanMIViewModel.exhibitorsWithStands]
 */
internal class ExhibitorsUpdater(private val model: FloorPlanMIViewModel) {
    operator fun invoke(list: List<Account>) {
        model.exhibitorsWithStands.value = list
    }
}

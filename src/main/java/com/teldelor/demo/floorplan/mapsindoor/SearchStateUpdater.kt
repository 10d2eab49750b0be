package com.teldelor.demo.floorplan.mapsindoor

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.quadarix.core.MPLocation

/**
 * Обновляет [FloorPlanMIViewModel.itemsForSearch] и включает [FloorPlanMIViewModel.enableSearch],
 * если есть и список экспонентов, и список стендов
 */
internal class SearchStateUpdater(private val model: FloorPlanMIViewModel) {
    operator fun invoke(log: Pair<List<Account>, List<MPLocation>>) {
        model._itemsForSearch.value = log
        // Items are always published. Search is enabled only when both accounts and floor
        // locations are non-empty.
        model._enableSearch.value = log.first.isNotEmpty() && log.second.isNotEmpty()
    }
}

/*
 * Keeps every account as given and pairs it with only the locations whose floorIndex equals the
 * floor's zIndex.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.quadarix.core.MPFloor
import com.quadarix.core.MPLocation

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Объединяет аккаунты с локациями текущего этажа [floor]
 *
 * [Pair.first] - аккаунты
 * [Pair.second] - локации на этаже
 */
internal class AccountsLocationsCombiner {
    operator fun invoke(
        accounts: List<Account>,
        locations: List<MPLocation>,
        floor: MPFloor,
    ): Pair<List<Account>, List<MPLocation>> {
        // The input is copied before filtering; with zIndex 2, only locations with floorIndex 2
        // remain, and the list is empty if none match.
        val filteredLocations = CopyOnWriteArrayList(locations).filter { it.floorIndex == floor.zIndex }
        return accounts to filteredLocations
    }
}

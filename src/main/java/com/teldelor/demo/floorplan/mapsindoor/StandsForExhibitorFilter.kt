/*
 * Finds the stand locations where one exhibitor id appears among the accounts, restricted to a
 * single floor.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.quadarix.core.MPLocation

/**
 * Стенды экспонента [exhibitor] на этаже [floorIndex]
 */
internal class StandsForExhibitorFilter(
    private val standsMap: Map<MPLocation, AccountsListHelper>,
    private val floorIndex: Int?,
    private val exhibitor: Long,
) {
    /**
     * A null floorIndex empties the result; with floorIndex 1, a matching stand stays only if its
     * key's floorIndex is 1.
     */
    operator fun invoke(): List<MPLocation> = standsMap.entries
        .filter { it.value.list.any { account -> account.exhibitor.id == exhibitor } }
        .filter { floorIndex != null && it.key.floorIndex == floorIndex }
        .map { it.key }
}

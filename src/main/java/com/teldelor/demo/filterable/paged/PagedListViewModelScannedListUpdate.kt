/*
 * Saves the scanned ids as the source and reruns the item list handler.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal fun <T : FavoriteInterface> PagedListViewModel<T>.scannedListUpdate(list: List<Long>) {
    scannedListSource = list
    itemsListFlowHandler()
}

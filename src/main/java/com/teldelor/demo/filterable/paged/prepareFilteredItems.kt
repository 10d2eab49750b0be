/*
 * Filters the checked items on the contextDefault dispatcher, but only when filtering, a color
 * update or a user-account update is requested.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import kotlinx.coroutines.withContext
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

suspend fun <T : FavoriteInterface> PagedListViewModel<T>.prepareFilteredItems(
    filtering: Boolean,
    updateColors: Boolean,
    updateUserAccountId: Boolean
): List<FilterItemWrapper<T>>? {
    // If all three flags are false, filtering is skipped and the result is null.
    if (!filtering && !updateColors && !updateUserAccountId) return null
    return withContext(contextDefault) { filterCheckedItems() }
}

/*
 * Keeps the wrappers whose text searchText matches. With null or empty text it returns the input
 * list itself, after resetting every itemParameter to 0.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

suspend fun <T : FavoriteInterface> PagedListViewModel<T>.searchFiltered(text: String?, filtered: List<FilterItemWrapper<T>>): List<FilterItemWrapper<T>> {
    if (text.isNullOrEmpty()) {
        filtered.forEach {
            it.itemParameter = 0
        }
        return filtered
    }
    val result = mutableListOf<FilterItemWrapper<T>>()
    filtered.forEach {
        if (searchText(it, text)) {
            result.add(it)
        }
    }
    return result
}

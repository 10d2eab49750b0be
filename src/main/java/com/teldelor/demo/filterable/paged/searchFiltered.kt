package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper

suspend fun <T> PagedListViewModel<T>.searchFiltered(text: String?, filtered: List<FilterItemWrapper<T>>): List<FilterItemWrapper<T>> {
    // Null or empty text keeps every item and resets its parameter to 0.
    if (text.isNullOrEmpty()) {
        filtered.forEach {
            it.setItemParameter(0)
        }
        return filtered
    }
    // Only matching items are kept, in their original order.
    val result = mutableListOf<FilterItemWrapper<T>>()
    filtered.forEach {
        if (searchText(it, text)) {
            result.add(it)
        }
    }
    return result
}

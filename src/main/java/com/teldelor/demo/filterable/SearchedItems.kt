/*
 * Keeps only items the model's text match accepts; with null or empty text it keeps every item but
 * resets each one's itemParameter to zero in place.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
internal class SearchedItems<T : FavoriteInterface>(
    private val model: FilterableViewModel<T>,
    private val text:String?,
    private val filtered: List<FilterItemWrapper<T>>,
) {
    operator fun invoke(): List<FilterItemWrapper<T>> = if(text.isNullOrEmpty())
        filtered.onEach { it.itemParameter = 0 }
    else filtered.filter{ model.searchText(it, text) }
}

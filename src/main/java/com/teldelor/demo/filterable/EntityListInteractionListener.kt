package com.teldelor.demo.filterable

/**
 * A screen that embeds lists and shows how many items each one holds; a null count means the
 * list is still loading.
 */
interface EntityListInteractionListener {
    fun updateItemsCount(fragment: String, count: Int?)
}

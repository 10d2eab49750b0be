package com.teldelor.demo.filterable

/**
 * Returns a new sorted list and leaves the input list unchanged.
 */
fun <T> FilterableViewModel<T>.sortWithSelector(list: List<T>, ascending: Boolean): List<T> {
    return if (ascending) list.sortedWith(sortingSelectorAscending())
    else list.sortedWith(sortingSelectorDescending())
}

package com.teldelor.demo.filterable

/**
 * Returns a new sorted list and leaves the input list unchanged.
 */
fun <T : FavoriteInterface> FilterableViewModel<T>.sortWithSelector(list: List<FilterItemWrapper<T>>, ascending: Boolean): List<FilterItemWrapper<T>> {
    return if (ascending) list.sortedWith(sortingSelectorAscending())
    else list.sortedWith(sortingSelectorDescending())
}

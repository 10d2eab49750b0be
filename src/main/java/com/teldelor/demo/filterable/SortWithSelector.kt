/*
 * Returns a new list of wrappers, ordered by the view model's ascending or descending comparator;
 * the input list is unchanged.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

fun <T : FavoriteInterface> FilterableViewModel<T>.sortWithSelector(list: List<FilterItemWrapper<T>>, ascending: Boolean): List<FilterItemWrapper<T>> {
    return if (ascending) list.sortedWith(sortingSelectorAscending())
    else list.sortedWith(sortingSelectorDescending())
}

/*
 * Returns a sorted copy, using the ascending selector when order is true and the descending one
 * otherwise.
 */
package com.teldelor.demo.filterable.paged

internal fun <T> PagedListViewModel<T>.sortList(order: Boolean, list: List<T>) =
    if (order) list.sortedWith(sortingSelectorAscending())
    else list.sortedWith(sortingSelectorDescending())

/*
 * Runs the model's post-filtering on the given list, returning the input unchanged when the model
 * yields null.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
internal class PostFilteredItems<T : FavoriteInterface>(
    private val model: FilterableViewModel<T>,
    private val forPostFiltering: List<FilterItemWrapper<T>>
) {
    suspend operator fun invoke(): List<FilterItemWrapper<T>> =
        model.postFiltering(forPostFiltering) ?: forPostFiltering
}

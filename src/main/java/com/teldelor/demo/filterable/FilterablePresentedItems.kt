/*
 * Holds an optional list of wrapped favorite-capable items and a changeOrder flag, defaulting to
 * null and false.
 */
package com.teldelor.demo.filterable

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

@Keep
data class FilterablePresentedItems<T : FavoriteInterface>(
    val list: List<FilterItemWrapper<T>>? = null,
    val changeOrder: Boolean = false
)

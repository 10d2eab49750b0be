/*
 * Wraps each product from the view model's product source with the given timestamp and placeholder
 * flag. Interaction is built only from the connection flag.
 */
package com.teldelor.demo.recommendations

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import kotlinx.coroutines.CoroutineScope

internal class UpdateProductsFilter(
    private val model: RecommendationsViewModel,
    private val productsTimestamp: Long,
    private val showPlaceholder: Boolean,
    private val enableConnectionGlobal: Boolean,
) {
    /**
     * The source is read when this runs, not when the object is built. A null productsSource
     * returns null.
     */
    operator fun invoke(scope: CoroutineScope): List<FilterItemWrapper<ProductDbModel>>? =
        model.productsSource?.map { product ->
            FilterItemWrapper(
                item = product,
                colorLastTime = productsTimestamp,
                showPlaceholder = showPlaceholder,
                enableInteraction = InteractionContainer(enableConnectionGlobal)
            )
        }
}

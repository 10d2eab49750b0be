/*
 * Rebuilds the product list of RecommendationsViewModel. updateProducts optionally replaces
 * productsSource, runs loadProducts through productControlled.cancelPreviousThenRun, and writes to
 * _products only when that call returns non-null.
 */
package com.teldelor.demo.recommendations

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.ProductDbModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecommendationsViewModel.updateProducts(list: List<ProductDbModel>? = null) {
    if (list != null) productsSource = list
    // False when config is null, its connection flag is off, or userAccount is null.
    val enableConnection = config?.isEnableConnection == true && userAccount != null
    val showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: true
    productControlled.cancelPreviousThenRun {
        loadProducts(showImagePlaceholders, enableConnection)
    }?.let { _products.value = it }
}

private suspend fun RecommendationsViewModel.loadProducts(showPlaceholder: Boolean, enableConnectionGlobal: Boolean): List<FilterItemWrapper<ProductDbModel>> {
    val colors = colorLastTime
    // Wrapping runs on Dispatchers.Default, and a null from productWrappers becomes an empty list.
    return (withContext(Dispatchers.Default) {
        productWrappers(colors, showPlaceholder, enableConnectionGlobal)
    } ?: emptyList())
}

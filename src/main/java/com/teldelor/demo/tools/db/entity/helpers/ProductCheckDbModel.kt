package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.entity.common.ProductEntity

/**
 * A product on the list of a scan's products, and whether the scan names it.
 */
data class ProductCheckDbModel(
    val product: ProductEntity,
    val check: Boolean,
)

package com.teldelor.demo.tools.db.entity.common

import serialization.FieldAlias

/**
 * All parameters have defaults, so a no-argument constructor exists and absent keys stay zero.
 */
data class RelationProductCategoryEntity(
        @FieldAlias("id") val id: Long = 0,
        @FieldAlias("product_id") val product: Long = 0,
        @FieldAlias("category_id") val category: Long = 0
) {
    companion object {
        const val TableName = "relation_product_category"
    }
}

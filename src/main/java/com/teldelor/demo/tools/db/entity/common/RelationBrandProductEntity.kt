package com.teldelor.demo.tools.db.entity.common

import serialization.FieldAlias

/**
 * The 0L defaults on both fields give this class a no-argument JVM constructor.
 */
data class RelationBrandProductEntity(
        @FieldAlias("product_id")
        val product: Long = 0L,
        @FieldAlias("brand_id")
        val brand: Long = 0L,
) {
    companion object {
        internal const val TableName = "relation_brand_product"
    }
}

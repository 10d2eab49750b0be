/*
 * Links a product id to a brand id, which Gson reads from the product_id and brand_id JSON keys.
 */
package com.teldelor.demo.tools.db.entity.common

import com.google.gson.annotations.SerializedName

/**
 * Both parameters have defaults, so an absent key leaves its field at 0L instead of failing.
 */
data class RelationBrandProductEntity(
        @SerializedName("product_id")
        val product: Long = 0L,
        @SerializedName("brand_id")
        val brand: Long = 0L,
) {
    companion object {
        internal const val TableName = "relation_brand_product"
    }
}

/*
 * Row model linking a product to a category, filled from JSON by Gson using the snake_case keys
 * named below.
 */
package com.teldelor.demo.tools.db.entity.common

import com.google.gson.annotations.SerializedName

data class RelationProductCategoryEntity(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("product_id") val product: Long = 0,
        @SerializedName("category_id") val category: Long = 0
) {
    companion object {
        const val TableName = "relation_product_category"
    }
}

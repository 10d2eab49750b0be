/*
 * A product category read by Gson; parent holds the id of another category or is null.
 */
package com.teldelor.demo.tools.db.entity.common

import com.google.gson.annotations.SerializedName

data class ProductCategoryEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("parent") val parent: Long? = null,
) {
    companion object {
        const val TableName = "product_category"
    }
}

package com.teldelor.demo.tools.db.entity.common

import com.google.gson.annotations.SerializedName

/**
 * A category of accounts, exhibitors, products or brands; parent links the tree.
 */
data class CategoryEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("parent") val parent: Long? = null,
) {
    companion object {
        const val TableName = "category"
    }
}

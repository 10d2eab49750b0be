package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A category of accounts, exhibitors, products or brands; parent links the tree.
 */
@Parcelize
data class CategoryEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("parent") val parent: Long? = null,
) : Parcelable {
    companion object {
        const val TableName = "category"
    }
}

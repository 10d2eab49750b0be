package com.teldelor.demo.tools.db.entity.common

import com.google.gson.annotations.SerializedName

data class ExhibitorCategoryEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
) {
    companion object {
        const val TableName = "exhibitor_category"
    }
}

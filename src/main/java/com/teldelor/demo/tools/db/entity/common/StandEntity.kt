package com.teldelor.demo.tools.db.entity.common

import com.google.gson.annotations.SerializedName

/**
 * A stand of a hall, held by an exhibitor.
 */
data class StandEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("hall") val hall: Long? = null,
    @SerializedName("exhibitor") val exhibitor: Long? = null,
) {
    companion object {
        const val TableName = "stand"
    }
}

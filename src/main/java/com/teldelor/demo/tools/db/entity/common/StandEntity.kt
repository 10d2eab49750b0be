/*
 * A stand, read by Gson and parcelled by Parcelize, linking a hall id and an exhibitor id; both
 * are null when the source omits them.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A stand of a hall, held by an exhibitor.
 */
@Parcelize
data class StandEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("hall") val hall: Long? = null,
    @SerializedName("exhibitor") val exhibitor: Long? = null,
) : Parcelable {
    companion object {
        const val TableName = "stand"
    }
}

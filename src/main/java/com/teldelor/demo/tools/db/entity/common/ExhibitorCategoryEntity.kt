/*
 * Describes an exhibitor category, read by Gson and parcelled by Parcelize.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * enableTableMeetings is false when the source omits it, so table meetings stay off by default.
 */
@Parcelize
data class ExhibitorCategoryEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("enable_table_meetings") val enableTableMeetings: Boolean = false,
) : Parcelable {
    companion object {
        const val TableName = "exhibitor_category"
    }
}

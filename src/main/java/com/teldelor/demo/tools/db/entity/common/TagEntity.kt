/*
 * An exhibitor tag with an optional image reference, read by Gson and parcelled by Parcelize; a
 * missing title or image stays null.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A tag shown on exhibitors.
 */
@Parcelize
data class TagEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("image") val image: String? = null,
) : Parcelable {
    companion object {
        const val TableName = "tag"
    }
}

package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A session category (track); the meeting states are shown as fixed categories of their own.
 */
@Parcelize
data class SessionCategoryEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("color") val color: String? = null,
) : Parcelable {
    companion object {
        const val TableName = "session_category"

        val confirmed = SessionCategoryEntity(-1, null, "#4CAF50")
        val pending = SessionCategoryEntity(-2, null, "#FFC107")
        val income = SessionCategoryEntity(-3, null, "#2196F3")
        val cancelled = SessionCategoryEntity(-4, null, "#9E9E9E")
    }
}

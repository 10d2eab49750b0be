/*
 * A session type with only an id and a title, read by Gson through its serialized names and
 * parcelled by Parcelize.
 */
package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionTypeEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
) : Parcelable {
    companion object {
        const val TableName = "session_type"
    }
}

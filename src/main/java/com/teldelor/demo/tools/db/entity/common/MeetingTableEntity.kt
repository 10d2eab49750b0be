package com.teldelor.demo.tools.db.entity.common

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A table of a meeting zone (table meeting_table); serverId names it in the availability requests.
 */
@Parcelize
data class MeetingTableEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("zone") val zone: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("server_id") val serverId: Long = 0,
) : Parcelable {
    companion object {
        const val TableName = "meeting_table"
    }
}

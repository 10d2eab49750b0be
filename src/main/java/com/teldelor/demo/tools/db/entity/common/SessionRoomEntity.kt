package com.teldelor.demo.tools.db.entity.common

import com.google.gson.annotations.SerializedName

/**
 * A room where sessions and panels take place.
 */
data class SessionRoomEntity(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("hall") val hall: Long? = null,
) {
    companion object {
        const val TableName = "session_room"
    }
}

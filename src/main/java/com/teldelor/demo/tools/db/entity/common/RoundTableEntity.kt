/*
 * Round table record that Gson fills from the keys named below.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RoundTableEntity(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("seats") val seats: Int = 0,
        @SerializedName("moderator_id") val moderator: Long? = null,
        @SerializedName("tags") val tags: List<String>? =  null
) {

    @Transient
    var session: Long = 0

    @SerializedName("speakers")
    var speakers: List<Long>? = null
        /**
         * Outside code can only read speakers; Gson sets it reflectively from JSON.
         */
        private set

    companion object {
        const val TableName = "round_table"
    }
}

package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep

import serialization.FieldAlias

@Keep
data class RoundTableEntity(
        @FieldAlias("id") val id: Long = 0,
        @FieldAlias("title") val title: String? = null,
        @FieldAlias("description") val description: String? = null,
        @FieldAlias("seats") val seats: Int = 0,
        @FieldAlias("moderator_id") val moderator: Long? = null,
        @FieldAlias("tags") val tags: List<String>? =  null
) {

    /**
     * Backing field is JVM-transient, so serializers that honour transient skip it; stays 0 until
     * assigned.
     */
    @Transient
    var session: Long = 0

    @FieldAlias("speakers")
    var speakers: List<Long>? = null
        /**
         * Only this class can reassign speakers.
         */
        private set

    companion object {
        const val TableName = "round_table"
    }
}

package com.teldelor.demo.tools.db.entity

/**
 * A free meeting slot cached under the hash of its request; timestamp orders the cache.
 */
data class MeetingAvailableTimeEntity(
    val keyHash: Int,
    val timeFrom: Long,
    val timeTo: Long,
    val timestamp: Long,
) {
    companion object {
        const val TableName = "meeting_available"
    }
}

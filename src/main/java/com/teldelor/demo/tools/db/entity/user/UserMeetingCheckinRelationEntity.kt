package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep

/**
 * An account checked in at a meeting.
 */
@Keep
data class UserMeetingCheckinRelationEntity(
    val meeting: Long,
    val account: Long
) {
    companion object {
        const val TableName = "user_meeting_checkin"
    }
}

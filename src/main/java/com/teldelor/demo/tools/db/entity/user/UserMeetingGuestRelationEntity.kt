/*
 * Pairs one meeting id with one guest account id; TableName names its table.
 */
package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep

@Keep
data class UserMeetingGuestRelationEntity(
    val meeting: Long,
    val account: Long
) {
    companion object {
        const val TableName = "user_meeting_guest_relation"
    }
}

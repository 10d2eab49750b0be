package com.teldelor.demo.meeting.wizard.container

import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * The wizard's title: who asks whom. The image shows the other side of the meeting, the guest
 * when the user is among the hosts.
 */
data class MeetingRequestTitleContainer(
    val hostAccount: Account,
    val guestAccount: Account,
    val isNewMeeting: Boolean,
    val containsMe: Boolean
) {
    val imageAccount: Account
        get() = if (containsMe) guestAccount else hostAccount
}

package com.teldelor.demo.main

/**
 * What the main screen opens for a notification: an account's profile, a meeting, or a link.
 */
sealed class ActionFromNotification {
    data class Account(val account: com.teldelor.demo.tools.db.entity.helpers.Account) : ActionFromNotification()
    data class Meeting(val meetingId: Long) : ActionFromNotification()
    data class OpenLink(val link: String, val statId: Int?) : ActionFromNotification()
}

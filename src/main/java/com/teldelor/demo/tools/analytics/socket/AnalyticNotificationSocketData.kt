package com.teldelor.demo.tools.analytics.socket

import bc.a_2
import bc.c_2

/**
 * Payload for one notification statistic; it carries no timing, only the notification, event and
 * user ids.
 */
data class AnalyticNotificationSocketData(
    @c_2("uuid")
    override val uuid: String,
    @c_2("notificationID")
    val notificationId: Int,
    @c_2("event_id")
    override val event: Long,
    @c_2("user_id")
    override val user: Long,
    @c_2("application_id")
    override val applicationId: Int,
): SocketData() {
    /**
     * Declared in the body, so the data class leaves it out of equals, hashCode, copy and
     * toString.
     */
    @a_2
    @c_2("action")
    override val action: String = ACTION

    companion object {
        private const val ACTION = "setNotificationStat"
    }
}

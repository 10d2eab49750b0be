/*
 * Payload for a notification statistic. It holds the uuid, the notification, event, user and
 * application ids, serialized by Gson under the keys given here, plus a fixed action string.
 */
package com.teldelor.demo.tools.analytics.socket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AnalyticNotificationSocketData(
    @SerializedName("uuid")
    override val uuid: String,
    @SerializedName("notificationID")
    val notificationId: Int,
    @SerializedName("event_id")
    override val event: Long,
    @SerializedName("user_id")
    override val user: Long,
    @SerializedName("application_id")
    override val applicationId: Int,
): SocketData() {
    /**
     * Declared in the body, so it stays out of equals, hashCode, copy and the componentN
     * functions, yet Gson still writes it.
     */
    @Expose
    @SerializedName("action")
    override val action: String = ACTION

    companion object {
        private const val ACTION = "setNotificationStat"
    }
}

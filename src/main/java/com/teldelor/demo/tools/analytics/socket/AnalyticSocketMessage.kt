/*
 * Wraps one statistic payload in the outer object sent over the socket: the data object plus a
 * fixed message field. A message is built either directly from a payload or from a stored timing
 * entity, and toString turns it into JSON.
 */
package com.teldelor.demo.tools.analytics.socket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.analytics.db.AnalyticTimingEntity
import com.teldelor.demo.tools.analytics.db.TimingEntityType
import com.google.gson.Gson
import kotlin.math.max

data class AnalyticSocketMessage(
    @Expose
    @SerializedName("data")
    private val data: SocketData,
) {
    @Expose
    @SerializedName("message")
    val message: String = MESSAGE

    companion object {
        private const val MESSAGE = "sendmessage"
    }

    /**
     * Picks the payload by entity type; since the when is used as a value, these branches must
     * cover every TimingEntityType. A null event or user is sent as 0.
     */
    constructor(entity: AnalyticTimingEntity, appId: Int): this(
        data = when (entity.type) {
            TimingEntityType.Ordinal -> {
                // total is clamped at zero: start 1000 and finish 400 give 0, not -600, while
                // start 400 and finish 1000 give 600.
                AnalyticSocketData(
                    startTime = entity.start,
                    endTime = entity.finish,
                    total = max(entity.finish - entity.start, 0),
                    from = entity.original,
                    current = entity.destination,
                    uuid = entity.uuid,
                    applicationId = appId,
                    event = entity.event ?: 0,
                    user = entity.user ?: 0,
                )
            }
            // Notification entries drop the timing and route fields; a null notificationId is sent
            // as 0.
            TimingEntityType.Notification -> {
                AnalyticNotificationSocketData(
                    uuid = entity.uuid,
                    notificationId = entity.notificationId ?: 0,
                    event = entity.event ?: 0,
                    user = entity.user ?: 0,
                    applicationId = appId,
                )
            }
        }
    )

    /**
     * Builds a fresh default Gson on each call, giving the shape
     * {"data":{...},"message":"sendmessage"}.
     */
    override fun toString(): String = Gson().toJson(this)
}

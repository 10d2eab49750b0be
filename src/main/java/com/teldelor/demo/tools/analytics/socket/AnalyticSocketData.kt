/*
 * Payload for an online-time statistic. It carries entry and exit times, their total, and the from
 * and current strings, plus the shared identifiers, each mapped to its own Gson key.
 */
package com.teldelor.demo.tools.analytics.socket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields keep whatever values the caller passes; total is not recomputed here from startTime and
 * endTime.
 */
data class AnalyticSocketData(
    @SerializedName("in")
    val startTime: Long,
    @SerializedName("out")
    val endTime: Long,
    @SerializedName("total")
    val total: Long,
    @SerializedName("from")
    val from: String?,
    @SerializedName("current")
    val current: String?,
    @SerializedName("uuid")
    override val uuid: String,
    @SerializedName("application_id")
    override val applicationId: Int,
    @SerializedName("event_id")
    override val event: Long,
    @SerializedName("user_id")
    override val user: Long,
    ): SocketData() {
    /**
     * Fixed for this subclass; Gson writes it next to the os and application fields inherited from
     * SocketData.
     */
    @Expose
    @SerializedName("action")
    override val action: String = ACTION

    companion object {
        private const val ACTION = "setOnlineStat"
    }
}

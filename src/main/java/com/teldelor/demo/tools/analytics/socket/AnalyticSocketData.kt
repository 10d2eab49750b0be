package com.teldelor.demo.tools.analytics.socket

import bc.a_2
import bc.c_2

/**
 * Online-time payload. When built from a timing entity, total is finish minus start clamped at 0.
 */
data class AnalyticSocketData(
    @c_2("in")
    val startTime: Long,
    @c_2("out")
    val endTime: Long,
    @c_2("total")
    val total: Long,
    @c_2("from")
    val from: String?,
    @c_2("current")
    val current: String?,
    @c_2("uuid")
    override val uuid: String,
    @c_2("application_id")
    override val applicationId: Int,
    @c_2("event_id")
    override val event: Long,
    @c_2("user_id")
    override val user: Long,
    ): SocketData() {
    /**
     * Kept out of the constructor, so equal timings compare equal regardless of action.
     */
    @a_2
    @c_2("action")
    override val action: String = ACTION

    companion object {
        private const val ACTION = "setOnlineStat"
    }
}

package com.teldelor.demo.tools.analytics.db

/**
 * A timing record (table timing), kept until the socket confirms it by uuid. The constructor takes
 * the names the analytics manager uses; the properties carry the column names.
 */
class AnalyticTimingEntity(
    val uuid: String,
    source: String?,
    val destination: String?,
    timeFrom: Long,
    timeTo: Long,
    val event: Long?,
    account: Long?,
    deviceUUID: String,
    timingEntityType: TimingEntityType,
    notifyId: Int? = null,
) {
    val original: String? = source
    val start: Long = timeFrom
    val finish: Long = timeTo
    val user: Long? = account
    val fingerprint: String = deviceUUID
    val type: TimingEntityType = timingEntityType
    val notificationId: Int? = notifyId

    override fun toString(): String =
        "AnalyticTimingEntity(uuid=$uuid, original=$original, destination=$destination, start=$start, finish=$finish, " +
            "event=$event, user=$user, type=$type, notificationId=$notificationId)"
}

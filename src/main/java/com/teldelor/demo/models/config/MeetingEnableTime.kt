/*
 * Describes one bookable slot given as epoch seconds and exposes it as date-times in the event's
 * zone, ordered by start and then by end.
 */
package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.secondsToZonedDateTime
import java.time.ZonedDateTime

@Keep
data class MeetingEnableTime(
    @SerializedName("start") private val _fromTime: Long? = null,
    @SerializedName("end")   private val _toTime: Long? = null,
) : Comparable<MeetingEnableTime> {
    
    val fromTime: ZonedDateTime by lazy {
        val zoneId = AppDelegate.instance.eventZoneId
        
        // A missing start becomes today at hour 9 in the event zone, keeping the current minutes
        // and seconds; a missing end likewise takes hour 19.
        _fromTime?.secondsToZonedDateTime(zoneId) ?: ZonedDateTime.now(zoneId).withHour(9)
    }
    val toTime: ZonedDateTime by lazy {
        val zoneId = AppDelegate.instance.eventZoneId
        
        _toTime?.secondsToZonedDateTime(zoneId) ?: ZonedDateTime.now(zoneId).withHour(19)
    }
    
    override fun compareTo(other: MeetingEnableTime): Int {
        val result = this.fromTime.compareTo(other.fromTime)
        return if(result == 0) {
            this.toTime.compareTo(other.toTime)
        } else result
    }
}

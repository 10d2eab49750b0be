/*
 * Holds meeting-booking settings parsed by Gson and derives the bookable slots from them. The
 * offline and online slot lists fall back to the raw JSON lists. Failing those, they use daily
 * slots built from the event dates. Each list is then grouped by the local date of its start into
 * sorted per-day lists. Every derived value is lazy, so it is computed once, on first read, from
 * the app's event and zone as they are at that moment.
 */
package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.app.AppDelegate
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.HashMap
import java.util.SortedSet

@Keep
data class MeetingConfig(
    @SerializedName("available_times")           private var _timesOffline: List<MeetingEnableTime>? = null,
    @SerializedName("available_online_times")    private var _timesOnline: List<MeetingEnableTime>? = null,
    @SerializedName("max_meeting_length")        val durationMax: Int = 3600,
    @SerializedName("meetingTimeStep")           val meetingTimeStep: Int = 15 * 60,
    @SerializedName("default_length")            val durationDefault: Int = 30 * 60,
    @SerializedName("show_exhibitor_stand")      val showExhibitorStand: Boolean = false,
    @SerializedName("allow_other")               val allowOtherLocation: Boolean = true,
    @SerializedName("allow_online")              val allowOnline: Boolean = false,
    @SerializedName("other_locations")           val otherLocations: List<MeetingOtherLocation>? = null,
    @SerializedName("meeting_wizard")            val enableMeetingWizard: Boolean = false,
    @SerializedName("use_tags")                  val useTags: Boolean = false,
) {
    val timesOffline: List<MeetingEnableTime> by lazy { _timesOffline ?: timeSequence.toList() }
    /**
     * Online slots fall back first to the raw offline list, so a config that has only offline
     * times uses them for both.
     */
    val timesOnline: List<MeetingEnableTime> by lazy { _timesOnline ?: _timesOffline ?: timeSequence.toList() }
    val timeMapOffline by lazy { timeMapOnlineSuspend(timesOffline) }
    val timeMapOnline by lazy { timeMapOnlineSuspend(timesOnline) }
    
    /**
     * Groups slots by the calendar date of their start in the event zone. A sorted set per date
     * orders them by start and then by end, and keeps only one of any slots equal in both, so each
     * day's list comes out ascending without duplicates.
     */
    private fun timeMapOnlineSuspend(times: List<MeetingEnableTime>): Map<LocalDate, List<MeetingEnableTime>> {
        
        val map = HashMap<LocalDate, SortedSet<MeetingEnableTime>>()
        
        for (time in times) {
            val key = time.fromTime.toLocalDate()
            val value = map[key] ?: sortedSetOf<MeetingEnableTime>().also {
                map[key] = it
            }
            value += time
        }
        
        // copy to read only
        val result = HashMap<LocalDate, List<MeetingEnableTime>>()
        // Copying each set into a new list gives callers a map of plain sorted lists rather than
        // the mutable sets.
        for (entry in map) {
            val key = entry.key
            val value = entry.value.toList()
            result[key] = value
        }
        
        return result
    }
    
    
    /**
     * If meeting times not set try generate it by event dates
     */
    private val timeSequence: List<MeetingEnableTime> by lazy {
        
        val result = mutableListOf<MeetingEnableTime>()
        
        val zone = AppDelegate.instance.eventZoneId
        
        // Without an event, or without a start or end date, the fallback list stays empty, so the
        // per-day maps built from it are empty too.
        val event = AppDelegate.instance.event ?: return@lazy result
        
        val start = event.start
            ?.withZoneSameInstant(zone)
            ?.truncatedTo(ChronoUnit.DAYS)
            ?.withHour(9) ?: return@lazy result
        
        val end = event.end
            ?.withZoneSameInstant(zone)
            ?.truncatedTo(ChronoUnit.DAYS)
            ?.withHour(19) ?: return@lazy result
        
        // Walks day by day from 09:00 on the first day while not past 19:00 on the last day,
        // making one 09:00 to 19:00 slot per day. An event running from the 3rd to the 5th yields
        // slots on the 3rd, 4th and 5th.
        val times = generateSequence(start) { it.plusDays(1) }
            .takeWhile { it <= end }
            .map { time ->
            MeetingEnableTime(
                _fromTime = time.toInstant().epochSecond,
                _toTime = time.withHour(19).toInstant().epochSecond,
            )
        }
        
        result.addAll(times)
        
        result
    }
    
    // Only the durations, stand/location flags and the raw time lists take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetingConfig) return false
        if (durationMax != other.durationMax) return false
        if (durationDefault != other.durationDefault) return false
        if (showExhibitorStand != other.showExhibitorStand) return false
        if (allowOtherLocation != other.allowOtherLocation) return false
        if (_timesOffline != other._timesOffline) return false
        if (_timesOnline != other._timesOnline) return false
        return true
    }
    
    override fun hashCode(): Int {
        // Uses the same six values as equals, so configs that are equal also hash alike.
        var result = durationMax
        result = 31 * result + durationDefault.hashCode()
        result = 31 * result + showExhibitorStand.hashCode()
        result = 31 * result + allowOtherLocation.hashCode()
        result = 31 * result + (_timesOffline?.hashCode() ?: 0)
        result = 31 * result + (_timesOnline?.hashCode() ?: 0)
        return result
    }
}

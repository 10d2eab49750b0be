package com.teldelor.demo.tools.repository

import com.teldelor.demo.tools.db.entity.helpers.AvailableTime

/**
 * Requests of the meeting wizard that need the calendars of other participants.
 */
interface MeetingRequestsRepository {
    /**
     * The time ranges in which all hosts and guests are free for a meeting of that duration, on
     * site or online; null when the server can't be asked and no earlier answer is kept.
     */
    suspend fun availableTimes(hosts: List<Long>, guests: List<Long>, duration: Int, online: Boolean): List<AvailableTime>?
}

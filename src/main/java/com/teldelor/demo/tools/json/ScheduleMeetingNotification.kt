/*
 * Schedules a meeting rating notification at the given time for the handler's user, keyed by the
 * meeting's id so the removal helpers can later cancel it.
 */
package com.teldelor.demo.tools.json

import com.teldelor.demo.notification.schedule.MeetingRatingNotificationWorker
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity

import java.time.LocalDateTime

suspend fun JsonUserDataHandler.scheduleMeetingNotification(meeting: UserMeetingEntity, localDateTime: LocalDateTime) {
    MeetingRatingNotificationWorker.scheduleNotification(this.user, meeting.id, localDateTime)
}

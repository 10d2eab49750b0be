/*
 * Cancels the rating notification scheduled for one meeting, looked up by that meeting's id.
 */
package com.teldelor.demo.tools.json

import com.teldelor.demo.notification.schedule.MeetingRatingNotificationWorker
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity

suspend fun removeMeetingNotification(meeting: UserMeetingEntity) {
    MeetingRatingNotificationWorker.removeNotification(meeting.id)
}

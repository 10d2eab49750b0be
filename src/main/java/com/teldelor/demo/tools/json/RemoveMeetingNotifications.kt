/*
 * Cancels meeting rating notifications for a list of ids, one call per id.
 */
package com.teldelor.demo.tools.json

import com.teldelor.demo.notification.schedule.MeetingRatingNotificationWorker

suspend fun removeMeetingNotifications(ids: List<Long>) {
    // Calls run one after another; an empty list does nothing.
    ids.forEach {
        MeetingRatingNotificationWorker.removeNotification(it)
    }
}

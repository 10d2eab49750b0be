/*
 * Schedules, runs and cancels one reminder per meeting to rate it. scheduleNotification enqueues
 * unique work named after the meeting, with the meeting and account ids as input data. doWork
 * later checks that this account is still signed in, and only then posts the notification that
 * opens MeetingRatingActivity. removeNotification uses the same work name and notification id, so
 * it cancels both a pending reminder and one already on screen.
 */
package com.teldelor.demo.notification.schedule

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.meeting.ratings.edit.MeetingRatingActivity
import com.teldelor.demo.models.User
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/**
 * Reminds the user to rate a meeting: one unique work per meeting, run at the given local time,
 * posts a notification that opens the meeting's rating screen. The reminder is dropped when
 * another account is signed in by then.
 */
@Keep
class MeetingRatingNotificationWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Missing input gives -1 for both ids. A negative meeting id ends the work, and so does a
        // signed-in account that differs or is absent.
        val meetingId = inputData.getLong(ARG_MEETING_ID, -1L)
        val accountId = inputData.getLong(ARG_ACCOUNT_ID, -1L)
        // Returning success instead of failure or retry means a skipped reminder is never run
        // again.
        if (meetingId < 0 || accountId != AppDelegate.instance.user?.accountId) return Result.success()

        val context = applicationContext
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.meeting_rating_notification_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val intent = Intent(context, MeetingRatingActivity::class.java)
            .putExtra(MeetingRatingActivity.ARGUMENT_MEETING, meetingId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code is the meeting id cut to an Int. Reminders for different meetings
        // therefore keep separate PendingIntents, each carrying its own meeting extra.
        val pendingIntent = PendingIntent.getActivity(
            context, meetingId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.getString(R.string.meeting_rating_notification_title))
            .setContentText(context.getString(R.string.meeting_rating_notification_text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // The id comes from notificationId, the same helper removeNotification cancels with. Both
        // places must keep using it.
        NotificationManagerCompat.from(context).notify(notificationId(meetingId), notification)
        return Result.success()
    }

    companion object {
        private const val CHANNEL_ID = "meeting.rating"
        private const val ARG_MEETING_ID = "meeting.id"
        private const val ARG_ACCOUNT_ID = "account.id"
        private const val NOTIFICATION_TAG = 0x4D52

        private fun workName(meetingId: Long) = "meeting.rating.$meetingId"

        /**
         * The constant is combined by xor with the meeting id cut to an Int. The result is stable
         * for a given meeting, and meetings whose low 32 bits differ get different ids.
         */
        private fun notificationId(meetingId: Long) = NOTIFICATION_TAG xor meetingId.toInt()

        /**
         * A time already past runs the work at once; scheduling a meeting again replaces its
         * reminder.
         */
        fun scheduleNotification(user: User?, meetingId: Long, localDateTime: LocalDateTime) {
            val accountId = user?.accountId ?: return
            // The delay is the time from now until the target, floored at zero. For example, with
            // now at 10:00, a target of 10:30 gives 1,800,000 ms, while a target of 09:30 gives 0
            // and the work runs at once.
            val delay = Duration.between(LocalDateTime.now(), localDateTime).toMillis().coerceAtLeast(0L)
            val request = OneTimeWorkRequestBuilder<MeetingRatingNotificationWorker>()
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setInputData(workDataOf(ARG_MEETING_ID to meetingId, ARG_ACCOUNT_ID to accountId))
                .build()
            // REPLACE cancels the meeting's pending work before enqueuing the new request. At most
            // one reminder per meeting is waiting at a time.
            WorkManager.getInstance(EPApplication.epApp)
                .enqueueUniqueWork(workName(meetingId), ExistingWorkPolicy.REPLACE, request)
        }

        /**
         * Cancels the meeting's pending reminder and takes down one already shown.
         */
        fun removeNotification(meetingId: Long) {
            // This cancels by the meeting id alone. It removes the reminder whichever account
            // scheduled it.
            val context = EPApplication.epApp
            WorkManager.getInstance(context).cancelUniqueWork(workName(meetingId))
            NotificationManagerCompat.from(context).cancel(notificationId(meetingId))
        }
    }
}

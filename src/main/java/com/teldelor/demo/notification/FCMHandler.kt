/*
 * Receives push traffic from FCMService and turns a message's JSON notification into a stored row
 * and a system notification. Messages are handled only between enableFCM and disableFCM. A message
 * that arrives while disabled, or that cannot be parsed, is neither stored nor shown. openIntent
 * is shared with NotificationListFragment, so tapping a system notification and tapping a row of
 * the list open the same screen. New tokens are passed straight to AppDelegate, whatever the
 * enabled state.
 */
package com.teldelor.demo.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.GsonBuilder
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.demo.tools.json.serializer.ZonedDateTimeSerializer
import java.time.ZonedDateTime
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.tools.db.repository.DbNotificationRepository
import com.teldelor.demo.tools.json.CreateNotificationTypeToken

/**
 * The app's side of push messages. While enabled (a user is signed in), a message's notification
 * is stored and shown; a new push token is handed to AppDelegate, which sends it to the server.
 * The messaging service calls onNewToken and onMessageReceived.
 */
object FCMHandler {
    /**
     * The same channel is created again on each shown notification. On Android O and later,
     * creating a channel that already exists does not reset the importance the user chose.
     */
    private const val CHANNEL_ID = "push_notifications"
    /** The data key of a message that holds the notification as JSON. */
    const val DATA_NOTIFICATION = "notification"

    /**
     * It is written from app code through enableFCM/disableFCM and read on the messaging service's
     * background thread. Volatile makes the latest write visible to that thread.
     */
    @Volatile
    var isEnabled: Boolean = false
        private set

    fun enableFCM() {
        isEnabled = true
    }

    fun disableFCM() {
        isEnabled = false
    }

    fun clearAllNotifications(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }

    fun onNewToken(token: String) {
        AppDelegate.instance.sendPushToken(token)
    }

    /**
     * Returns the stored notification, or null when disabled or the message holds none.
     */
    fun onMessageReceived(context: Context, data: Map<String, String>): UserNotificationEntity? {
        if (!isEnabled) return null
        val json = data[DATA_NOTIFICATION] ?: return null
        // Any parse failure, such as malformed JSON or a bad date, becomes null and ends handling
        // here. Nothing is stored or shown in that case.
        val notification = runCatching {
            GsonBuilder()
                .registerTypeAdapter(Boolean::class.java, BooleanSerializer())
                .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
                .create()
                .fromJson<UserNotificationEntity>(json, CreateNotificationTypeToken().type)
        }.getOrNull() ?: return null
        // The row is inserted before the notification is posted. The list screen, which collects
        // the notifications from the database, therefore holds the entry by the time the user can
        // tap it.
        DbNotificationRepository(AppDelegate.instance.dbRoom).insert(notification)
        show(context, notification)
        return notification
    }

    private fun show(context: Context, notification: UserNotificationEntity) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // The notification id is used both as the notify id and as the PendingIntent request code.
        // Each notification therefore gets its own PendingIntent. A repeated id replaces the shown
        // notification, and FLAG_UPDATE_CURRENT refreshes that notification's extras.
        val id = notification.id
        // Menu actions and a missing action have no screen of their own. They fall back to opening
        // the main activity with just the notification id.
        val intent = openIntent(context, notification) ?: MainActivity.intentFromNotification(context, id)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        manager.notify(
            id,
            NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(notification.title)
                .setContentText(notification.message)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, flags))
                .setAutoCancel(true)
                .build()
        )
    }

    /** The screen a notification opens, or null when it opens none of its own. */
    fun openIntent(context: Context, notification: UserNotificationEntity): Intent? {
        val id = notification.id
        val value = notification.actionValue
        // The value is read differently per action. Link passes it on as text, and so does
        // ChatMessage. Meeting, MeetingRating, Person and Session parse it as a Long. For example,
        // a value of "42" gives 42, while "abc" gives a null id extra.
        return when (notification.action) {
            NotificationAction.Link -> MainActivity.intentForNotificationLink(context, id, notification.uuid, value, id)
            NotificationAction.Meeting -> MainActivity.intentFromNotification(context, id, notificationIdMeeting = value?.toLongOrNull())
            NotificationAction.MeetingRating -> MainActivity.intentFromNotification(context, id, notificationIdMeetingRating = value?.toLongOrNull())
            NotificationAction.Person -> MainActivity.intentFromNotification(context, id, notificationIdPerson = value?.toLongOrNull())
            NotificationAction.ChatMessage -> MainActivity.intentFromNotification(context, id, notificationIdChatMessage = value)
            NotificationAction.Session -> MainActivity.intentFromNotification(context, id, notificationIdSession = value?.toLongOrNull())
            NotificationAction.Menu, null -> null
        }
    }
}

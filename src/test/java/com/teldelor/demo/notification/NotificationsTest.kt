/*
 * Two tests of notifications. A push message delivered to FCMService must be stored locally and
 * posted as a system notification under the same id. Tapping an unread row in
 * NotificationListFragment must mark it read locally, and the mark must survive a full
 * synchronization that overwrites local rows with the server's data.
 */
package com.teldelor.demo.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessagingService
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.notification.list.NotificationListFragment
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * A snapshot of the stored notifications, read afresh on each call.
     */
    private fun stored(): List<UserNotificationEntity> = runBlocking {
        AppDelegate.instance.dbRepository!!.notifications().first()
    }

    @Test
    fun pushMessageStoredAndShown() {
        val app = signIn()
        app.afterStartMainActivity()
        val message = """{"id":7,"uuid":"n-7","title":"Hall C","message":"Hall C is open","action":"Menu"}"""
        // The service is created and handed a messaging-event intent whose DATA_NOTIFICATION extra
        // carries the JSON, with flags 0 and start id 1.
        Robolectric.buildService(FCMService::class.java).create().get().onStartCommand(
            Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra(FCMHandler.DATA_NOTIFICATION, message), 0, 1
        )
        idleUntil { stored().any { it.id == 7 } }
        assertEquals("Hall C is open", stored().single { it.id == 7 }.message)
        val manager = EPApplication.epApp.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The system notification is looked up by the JSON's id, 7, and its title extra must equal
        // the JSON's title.
        assertEquals("Hall C", shadowOf(manager).getNotification(7).extras.getString("android.title"))
    }

    @Test
    fun tappedNotificationMarkedReadOnTheServer() {
        val app = signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, NotificationListFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.content_list_view)!!
        // The list must show exactly the two stored notifications before a row is picked.
        idleUntil { (list.adapter?.itemCount ?: 0) == 2 }
        // A manual measure and layout make RecyclerView create view holders; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val unreadBefore = stored().single { it.id == 2 }
        assertEquals(false, unreadBefore.isRead)
        // The position assumes the list shows the newest first. For example, if notification 2 is
        // newer than 1, it sits at position 0.
        list.findViewHolderForAdapterPosition(stored().sortedByDescending { it.time }.indexOf(unreadBefore))!!.itemView.performClick()
        idleUntil { stored().single { it.id == 2 }.isRead }
        // The user's data from the server is written over the local rows: the server kept the read mark.
        runBlocking { assertTrue(SynchroManager.getInstance().startBGSynchro(EPApplication.epApp)) }
        assertTrue(stored().single { it.id == 2 }.isRead)
        // Notification 1 was not tapped, so it must still be unread after the synchronization.
        assertEquals(false, stored().single { it.id == 1 }.isRead)
    }
}

/*
 * Creates meeting invitations on the backend by posting as account 102, syncs them into the app
 * signed in as 101, and drives both answers. One is confirmed through MeetingProfileActivity's
 * button and the other declined through a MeetingProfileViewModel built directly. After another
 * sync, the confirmed meeting's local status and the host's server data must agree, and the
 * declined meeting must be gone from the local meetings table. A second test feeds a Meeting push
 * message into FCMService and follows the posted notification's intent through MainActivity to
 * that meeting's profile.
 */
package com.teldelor.demo.meeting

import android.app.NotificationManager
import android.content.Intent
import androidx.core.view.isVisible
import com.google.firebase.messaging.FirebaseMessagingService
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.main.withText
import com.teldelor.demo.meeting.profile.MeetingProfileActivity
import com.teldelor.demo.meeting.profile.MeetingProfileViewModel
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.notification.FCMHandler
import com.teldelor.demo.notification.FCMService
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MeetingInvitationTest {
    /** Omar (102) invites Anna (101) to a meeting that started an hour ago and ended half an hour ago. */
    private fun invitation(): Long {
        // Start is in epoch seconds one hour back; with a 30-minute duration, the meeting has
        // already ended when the test runs.
        val start = System.currentTimeMillis() / 1000 - 3600
        val c = URL("${StubServer.url}/api/meeting/create").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Writing the body sends a form POST, and reading inputStream below receives the reply.
        c.outputStream.write("id=102&token=tok-102&event_id=1&guests=101&subject=Catalogue&start=$start&duration=30".toByteArray())
        // find takes the first match, so the reply's first numeric id field is taken as the new
        // meeting's id.
        return Regex("\"id\":(\\d+)").find(c.inputStream.reader().readText())!!.groupValues[1].toLong()
    }

    private fun sync() {
        // The sync is launched on the main dispatcher, which runs on Robolectric's main looper, so
        // it only progresses while idleUntil idles that looper.
        val done = CoroutineScope(Dispatchers.Main).launch { SynchroManager.getInstance().startBGSynchro(EPApplication.epApp) }
        idleUntil { done.isCompleted }
    }

    /**
     * Blocks on the IO dispatcher until the meeting's detail flow emits its first value.
     */
    private fun meeting(id: Long) = runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.meetingDetailFlow(id).first() }

    @Test
    fun invitationAcceptedAndDeclinedOnTheServer() {
        signIn()
        val accepted = invitation()
        val declined = invitation()
        // Both invitations must be synced into the local database before meeting can read them.
        sync()

        val profile = Robolectric.buildActivity(MeetingProfileActivity::class.java, Intent(EPApplication.epApp, MeetingProfileActivity::class.java)
            .putExtra(MeetingProfileActivity.MEETING, meeting(accepted))).setup().get()
        val confirm = withText(profile.window.decorView, "Confirm")!!
        // The button is found at once but is clicked only after it becomes visible.
        idleUntil { confirm.isVisible }
        confirm.performClick()
        idleUntil { profile.viewModel.action.value != null }
        val decline = MeetingProfileViewModel(meeting(declined))
        decline.cancelMeetingRequest(null)
        idleUntil { decline.action.value != null }
        // After both answers, a sync brings the server's statuses back, and Confirm must then be
        // hidden.
        sync()
        idleUntil { !confirm.isVisible }
        assertEquals(MeetingStatus.Confirmed, meeting(accepted).meeting.status)
        // The host's own data says so too.
        assertTrue(URL("${StubServer.url}/api/appuserdata?id=102&token=tok-102").readText().contains("\"status\":\"confirmed\""))
        // The declined meeting must be absent from every row of the local meetings table.
        assertTrue(runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.userMeetingDAO().getAll().first() }.none { it.id == declined })
    }

    @Test
    fun meetingNotificationOpensTheMeeting() {
        signIn().afterStartMainActivity()
        val id = invitation()
        sync()
        val message = """{"id":9,"title":"New meeting","message":"Catalogue","action":"Meeting","action_value":"$id"}"""
        // The service is started with a messaging-event intent carrying the JSON under
        // DATA_NOTIFICATION; the id 9 in that message is the notification id the waits below look
        // for.
        Robolectric.buildService(FCMService::class.java).create().get().onStartCommand(
            Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra(FCMHandler.DATA_NOTIFICATION, message), 0, 1
        )
        val manager = shadowOf(EPApplication.epApp.getSystemService(NotificationManager::class.java))
        idleUntil { manager.getNotification(9) != null }
        // The notification's content intent is unwrapped to the Intent its PendingIntent holds,
        // and MainActivity is built from it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(manager.getNotification(9).contentIntent).savedIntent).setup().get()
        // Other screens the main screen starts (the permission request) may come first.
        var opened: Intent? = null
        // opened keeps the last intent seen, so one drained during an earlier check is not lost;
        // polling ends at the meeting profile intent.
        idleUntil { opened = shadowOf(main).nextStartedActivity ?: opened; opened?.component?.className == MeetingProfileActivity::class.java.name }
        // The meeting passed to the profile must be the one just invited.
        assertEquals(id, opened!!.getParcelableExtra<MeetingDbModel>(MeetingProfileActivity.MEETING)!!.id)
    }
}

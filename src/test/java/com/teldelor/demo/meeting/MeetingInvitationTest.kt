package com.teldelor.demo.meeting

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.meeting.profile.MeetingProfileViewModel
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.synchronization.SynchroManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MeetingInvitationTest {
    /** Omar (102) invites Anna (101) to a meeting that started an hour ago and ended half an hour ago. */
    private fun invitation(): Long {
        val start = System.currentTimeMillis() / 1000 - 3600
        val c = URL("${StubServer.url}/api/meeting/create").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.write("id=102&token=tok-102&event_id=1&guests=101&subject=Catalogue&start=$start&duration=30".toByteArray())
        return Regex("\"id\":(\\d+)").find(c.inputStream.reader().readText())!!.groupValues[1].toLong()
    }

    private fun sync() {
        val done = CoroutineScope(Dispatchers.Main).launch { SynchroManager.getInstance().startBGSynchro(EPApplication.epApp) }
        idleUntil { done.isCompleted }
    }

    private fun meeting(id: Long) = runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.meetingDetailFlow(id).first() }

    @Test
    fun invitationAcceptedAndDeclinedOnTheServer() {
        signIn()
        val accepted = invitation()
        val declined = invitation()
        sync()

        val accept = MeetingProfileViewModel(meeting(accepted))
        accept.confirmMeeting()
        idleUntil { accept.action.value != null }
        assertEquals(MeetingProfileViewModel.Action.MeetingConfirmed, accept.action.value!!.infoOrNull)
        val decline = MeetingProfileViewModel(meeting(declined))
        decline.cancelMeetingRequest(null)
        idleUntil { decline.action.value != null }
        sync()
        assertEquals(MeetingStatus.Confirmed, meeting(accepted).meeting.status)
        assertTrue(runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.userMeetingDAO().getAll().first() }.none { it.id == declined })
    }
}

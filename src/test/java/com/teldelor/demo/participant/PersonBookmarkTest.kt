/*
 * Robolectric test that opens a participant's profile from the participants list, stars it, and
 * checks its message and meeting buttons. The star is verified in two places: in the local
 * database through dbRepository, and on the stub server through the user data endpoint, so both
 * the local write and the upload must happen. Started activities are read from the Robolectric
 * shadow queue, and the profile is then built by hand from the captured intent.
 */
package com.teldelor.demo.participant

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.participant.pagedlist.PersonPagedListFragment
import com.teldelor.demo.session.SpeakerProfileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PersonBookmarkTest {
    @Test
    fun profileOpenedFromParticipantsAndBookmarked() {
        val main = mainScreen()
        val list = openMenu<PersonPagedListFragment>(main, "Participants")
        idleUntil { withText(list.requireView(), "Omar Sato") != null }
        tapRow(list.requireView(), "Omar Sato")
        // The main screen asks for permissions first: that request is passed by.
        var intent: Intent? = null
        // Each pass drains the queue of started activities until one targets the speaker profile,
        // skipping earlier intents. The intent it finds is kept for building the profile.
        idleUntil {
            intent = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == SpeakerProfileActivity::class.java.name }
            intent != null
        }

        val profile = Robolectric.buildActivity(SpeakerProfileActivity::class.java, intent).setup().get()
        idleUntil { withText(profile.window.decorView, "Lumen Tools") != null }
        // The first child of the star group is the star itself. It must be shown before the click,
        // so the click is not made on a hidden view.
        profile.findViewById<ViewGroup>(com.teldelor.demo.R.id.star_button_group)!!.getChildAt(0).also { assertTrue(it.isShown) }.performClick()
        // The repository read runs on the IO dispatcher inside runBlocking. Polling goes on until
        // account 102 is stored as a favourite.
        idleUntil { runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.account(102) }?.isFavorite == true }
        val user = AppDelegate.instance.user!!
        val answer = URL("${StubServer.url}/api/appuserdata?id=${user.accountId}&token=${user.token}&event_id=1").readText()
        // Matches 102 anywhere inside the connections array, up to its closing bracket, so an id
        // found in a later array does not count.
        assertTrue(answer, Regex("\"connections\":\\[[^]]*102").containsMatchIn(answer))

        // The message and meeting cards carry their words; a tap on each opens the chat and the meeting wizard.
        for ((id, word, screen) in listOf(Triple(com.teldelor.demo.R.id.messageIcon, "Message", MessagesListActivity::class.java),
                Triple(com.teldelor.demo.R.id.meetingIcon, "Request a meeting", MeetingWizardActivity::class.java))) {
            val button = profile.findViewById<TextView>(id)!!
            idleUntil { button.isShown }
            assertEquals(word, button.text.toString())
            (button.parent as View).performClick()
            // Each pass drains every queued start, so an earlier intent cannot hide the expected
            // screen.
            idleUntil { generateSequence { shadowOf(profile).nextStartedActivity }.any { it.component?.className == screen.name } }
        }
    }
}

/*
 * Follows the links between profiles: from a session's speaker row to the speaker's profile, and
 * from there through the speaker's sessions back to a session profile. Robolectric records each
 * started activity instead of launching it, so the test builds the next activity from the recorded
 * intent.
 */
package com.teldelor.demo.session

import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpeakerProfileTest {
    @Test
    fun speakerProfileOpenedFromSessionSpeakers() {
        signIn()
        val keynote = openSessions().presentedItems.value!!.map { it.item }.filterIsInstance<SessionDbModel>().single { it.id == 701L }
        val session = Robolectric.buildActivity(SessionProfileActivity::class.java,
            SessionProfileActivity.startIntent(RuntimeEnvironment.getApplication(), keynote)).setup().get()
        idleUntil { withText(session.binding.speakersList, "Ines Duarte") != null }
        tapRow(session.binding.speakersList, "Ines Duarte")
        // nextStartedActivity removes and returns the next recorded intent from the shadow; the
        // assertion below checks that it targets the speaker profile.
        val intent = shadowOf(session).nextStartedActivity
        assertEquals(SpeakerProfileActivity::class.java.name, intent.component!!.className)
        val speaker = Robolectric.buildActivity(SpeakerProfileActivity::class.java, intent).setup().get()
        // The speaker's company text appearing shows that the profile's data is on screen.
        idleUntil { withText(speaker.window.decorView, "Harbor Analytics") != null }
        // The speaker's profile lists the speaker's sessions, each opening its profile.
        idleUntil { withText(speaker.window.decorView, "Opening keynote") != null }
        tapRow(speaker.window.decorView, "Opening keynote")
        assertEquals(SessionProfileActivity::class.java.name, shadowOf(speaker).nextStartedActivity.component!!.className)
    }
}

/*
 * Opens LinkDispatchActivity with a VIEW intent for a link. Each test checks what the activity
 * keeps in AppDelegate.deepLink and which intent it starts next.
 */
package com.teldelor.demo.deeplinks

import android.content.Intent
import android.net.Uri
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.launch.startHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinkDispatchTest {
    /**
     * Builds and sets up the activity, then returns the first intent it started, or null if it
     * started none.
     */
    private fun open(link: String) = shadowOf(
        Robolectric.buildActivity(LinkDispatchActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
    ).nextStartedActivity

    @Test
    fun unknownLinkIgnoredMeetingLinkKeptForTheLaunch() {
        startHost()
        val passedOn = open("https://api.events-host.example/somewhere/else?eid=1")
        assertNull(AppDelegate.instance.deepLink)
        // An unrecognised path stores no deep link and passes the same Uri on unchanged.
        assertEquals(Uri.parse("https://api.events-host.example/somewhere/else?eid=1"), passedOn.data)

        val launch = open("https://api.events-host.example/goto?action=meeting&eid=1&show=55&a=101")
        // The eid, show and a values 1, 55 and 101 land in the first three fields, the last two
        // stay null, and the app's launch screen is started.
        assertEquals(DeepLinkMeeting(1, 55, 101, null, null), AppDelegate.instance.deepLink)
        assertEquals(LaunchActivity::class.java.name, launch.component!!.className)
    }
}

/*
 * Robolectric test that creates a meeting on the stub server as another user, runs a background
 * synchronization, and expects the meeting on the meetings tab of My schedule. The schedule is
 * opened only after the sync job completes. The page's viewModel is fetched from its child
 * fragment once that fragment's view exists.
 */
package com.teldelor.demo.schedule

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.schedule.data.ScheduleMeetingsViewModel
import com.teldelor.demo.schedule.fragments.ScheduleMeetingsFragment
import com.teldelor.demo.synchronization.SynchroManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MyMeetingsTest {
    @Test
    fun invitationShownOnTheMeetingsPage() {
        val main = mainScreen()
        // Omar (102) invites Anna (101); the synchronization brings the meeting in.
        val c = URL("${StubServer.url}/api/meeting/create").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // The start is the current time in seconds. The form fields are sent as a raw POST body.
        c.outputStream.write("id=102&token=tok-102&event_id=1&guests=101&subject=Catalogue&start=${System.currentTimeMillis() / 1000}&duration=30".toByteArray())
        // Opening the response stream sends the request and waits for the server's answer.
        c.inputStream.close()
        // The sync runs as a coroutine on the main dispatcher, which the Robolectric main looper
        // executes, so idleUntil drives it to completion.
        val done = CoroutineScope(Dispatchers.Main).launch { SynchroManager.getInstance().startBGSynchro(EPApplication.epApp) }
        idleUntil { done.isCompleted }

        val schedule = openMenu<SchedulePagerFragment>(main, "My schedule")
        ((schedule.requireView() as ViewGroup).getChildAt(0) as TabLayout).getTabAt(SchedulePagerFragment.PAGE_MEETINGS)!!.select()
        idleUntil { schedule.childFragmentManager.fragments.any { it is ScheduleMeetingsFragment && it.view != null } }
        // ViewModelProvider on the page fragment returns the viewModel that fragment uses, so
        // presentedItems is the page's own data.
        val page = ViewModelProvider(schedule.childFragmentManager.fragments.first { it is ScheduleMeetingsFragment })[ScheduleMeetingsViewModel::class.java]
        idleUntil { page.presentedItems.value?.map { it.item.title } == listOf("Catalogue") }
    }
}

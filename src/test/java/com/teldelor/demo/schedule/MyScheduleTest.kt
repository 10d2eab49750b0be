/*
 * Robolectric test that favourites one session in the sessions list and expects it as the only
 * entry on the sessions page of My schedule. It works through the viewModels of the pagers' child
 * fragments, fetched with ViewModelProvider once their views exist, rather than through taps.
 */
package com.teldelor.demo.schedule

import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.schedule.data.ScheduleSessionsViewModel
import com.teldelor.demo.schedule.fragments.ScheduleSessionsFragment
import com.teldelor.demo.session.list.SessionsListFragment
import com.teldelor.demo.session.SessionPagerFragment
import com.teldelor.demo.session.list.SessionsListViewModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyScheduleTest {
    @Test
    fun favouriteSessionShownInMySchedule() {
        val main = mainScreen()
        val sessions = openMenu<SessionPagerFragment>(main, "Sessions")
        idleUntil { sessions.childFragmentManager.fragments.any { it is SessionsListFragment && it.view != null } }
        // Returns the viewModel the list fragment holds, so a change made through it reaches that
        // fragment.
        val list = ViewModelProvider(sessions.childFragmentManager.fragments.first { it is SessionsListFragment })[SessionsListViewModel::class.java]
        idleUntil { list.presentedItems.value?.isNotEmpty() == true }
        // Picks session 701 from the session rows, skipping other item types. single fails unless
        // exactly one row has that id.
        list.changeFavorite(list.presentedItems.value!!.map { it.item }.filterIsInstance<SessionDbModel>().single { it.id == 701L })
        val schedule = openMenu<SchedulePagerFragment>(main, "My schedule")
        // Waits for the page's view so its fragment exists before the viewModel is taken from it.
        idleUntil { schedule.childFragmentManager.fragments.any { it is ScheduleSessionsFragment && it.view != null } }
        val page = ViewModelProvider(schedule.childFragmentManager.fragments.first { it is ScheduleSessionsFragment })[ScheduleSessionsViewModel::class.java]
        // Only the user's own session of the day: the keynote, not the workshop the same day.
        idleUntil { page.presentedItems.value?.map { it.item.title } == listOf("Opening keynote") }
    }
}

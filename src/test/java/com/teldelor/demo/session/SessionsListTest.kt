/*
 * Checks the sessions list's day selection and track filter. It also provides sessionsList() and
 * openSessions(), which the other session tests use to reach the list from MainActivity's menu and
 * take its view model.
 */
package com.teldelor.demo.session

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.shown
import com.teldelor.demo.session.list.SessionsListFragment
import com.teldelor.demo.session.list.SessionsListViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionsListTest {
    @Test
    fun sessionsListByDayAndTrack() {
        signIn()
        val model = openSessions()
        assertEquals(2, model.days.value!!.size)
        // No wait is needed here because sessionsList() returns only once the list holds items;
        // these are the first day's two sessions.
        assertEquals(listOf("Opening keynote", "Tooling for fairs"), model.presentedItems.value!!.map { it.item.title })
        model.selectDay(model.days.value!![1])
        idleUntil { model.presentedItems.value!!.map { it.item.title } == listOf("Data at the stand") }
        model.selectDay(model.days.value!![0])
        // With day 0 selected again, the Main stage track (id 21) keeps only the keynote out of
        // that day's two sessions.
        model.setCheckedFilters(listOf(FilterModel(21, "Main stage", FilterModel.FilterType.SessionTrack)))
        idleUntil { model.presentedItems.value!!.map { it.item.title } == listOf("Opening keynote") }
    }
}

/** The view model of the sessions list that sessionsList() opens. */
internal fun openSessions(): SessionsListViewModel = ViewModelProvider(sessionsList())[SessionsListViewModel::class.java]

/** Opens the Programme's sessions from MainActivity's menu, as the user does, and waits for the list. */
internal fun sessionsList(): SessionsListFragment {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idleUntil { shown(main) != null }
    val pager = openMenu<SessionPagerFragment>(main, "Sessions")
    var list: SessionsListFragment? = null
    // Polls the pager's child fragments. also stores the fragment in list before its view is
    // checked, so list is set once the condition holds.
    idleUntil { pager.childFragmentManager.fragments.filterIsInstance<SessionsListFragment>().firstOrNull()?.also { list = it }?.view != null }
    val model = ViewModelProvider(list!!)[SessionsListViewModel::class.java]
    // value is null before the first emission, and comparing with true treats null as not ready.
    idleUntil { model.presentedItems.value?.isNotEmpty() == true }
    return list!!
}

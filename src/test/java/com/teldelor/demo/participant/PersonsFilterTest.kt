package com.teldelor.demo.participant

import androidx.core.view.isVisible
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.withText
import com.teldelor.demo.participant.pagedlist.PersonPagedListFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonsFilterTest {
    @Test
    fun categoryFilterListsItsPeopleNoOneShowsTheEmptyStateClearedListsAll() {
        val list = openMenu<PersonPagedListFragment>(mainScreen(), "Participants")
        val shows = { name: String -> withText(list.binding.contentListView, name) != null }
        idleUntil { !list.viewModel.filterList.value.isNullOrEmpty() && shows("Omar Sato") && shows("Ines Duarte") }

        val (tools, analytics) = list.viewModel.filterList.value!!.flatMap { it.items.orEmpty() }
        list.viewModel.setCheckedFilters(listOf(analytics))
        idleUntil { shows("Ines Duarte") && !shows("Omar Sato") }
        list.viewModel.setCheckedFilters(listOf(tools))
        idleUntil { list.binding.emptyListContainer.isVisible }
        list.viewModel.setCheckedFilters(emptyList())
        idleUntil { shows("Omar Sato") && shows("Ines Duarte") }
        assertFalse(list.binding.emptyListContainer.isVisible)
    }
}

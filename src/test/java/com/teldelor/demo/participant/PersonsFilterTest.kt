package com.teldelor.demo.participant

import android.os.Looper
import androidx.core.view.isVisible
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.withText
import com.teldelor.demo.participant.pagedlist.PersonPagedListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.teldelor.demo.participant.pagedlist.PersonPagedListStateAdapter
import org.junit.Assert.assertNotSame
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

    @Test
    fun aSecondFooterAskedForIsANewHolder() {
        val list = openMenu<PersonPagedListFragment>(mainScreen(), "Participants")
        val rows = list.binding.contentListView
        idleUntil { withText(rows, "Omar Sato") != null }
        val footer = (rows.adapter as ConcatAdapter).adapters.filterIsInstance<PersonPagedListStateAdapter>().single()
        // A change animation shows the old footer and the new one at once.
        assertNotSame(footer.onCreateViewHolder(rows, LoadState.Loading), footer.onCreateViewHolder(rows, LoadState.Loading))
    }

    @Test
    fun letterClearedWithinTheDebounceLeavesTheSearchEmpty() {
        val list = openMenu<PersonPagedListFragment>(mainScreen(), "Participants")
        list.viewModel.updateSearchText("O")
        list.viewModel.updateSearchText("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("", list.viewModel.searchText.value)
    }
}

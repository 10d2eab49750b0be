package com.teldelor.demo.participant

import androidx.core.view.isVisible
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.participant.pagedlist.PersonPagedListFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonsFilterTest {
    @Test
    fun filterLeavingNoOneShowsTheEmptyState() {
        val list = openMenu<PersonPagedListFragment>(mainScreen(), "Participants")
        idleUntil { !list.viewModel.filterList.value.isNullOrEmpty() && list.viewModel.presentedPagingData.value != null }
        assertFalse(list.binding.emptyListContainer.isVisible)

        val category = list.viewModel.filterList.value!!.flatMap { it.items.orEmpty() }.first()
        list.viewModel.setCheckedFilters(listOf(category))
        idleUntil { list.binding.emptyListContainer.isVisible }
    }
}

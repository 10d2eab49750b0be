package com.teldelor.demo.participant

import androidx.core.view.isVisible
import com.teldelor.demo.R
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.participant.pagedlist.PersonPagedListFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonsFilterTest {
    @Test
    fun filterLeavingNoOneShowsTheEmptyState() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = PersonPagedListFragment()
        main.supportFragmentManager.beginTransaction().replace(R.id.navFragment, list).commitNow()
        idleUntil { !list.viewModel.filterList.value.isNullOrEmpty() && list.viewModel.presentedPagingData.value != null }
        assertFalse(list.binding.emptyListContainer.isVisible)

        val category = list.viewModel.filterList.value!!.flatMap { it.items.orEmpty() }.first()
        list.viewModel.setCheckedFilters(listOf(category))
        idleUntil { list.binding.emptyListContainer.isVisible }
    }
}

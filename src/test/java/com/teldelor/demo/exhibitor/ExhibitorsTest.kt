/*
 * Checks the exhibitor list's search, its empty state and a filter. It also checks that
 * FilterableAdapter.updateItems runs its callback only after the diffed list is applied. titles
 * reads names from the view model's presented list.
 */
package com.teldelor.demo.exhibitor

import android.view.View
import com.teldelor.demo.R
import com.teldelor.demo.exhibitor.list.ExhibitorsListFragment
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.tools.db.entity.helpers.Account

/** The exhibitor names the list shows now. */
internal fun ExhibitorsListFragment.titles() = viewModel.presentedItems.value?.list?.map { it.item.title }

@RunWith(RobolectricTestRunner::class)
class ExhibitorsTest {
    @Test
    fun listSearchFilterAndEmptySearch() {
        val main = mainScreen()
        val list = openMenu<ExhibitorsListFragment>(main, "Exhibitors")
        idleUntil { list.titles()?.size == 2 }
        // The two synced exhibitors, in the order shown.
        assertEquals(listOf("Harbor Analytics", "Lumen Tools"), list.titles())

        list.searchGeneral("lumen")
        idleUntil { list.titles() == listOf("Lumen Tools") }
        list.searchGeneral("no such exhibitor")
        idleUntil { list.titles()?.isEmpty() == true }
        // A search with no hits shows the empty-list container.
        assertEquals(View.VISIBLE, list.requireView().findViewById<View>(R.id.empty_list_container)!!.visibility)
        // A null query clears the search, so both exhibitors return before filtering.
        list.searchGeneral(null)

        idleUntil { list.viewModel.filterList.value != null && list.titles()?.size == 2 }
        // Flattens every group into its items followed by the group itself, so "Analytics" is
        // found whether it is a group or an item.
        val analytics = list.viewModel.filterList.value!!.flatMap { it.items.orEmpty() + it }.first { it.title == "Analytics" }
        list.viewModel.setCheckedFilters(listOf(analytics))
        // Only Harbor Analytics carries that filter.
        idleUntil { list.titles() == listOf("Harbor Analytics") }
    }

    @Test
    fun aDiffedUpdateRunsTheCallersCallbackOnceTheListIsIn() {
        val list = openMenu<ExhibitorsListFragment>(mainScreen(), "Exhibitors")
        idleUntil { list.titles()?.size == 2 }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.requireView().findViewById<RecyclerView>(R.id.contentListView)!!.adapter as FilterableAdapter<Account>
        var rowsThen: Int? = null
        // take(1) keeps only the first row. The callback reads itemCount when it runs, not when it
        // is passed.
        adapter.updateItems(list.viewModel.presentedItems.value!!.list!!.take(1)) { rowsThen = adapter.itemCount }
        idleUntil { rowsThen != null }
        // 1 shows that the callback ran after the adapter held the one-row list; run earlier, it
        // would have seen 2.
        assertEquals(1, rowsThen)
    }
}

package com.teldelor.demo.exhibitor

import android.view.View
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.exhibitor.list.ExhibitorsListFragment
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ExhibitorsTest {
    private fun ExhibitorsListFragment.titles() = viewModel.presentedItems.value?.list?.map { it.item.title }

    @Test
    fun listSearchFilterAndEmptySearch() {
        val main = mainScreen()
        val list = openMenu<ExhibitorsListFragment>(main, "Exhibitors")
        idleUntil { list.titles()?.size == 2 }
        assertEquals(listOf("Harbor Analytics", "Lumen Tools"), list.titles())

        list.searchGeneral("lumen")
        idleUntil { list.titles() == listOf("Lumen Tools") }
        list.searchGeneral("no such exhibitor")
        idleUntil { list.titles()?.isEmpty() == true }
        assertEquals(View.VISIBLE, list.requireView().findViewById<View>(R.id.empty_list_container)!!.visibility)
        list.searchGeneral(null)

        idleUntil { list.viewModel.filterList.value != null && list.titles()?.size == 2 }
        val analytics = list.viewModel.filterList.value!!.flatMap { it.items.orEmpty() + it }.first { it.title == "Analytics" }
        list.viewModel.setCheckedFilters(listOf(analytics))
        idleUntil { list.titles() == listOf("Harbor Analytics") }
    }

    @Test
    fun profileOpenedFromListAndMarkedFavourite() {
        val main = mainScreen()
        val list = openMenu<ExhibitorsListFragment>(main, "Exhibitors")
        idleUntil { list.titles()?.size == 2 && withText(list.requireView(), "Lumen Tools") != null }
        tapRow(list.requireView(), "Lumen Tools")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ExhibitorProfileActivity::class.java.name, intent.component!!.className)

        val profile = Robolectric.buildActivity(ExhibitorProfileActivity::class.java, intent).setup().get()
        idleUntil { withText(profile.window.decorView, "Lumen Tools") != null }
        profile.findViewById<android.view.ViewGroup>(R.id.star_button_group)!!.getChildAt(0).performClick()
        idleUntil { runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.exhibitorAccountById(501) }?.isFavorite == true }
        val user = AppDelegate.instance.user!!
        val answer = URL("${StubServer.url}/api/appuserdata?id=${user.accountId}&token=${user.token}&event_id=1").readText()
        assertTrue(answer, Regex("\"connections\":\\[[^]]*102").containsMatchIn(answer))
    }
}

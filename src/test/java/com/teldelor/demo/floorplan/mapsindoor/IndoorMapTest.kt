package com.teldelor.demo.floorplan.mapsindoor

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.quadarix.core.QuadaRix
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.R
import com.teldelor.demo.floorplan.searchExhibitor.SearchExhibitorMIFragment
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import com.teldelor.demo.tools.db.entity.helpers.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IndoorMapTest {
    /**
     * Event 1's indoor map on the maps backend: the toolbar search finds no exhibitor for an unknown name and shows the
     * stand of a found one; a stand's route button and a second stand picked as origin ask the SDK for the route.
     * Google Maps renders nothing here: its floor update and stand taps are made as its listeners hand them on.
     */
    @Test
    fun exhibitorSearchAndRouteRequestBetweenTwoStands() {
        val main = mainScreen()
        val map = openMenu<FloorPlanMIFragment>(main, "Indoor map")
        val model = map.viewModel
        idleUntil { model.locationTitles.value.size == 2 }
        val stands = model.locationTitles.value.keys.associateBy { it.locationId }
        model.updateFloorName(QuadaRix.getBuildings().buildings[0].getFloorByZIndex(0))
        idleUntil { model.enableSearch.value }

        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)!!
        idleUntil { toolbar.menu.findItem(R.id.searchMenuItem) != null }
        val search = toolbar.menu.findItem(R.id.searchMenuItem).actionView as SearchView
        search.setQuery("Nobody", false)
        val sheet = map.childFragmentManager.findFragmentById(R.id.standardBottomSheet) as SearchExhibitorMIFragment
        val empty = sheet.requireView().findViewById<View>(R.id.empty_list)!!
        idleUntil { empty.visibility == View.VISIBLE }
        search.setQuery("Lumen", false)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.exhibitor_list)!!
        idleUntil { empty.visibility == View.GONE && withText(list, "Lumen Tools") != null }
        tapRow(list, "Lumen Tools")
        idleUntil { (model.state.value as? FloorPlanMIViewModel.State.Location)?.location == stands["A12"] }

        map.onLocationSelected(stands["A12"]!!)
        idleUntil { map.childFragmentManager.findFragmentById(R.id.standardBottomSheet) is FloorPlanSelectStandFragment }
        val standSheet = map.childFragmentManager.findFragmentById(R.id.standardBottomSheet)!!
        idleUntil { standSheet.isResumed }
        standSheet.requireView().findViewById<View>(R.id.route)!!.performClick()
        idleUntil { map.binding.destination.text.toString() == "Stand A1 Acme Robotics: Lumen Tools" }
        map.binding.origin.performClick()
        idleUntil { map.binding.routeWaitingHint.visibility == View.VISIBLE }
        map.onLocationSelected(stands["B03"]!!)
        idleUntil { map.binding.routeWaitingHint.visibility == View.GONE }
        assertEquals("B03: Harbor Analytics", map.binding.origin.text.toString())
        idleUntil { !model.enableFloorSelector.value }

        // The maps SDK routes only through a running MapControl's map provider, which Google Maps (a host) does not
        // make here: the request comes back as the SDK's error and the map's controls are enabled again.
        map.binding.btnStartRoute.performClick()
        idleUntil { model.enableFloorSelector.value }
    }

    @Test
    fun exhibitorSearchOfAnEventWithoutApiAddressListsTheExhibitorWithoutImages() {
        val main = mainScreen()
        AppDelegate.getInstance().event!!.apiUrl = null
        val map = openMenu<FloorPlanMIFragment>(main, "Indoor map")
        idleUntil { map.viewModel.locationTitles.value.size == 2 }
        map.viewModel.updateFloorName(QuadaRix.getBuildings().buildings[0].getFloorByZIndex(0))
        idleUntil { map.viewModel.enableSearch.value }
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)!!
        idleUntil { toolbar.menu.findItem(R.id.searchMenuItem) != null }
        (toolbar.menu.findItem(R.id.searchMenuItem).actionView as SearchView).setQuery("Lumen", false)
        val sheet = map.childFragmentManager.findFragmentById(R.id.standardBottomSheet) as SearchExhibitorMIFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.exhibitor_list)!!
        idleUntil { withText(list, "Lumen Tools") != null }
        // Without an API address the sheet's adapter gives no image request for the row.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as FilterableAdapter<Account>
        assertNull(adapter.getPreloadRequestBuilder(adapter.getPreloadItems(0).single()!!))
    }
}

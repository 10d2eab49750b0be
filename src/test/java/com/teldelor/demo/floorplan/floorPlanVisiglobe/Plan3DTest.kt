package com.teldelor.demo.floorplan.floorPlanVisiglobe

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlevex.visiomoveessential.VMEMapView
import com.teldelor.demo.R
import com.teldelor.demo.floorplan.openFromMenu
import com.teldelor.demo.launch.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Plan3DTest {
    /**
     * The 3D plan opens from the menu; a place tapped on its map view lists the exhibitors of that stand, and once the
     * route is asked for, fills the origin.
     */
    @Test
    fun planOpensAndATappedStandShowsItsExhibitorsAndFillsTheRoute() {
        val plan = openFromMenu<FloorPlanRenlevexFragment>("3D plan")
        val view = plan.requireView()
        val map = view.findViewById<VMEMapView>(R.id.mapView)!!
        idleUntil {
            map.performPlaceClick("C1")
            view.findViewById<View>(R.id.cvPlaceDetailsBlock)!!.visibility == View.VISIBLE
        }
        val list = view.findViewById<RecyclerView>(R.id.rvExhibitors)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Fjord Labs", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvExhibitorTitle)!!.text.toString())

        view.findViewById<View>(R.id.llRoute)!!.performClick()
        map.performPlaceClick("C1")
        assertEquals("C1 Fjord Labs", view.findViewById<TextView>(R.id.etOrigin)!!.text.toString())
    }
}

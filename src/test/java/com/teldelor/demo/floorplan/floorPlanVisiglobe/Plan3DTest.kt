package com.teldelor.demo.floorplan.floorPlanVisiglobe

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.floorplan.openFromMenu
import com.teldelor.demo.launch.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Plan3DTest {
    /** The 3D plan opens from the menu; a place tapped on the plan (the engine's call) lists the exhibitors of that stand. */
    @Test
    fun planOpensAndATappedStandShowsItsExhibitors() {
        val plan = openFromMenu<FloorPlanRenlevexFragment>("3D plan")
        val view = plan.requireView()
        idleUntil {
            plan.selectPlace("C1")
            view.findViewById<View>(R.id.cvPlaceDetailsBlock)!!.visibility == View.VISIBLE
        }
        val list = view.findViewById<RecyclerView>(R.id.rvExhibitors)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Fjord Labs", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvExhibitorTitle)!!.text.toString())
    }
}

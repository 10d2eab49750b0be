package com.teldelor.demo.floorplan

import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import com.teldelor.demo.floorplan.widget.WidgetFloorPlanFragment
import com.teldelor.demo.launch.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetFloorPlanTest {
    /** With no indoor map key nor 3D plan for the event, the floor plan menu item shows the event's web widget. */
    @Test
    fun floorPlanMenuItemShowsTheEventsWidgetPage() {
        val page = openFromMenu<WidgetFloorPlanFragment>("Floor plan")
        val web = (page.requireView() as ViewGroup).children.filterIsInstance<WebView>().single()
        assertEquals("${StubServer.url}/front/2//newfront/widgets/floorplan", shadowOf(web).lastLoadedUrl)
    }
}

/*
 * Opens one of three floor plan screens for a stand, chosen from the current event's settings and
 * whether a MapsIndoor key is given. Each branch builds the argument bundle for its own fragment
 * and hands it to the service menu or the main menu. Hall, sector and stand values pass through
 * unchanged, except that the RenleVex screen gets only the stand name and sectors.
 */
package com.teldelor.demo.floorplan

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.floorplan.floorPlanVisiglobe.FloorPlanRenlevexFragment
import com.teldelor.demo.floorplan.mapsindoor.FloorPlanMIFragment
import com.teldelor.demo.floorplan.widget.WidgetFloorPlanFragment
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.main.ServiceMenuFragmentActivity
import com.teldelor.demo.models.menu.ApplicationMenuType
import com.teldelor.demo.tools.db.entity.helpers.Exhibitor

object FloorplanHelper {
    fun openFloorPlan(activity: Activity?, mapsIndoorKey: String?, exhibitor: Exhibitor?, hallId: Long, sectors: String?, standName: String, standId: Long) {
        val eventId = AppDelegate.instance.event?.id
        // Matches only when the current event has an id, so with no event id the RenleVex branch
        // is never taken.
        val renleVex = AppDelegate.instance.commonSettings.floorPlan?.renleVex
            ?.firstOrNull { (eventId != null && it.event == eventId) }

        // Order of precedence: RenleVex config for this event, then MapsIndoor when a key is
        // given, then the widget plan.
        if (renleVex != null) {
            // With a RenleVex match but no activity, nothing opens and the other branches are not
            // tried.
            if (activity != null) {
                // A null sectors value becomes an empty string here, while the other two branches
                // pass null through as it is.
                ServiceMenuFragmentActivity.openServiceMenu(activity, ApplicationMenuType.FloorplanRenleVex, FloorPlanRenlevexFragment.newInstance(standName, sectors ?: "").arguments)
            }
        } else if (!mapsIndoorKey.isNullOrEmpty()) {
            MainActivity.openMenu(activity, AppDelegate.instance.config?.appMenuFloorplan, ApplicationMenuType.FloorplanMapsPeople, FloorPlanMIFragment.newInstance(hallId, sectors, standId, standName).arguments)
        } else {
            MainActivity.openMenu(activity, AppDelegate.instance.config?.appMenuFloorplan, ApplicationMenuType.Floorplan, WidgetFloorPlanFragment.arguments(hallId, sectors, standId, standName))
        }
    }
}

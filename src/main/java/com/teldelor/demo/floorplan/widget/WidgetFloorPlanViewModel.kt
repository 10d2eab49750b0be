/*
 * Builds the floor plan ViewModel through a nested factory that turns the base URL plus hall and
 * stand ids from the fragment arguments into the starting URL. The manager is created when the
 * ViewModel is constructed and is stopped in onCleared.
 */
package com.teldelor.demo.floorplan.widget

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.utils.floorplan.PelveVikManager

/**
 * Holds the floor plan URL and its cookies, and owns one PelveVikManager for the ViewModel's
 * whole life.
 */
class WidgetFloorPlanViewModel(lastUrl: String?) : ViewModel() {
    val pelveVik = PelveVikManager(EPApplication.epApp)

    var lastUrl: String? = lastUrl
    var lastCookies: String? = null

    override fun onCleared() {
        pelveVik.stop()
        super.onCleared()
    }

    class Factory(private var url: String, private val arguments: Bundle?) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val standName = arguments?.getString(WidgetFloorPlanFragment.TAG_FLOOR_PLAN_TARGET_STAND_NAME)
            val hallName = arguments?.getString(WidgetFloorPlanFragment.TAG_FLOOR_PLAN_TARGET_HALL_NAME)
            // Bundle.getLong returns 0 for a missing key, so absent ids arrive as 0L; they are
            // null only when arguments itself is null.
            val standId = arguments?.getLong(WidgetFloorPlanFragment.TAG_FLOOR_PLAN_TARGET_STAND_ID)
            val hallId = arguments?.getLong(WidgetFloorPlanFragment.TAG_FLOOR_PLAN_TARGET_HALL_ID)
            // The stand id is only appended when a hall id is present
            if (hallId != null && hallId != 0L) {
                url = "$url/$hallId"
                // The stand id is appended only when it is non-null and non-zero. For example,
                // base "u" with hall 4 and stand 9 gives "u/4?standId=9"; with hall 0 the URL
                // stays "u" whatever the stand is.
                if ((standId == null || standId != 0L) && standId != null)
                    url = "$url?standId=$standId"
            }

            // Only WidgetFloorPlanViewModel or one of its supertypes is accepted, which is what
            // makes the unchecked cast below hold.
            if (!modelClass.isAssignableFrom(WidgetFloorPlanViewModel::class.java))
                throw IllegalArgumentException("ViewModel Not Found")

            @Suppress("UNCHECKED_CAST")
            return WidgetFloorPlanViewModel(url) as T
        }
    }
}

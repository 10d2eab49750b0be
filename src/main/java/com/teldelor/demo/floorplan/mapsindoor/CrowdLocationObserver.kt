package com.teldelor.demo.floorplan.mapsindoor

import android.util.Log
import app.service.t_2

/**
 * Null positions are dropped, so the view model keeps its last reported location.
 */
internal fun observeCrowdLocation(fragment: FloorPlanMIFragment, location: t_2?) {
    if (location != null) {
        Log.d(FloorPlanMIFragment.TAG, "location: $location")
        fragment.viewModel.updateLocation(location)
    }
}

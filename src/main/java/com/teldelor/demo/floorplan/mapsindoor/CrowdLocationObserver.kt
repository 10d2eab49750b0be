/*
 * Forwards each non-null position measurement to the fragment's view model after logging it; null
 * measurements are dropped.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.util.Log
import app.service.Measurement

internal fun observeCrowdLocation(fragment: FloorPlanMIFragment, location: Measurement?) {
    if (location != null) {
        Log.d(FloorPlanMIFragment.TAG, "location: $location")
        fragment.viewModel.updateLocation(location)
    }
}

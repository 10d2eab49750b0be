/*
 * Maps the loading state onto the fragment: the info container shows while loading and hides on
 * success, when map setup starts. Errors go to showInitialiseError and None changes nothing.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.view.View

internal fun observeLoadingState(fragment: FloorPlanMIFragment, state: FloorPlanMIViewModel.LoadingState) {
    when (state) {
        FloorPlanMIViewModel.LoadingState.Loading -> {
            fragment.binding.infoContainer.visibility = View.VISIBLE
        }
        FloorPlanMIViewModel.LoadingState.Success -> {
            fragment.binding.infoContainer.visibility = View.GONE
            fragment.initialiseMaps()
        }
        FloorPlanMIViewModel.LoadingState.Error -> {
            // The info container's visibility is left as it was.
            fragment.showInitialiseError()
        }
        FloorPlanMIViewModel.LoadingState.None -> {}
    }
}

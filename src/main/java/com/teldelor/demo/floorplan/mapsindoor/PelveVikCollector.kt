/*
 * Starts collecting the pelveVik position flow in the given scope, passing each emitted value to
 * observeCrowdLocation; collection ends when the scope is cancelled.
 */
package com.teldelor.demo.floorplan.mapsindoor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun collectPelveVik(fragment: FloorPlanMIFragment, scope: CoroutineScope) {
    fragment.viewModel.pelveVik.position.onEach {
        observeCrowdLocation(fragment, it)
    }.launchIn(scope)
}

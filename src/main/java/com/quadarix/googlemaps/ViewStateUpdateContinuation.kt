package com.quadarix.googlemaps

/**
 * Replaces any earlier groundOverlay on viewState with the newly built one.
 */
internal fun applyGroundOverlay(
    viewState: ViewState,
    tileFactory: w8.c_2,
    overlayOptions: y8.i_2
) {

    viewState.groundOverlay = tileFactory.b(overlayOptions)
    // Skipped when the call above returned null, otherwise gets viewState.id.
    viewState.groundOverlay?.c(viewState.id)
}

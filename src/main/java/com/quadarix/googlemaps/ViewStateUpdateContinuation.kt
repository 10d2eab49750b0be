/*
 * Adds a ground overlay to the Google map, keeps it on the view state and tags it with that
 * state's id.
 */
package com.quadarix.googlemaps

internal fun applyGroundOverlay(
    viewState: ViewState,
    map: com.google.android.gms.maps.GoogleMap,
    overlayOptions: com.google.android.gms.maps.model.GroundOverlayOptions
) {

    viewState.groundOverlay = map.addGroundOverlay(overlayOptions)
    viewState.groundOverlay?.tag = viewState.id
}

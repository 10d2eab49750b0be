/*
 * Lets a holder pass bottom sheet state changes to a navigation view.
 */
package com.teldelor.demo.floorplan.mapsindoor

interface NavigationInteractionInterface {
    fun updateState(state: BottomSheetState)
}

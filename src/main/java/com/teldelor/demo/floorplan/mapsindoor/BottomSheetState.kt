/*
 * Names the two positions a bottom sheet can take.
 */
package com.teldelor.demo.floorplan.mapsindoor

enum class BottomSheetState {
    Collapsed, Expanded
}

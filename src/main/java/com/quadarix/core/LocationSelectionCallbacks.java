package com.quadarix.core;

/**
 * The selection side of a MapControl, as its subsystems reach it.
 */
interface LocationSelectionCallbacks {

    void clearSelection();

    FloorSelectorController getFloorSelectorController();

    OnVenueFoundAtCameraTargetListener getVenueListener();

    boolean isSelectable(MPLocation location);

    void selectLocation(MPLocation location, MPSelectionBehavior behavior);

    void selectLocation(String locationId, MPSelectionBehavior behavior);
}

package com.quadarix.core;

import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.MPCameraEventListener;

/**
 * The listener side of a MapControl, as its subsystems reach it.
 */
interface FloorSelectionCallbacks {

    OnFloorSelectedListener getFloorSelectedListener();

    OnLocationSelectedListener getLocationSelectedListener();

    void bindMapListeners();

    void onError(MIError error);

    void addCameraEventListener(MPCameraEventListener listener);

    void setOnWillUpdateLocationsOnMap(OnWillUpdateLocationsOnMap listener);
}

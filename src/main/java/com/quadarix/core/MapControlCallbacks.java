/*
 * Package-private interface that a map control's subsystems call into. It covers initialization
 * and sync results, location lists, camera position and events, the container view, visibility,
 * marker click listeners by location id and floor updates.
 */
package com.quadarix.core;

import android.view.View;

import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.MPCameraEvent;
import com.quadarix.core.models.MPCameraPosition;
import com.quadarix.core.models.MPOnMarkerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The map view side of a MapControl, as its subsystems reach it.
 */
interface MapControlCallbacks {

    void onInitialized(MIError error);

    List<MPLocation> getLocations();

    ArrayList<MPLocation> getLocationList();

    MPCameraPosition getCameraPosition();

    View getContainer();

    boolean handleStateChange();

    void showLocationInfo();

    void onVisibilityChanged(boolean visible);

    MPOnMarkerClickListener getMarkerClickListener(String locationId);

    void onCameraEvent(MPCameraEvent event);

    boolean isLoaded();

    /**
     * The venue is delivered through the listener rather than returned, since the method is void.
     */
    void findVenueAtCameraTarget(OnVenueFoundAtCameraTargetListener listener);

    void invalidate(boolean newFloor);

    void onSyncDataReady(MIError error);

    void onLocationDeselected();

    boolean shouldFindVenueAtCameraTarget();

    void onFloorUpdated();
}

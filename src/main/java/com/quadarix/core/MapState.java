/*
 * Keeps a snapshot of a map's camera position and projection, read from the provider's camera
 * operator, together with a location that is set separately. setMapProvider takes the first
 * snapshot, and the refresh methods re-read it later.
 */
package com.quadarix.core;

import com.quadarix.core.models.MPCameraPosition;
import com.quadarix.core.models.MPIMapProvider;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

// internal class holding the current camera position, projection and location of a map
class MapState {

// --- Constructors ---------------------------------------------------------------------
    MapState(MapControl mc) {
    }

// --- Attibutes ----------------------------------------------------------------------------

    private MPCameraPosition cameraPosition;
    private MPIProjection projection;
    private MPLatLng location;
    private MPIMapProvider mapProvider;

// --- Public methods -----------------------------------------------------------------

    void setMapProvider(final MPIMapProvider mapProvider) {
        this.mapProvider = mapProvider;
        // A null provider clears the reference but leaves the previous camera position and
        // projection in place.
        if (mapProvider != null) {
            cameraPosition = mapProvider.getCameraOperator().getCameraPosition();
            projection = this.mapProvider.getCameraOperator().getProjection();
        }
    }

    /**
     * Requires a projection to have been read. Only an IllegalStateException from the visible
     * region is turned into a null result, and it is logged in developer mode.
     */
    MPLatLngBounds getVisibleBounds() {
        try {
            return projection.getVisibleRegion().latLngBounds;
        } catch (IllegalStateException e) {
            if (MPDebugLog.isDeveloperMode()) MPDebugLog.LogE("f3", LogMessageBuilder.of("IllegalStateException caught: ").append(e.getMessage()).toString());
        }
        return null;
    }



    MPIMapProvider getMapProvider() {
        return mapProvider;
    }

    float getZoom() {
        // Falls back to zoom 15 until a camera position has been read.
        return (cameraPosition != null) ? cameraPosition.getZoom() : 15f;
    }


    MPIProjection getProjection() {
        return projection;
    }

    MPLatLng getLocation() {
        return location;
    }

    /**
     * Both refresh methods read from the stored provider, so they may only be called after a
     * non-null provider has been set.
     */
    void refreshCameraPosition() {
        cameraPosition = mapProvider.getCameraOperator().getCameraPosition();
    }

    void refreshProjection() {
        projection = mapProvider.getCameraOperator().getProjection();
    }

    MPCameraPosition getCameraPosition() {
        return cameraPosition;
    }

    void setLocation(MPLatLng location) {
        this.location = location;
    }
}

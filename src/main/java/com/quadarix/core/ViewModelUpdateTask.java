/*
 * Rebuilds the map provider's view models for the visible region on the current floor. It reads
 * zoom and extent from the projection, takes the locations in view on that floor, narrows them to
 * the map control's filtered list when that list is not empty, and drops inactive ones. It
 * optionally clusters them, then makes a view model for each remaining location whose display rule
 * is visible at this zoom, plus an outline of the selected building's current floor.
 * markerState.locations is cleared and refilled during the run, and the ready listener is called
 * at the end unless the run returns early.
 */
package com.quadarix.core;

import com.quadarix.core.models.MPIMapProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Updates the view models of the map provider from the locations currently in view.
 */

final class ViewModelUpdateTask implements Runnable {

    ViewModelUpdateTask(final MPMapRendererConfig rendererConfig, final MapViewController markerState, final MPReadyListener readyListener, final TileTaskMarker mapControl, WeakReference<DisplayRuleRegistry> displayRuleRef) {
        this.rendererConfig = rendererConfig;
        this.markerState = markerState;
        this.readyListener = readyListener;
        this.mapControl = mapControl;
        this.displayRuleRef = displayRuleRef;

        // The building outline rule is looked up once, here; if the registry is already gone it
        // stays null, and run then never adds the floor outline.
        if (displayRuleRef.get() != null) {
            this.buildingOutlineRule = this.displayRuleRef.get().getSolutionRule(MPSolutionDisplayRule.BUILDING_OUTLINE);
        } else this.buildingOutlineRule = null;
    }

    private final MPMapRendererConfig rendererConfig;
    private final MapViewController markerState;
    private final MPReadyListener readyListener;
    private final TileTaskMarker mapControl;
    /**
     * While this reference is cleared, run skips every location in its loop, so no location view
     * models are made.
     */
    private WeakReference<DisplayRuleRegistry> displayRuleRef;
    MPDisplayRule buildingOutlineRule;

    @Override
    public void run() {
        if (QuadaRix.getInstance().isTerminating() || !QuadaRix.isInitialized()) {
            //Don't do anything if QuadaRix isn't in a state to have the UI updated
            return;
        }

        final MPIProjection projection = rendererConfig.getProjection();
        final float zoomLevel = projection.getZoom();
        final float maxZoomLevel = projection.getMaxZoom();
        // The cast truncates toward zero: zoom 18.7 with native 17 gives 1, and 16.5 with native
        // 17 gives 0, while 15 gives -2. Visibility checks clamp it to at least 0, but the view
        // models get the raw value.
        final int levelDifference = (int) (projection.getZoom() - projection.getNativeZoom());
        final MPMapExtend currentExtent = new MPMapExtend(projection.getVisibleRegion().latLngBounds);
        final int zOrder = ((MapControl.MapControlContext) mapControl).getMapState().getFloorIndex();
        final DerivedGeometryIndex modifiedDataLoader = QuadaRix.getInstance().getDataGeometry();

        final LocationManager locationManager = QuadaRix.getInstance().getLocationService();

        // Returning here skips both the view model update and the ready listener.
        if (locationManager == null || modifiedDataLoader == null) {
            return;
        }

        List<MPLocation> currentFloorLocations;
        // An empty filtered list means no filter, so all locations in view on the floor are used.
        if (((MapControl.MapControlContext) mapControl).getLocations().isEmpty()) {
            currentFloorLocations = locationManager.getLocationsOnFloor(currentExtent, zOrder);
        } else {
            // Keep only the locations in view that are also in the filtered list
            List<MPLocation> filteredLocations = ((MapControl.MapControlContext) mapControl).getLocations();
            List<MPLocation> newLocations = locationManager.getLocationsOnFloor(currentExtent, zOrder);

            // Collecting first and then calling removeAll keeps the list unchanged during
            // iteration; for example, in view {A, B, C} with filter {B, D}, this leaves {B}.
            ArrayList<MPLocation> removedLocations = new ArrayList<>(newLocations.size());
            for (MPLocation newLocation : newLocations) {
                if (!filteredLocations.contains(newLocation)) {
                    removedLocations.add(newLocation);
                }
            }
            newLocations.removeAll(removedLocations);
            currentFloorLocations = newLocations;
        }

        if (!currentFloorLocations.isEmpty()) {
            LocationUpdateBuffer.getInstance().dispatchPendingLocations(currentFloorLocations);
        }

        //Change the filtered locations list to match the new current one
        markerState.locations.clear();

        //Perform the Viewmodel updates
        final ArrayList<MPViewModel> viewModels = new ArrayList<>();
        ArrayList<MPLocation> itemsToRemove = new ArrayList<>();

        // The reset means any location still flagged at the later selection check was flagged
        // during this run, and only the clustering step runs in between.
        for (MPLocation location : currentFloorLocations) {
            location.isSelected = false;
            if (!location.isStatusActive()) {
                itemsToRemove.add(location);
            }
        }
        //Remove unwanted items
        currentFloorLocations.removeAll(itemsToRemove);


        // At or above max zoom nothing is clustered, so every active location can get its own view
        // model.
        if (rendererConfig.isClusteringEnabled() && zoomLevel < maxZoomLevel) {
            final LocationClusterer clusterer =
                    new LocationClusterer(((MapControl.MapControlContext) mapControl).getMapState(), markerState.clusterIconAdapter, rendererConfig.getProjection());
            viewModels.addAll(clusterer.cluster(currentFloorLocations));
        }

        // Flagged locations are taken out of individual rendering so they are not drawn again
        // alongside the cluster models.
        ArrayList<MPLocation> selectedLocations = new ArrayList<>();
        for (MPLocation loc : currentFloorLocations) {
            if (loc.isSelected) {
                selectedLocations.add(loc);
            }
        }
        // Remove the locations flagged as selected
        currentFloorLocations.removeAll(selectedLocations);

        for (MPLocation location : currentFloorLocations) {
            // If displayRuleRef is not initialized yet > do nothing
            if (displayRuleRef.get() == null) {
                continue;
            }

            // Find the display rule of the location
            MPDisplayRule rule;
            // A location is added to markerState.locations even when it has no rule or is not
            // visible, so that list holds every remaining location once the registry is present.
            rule = displayRuleRef.get().findLocationRule(location);

            // Add location to markerState
            this.markerState.locations.add(location);
            // Locations without a rule get no view model.
            if (rule != null) {

                // If the current location is the selected one
                if (location == ((MapControl.MapControlContext) mapControl).getMapState().getSelectedLocation()) {
                    // Add as selected > Even if not visible at current interval
                    MPLocationViewModel viewModel = new MPLocationViewModel(
                            location,
                            rule,
                            "MIGeojson",
                            projection.getZoom(),
                            levelDifference,
                            true,
                            modifiedDataLoader.getGeometries(location.getLocationId()));
                    // The selected location, matched by identity, always gets a model marked
                    // selected, whatever the zoom rules say.
                    viewModels.add(viewModel);
                } else // Not selected
                {
                    // If the rule dictates that the location should be visible at zoom level
                    if (rule.isIconOrLabelVisibleAt(
                            projection.getZoom(),
                            java.lang.Math.max(0, levelDifference)) ||
                            rule.isPolygonVisibleAt(
                                    projection.getZoom(),
                                    java.lang.Math.max(0, levelDifference)) ||
                            rule.isExtrusionVisibleAt(
                                    projection.getZoom(),
                                    java.lang.Math.max(0, levelDifference)) ||
                            rule.isModel2DVisibleAt(
                                    projection.getZoom(),
                                    java.lang.Math.max(0, levelDifference)) ||
                            rule.isWallVisibleAt(
                                    projection.getZoom(),
                                    java.lang.Math.max(0, levelDifference))) {
                        // A non-selected location is drawn if any one of icon/label, polygon,
                        // extrusion, 2D model or wall is visible at this zoom.
                        viewModels.add(new MPLocationViewModel(
                                location,
                                rule,
                                "MIGeojson",
                                projection.getZoom(),
                                levelDifference,
                                false,
                                modifiedDataLoader.getGeometries(location.getLocationId())));
                    }
                }
            }
        }


        // Draw the outline of the selected building
        if (((MapControl.MapControlContext) mapControl).getMapState().getBuilding() != null
                && QuadaRix.getLocationById(((MapControl.MapControlContext) mapControl).getMapState().getBuilding().getId()) != null
                && buildingOutlineRule != null) {
            // The outline needs the building, its location by id, the outline rule and a floor at
            // the current floor index; if any is missing, no outline is added.
            MPFloor currentFloor = ((MapControl.MapControlContext) mapControl).getMapState().getBuilding().getFloorByZIndex(((MapControl.MapControlContext) mapControl).getMapState().getFloorIndex());
            if (currentFloor != null) {
                viewModels.add(new FloorOutlineViewModel(
                        QuadaRix.getLocationById(((MapControl.MapControlContext) mapControl).getMapState().getBuilding().getId()),
                        this.buildingOutlineRule,
                        "MIGeojson",
                        zoomLevel,
                        levelDifference,
                        "area", currentFloor));
            }
        }

        MPIMapProvider mapProvider = ((MapControl.MapControlContext) mapControl).mapControl.getMapProvider();

        // Without a provider the built models are dropped, but the ready listener below is still
        // called.
        if(mapProvider != null){
            mapProvider.setViewModels(viewModels, rendererConfig);
        }

        readyListener.onResult();
    }
}

package com.quadarix.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stores and reconciles camera-target state such as venue, building, floor, and locations.
 */
class CameraTargetState {

    private MPVenue currentVenue;
    private MPBuilding currentBuilding;
    private int floorIndex;
    private TileOverlayManager venueHandler;

    private final MapControl mapControl;

    private final List<MPLocation> locations;

    // Cache of allready loaded pages
    private final HashMap<String, LocationCluster> cachedPages = new HashMap<>();

    private boolean enabled;
    private boolean ready;

    private boolean cameraLocked;
    private MPLocation selectedLocation;

    private final MapState positionHelper;

    private MPPositionResultInterface lastPosition;
    /**
     * Integer.MAX_VALUE means no floor has been set yet. floorIndex starts with the same value.
     */
    private int previousFloorIndex = Integer.MAX_VALUE;

    /**
     * Builds a new {@code CameraTargetState} that is associated to a given {@link MapControl} object.
     *
     * @param mapControl The associated map control.
     */
    CameraTargetState( MapControl mapControl ) {
        this.mapControl = mapControl;
        locations = new ArrayList<>();

        floorIndex = Integer.MAX_VALUE;

        positionHelper = new MapState( mapControl );
    }

    /**
     * Clears all cached location pages.
     */
    void clearPages() {
        cachedPages.clear();
    }

    MPBuilding getBuilding( ){
        return currentBuilding;
    }

    int getFloorIndex( ) {
        return floorIndex;
    }

    MPVenue getVenue( ){
        return currentVenue;
    }

    List<MPLocation> getLocations() {
        return locations;
    }

    boolean isEnabled() {
        return enabled;
    }

    /**
     * Get the Position helper.
     *
     * @return A {@link MapState} object associated to this camera target.
     */
    MapState getPositionHelper() {
        return positionHelper;
    }

    int getPreviousFloorIndex() {
        return previousFloorIndex;
    }

    MPLocation getSelectedLocation() {
        return selectedLocation;
    }

    boolean isCameraLocked() {
        return cameraLocked;
    }

    TileOverlayManager getVenueHandler(){
        return venueHandler;
    }

    boolean isReady() {
        return ready;
    }

    void addPage( LocationCluster page ) {
        // A page with an existing signature replaces the cached one.
        cachedPages.put( page.getSignature(), page );
    }

    void setPosition(final MPPositionResultInterface result ) {
        lastPosition = result;
        dispatchPosition( result );
    }

    LocationCluster getPage( final String signature ) {
        return cachedPages.get( signature );
    }

    /**
     * Sets an associated venue handler to this camera target.
     *
     * @param venueHandler The new venue handler.
     */
    void setVenueHandler( final TileOverlayManager venueHandler ) {
        this.venueHandler = venueHandler;
    }

    void setCameraLocked(  boolean cameraLocked ) {
        this.cameraLocked = cameraLocked;
        // The sync controller is refreshed so the new lock state takes effect.
        mapControl.getSyncController().refreshDisplayRule();
    }

    void setFloorIndex(  int floorIndex ) {
        // The old value is recorded first so getPreviousFloorIndex returns the floor before this
        // change.
        this.previousFloorIndex = this.floorIndex;
        this.floorIndex = floorIndex;
    }

    void setEnabled( boolean bEnabled ){
        this.enabled = bEnabled;
    }

    void setSelectedLocation(MPLocation selected) {
        // A non-null selection shows its info window. Only a null selection hides the window of
        // the current selection.
        if( selected != null ) {
            selectedLocation = selected;
            selected.setInfoWindowShown( true, false );
        }
        else {
            if( selectedLocation != null )
                selectedLocation.setInfoWindowShown( false, false );
            selectedLocation = null;
        }
    }

    void setVenue( MPVenue venue ) {
        // A null venue counts as id "", so null to null does not notify. The handler gets every
        // call, but the listener only hears about id changes.
        String currentId = venue!=null?venue.getId():"";
        String currentVenueId = currentVenue !=null? currentVenue.getId():"";
        if( venueHandler != null ){
            venueHandler.setVenue(venue);
        }
        currentVenue = venue;

        if( !currentId.equals(currentVenueId) ) {
            //Notify the api user
            OnVenueFoundAtCameraTargetListener listener = mapControl.getEventManager().getVenueFoundListener();
            if (listener != null)
                listener.onVenueFoundAtCameraTargetListener( venue );
        }
    }

    void setBuilding( MPBuilding building ) {
        // Same id rule as setVenue: the listener fires only when the building id changes, with
        // null counting as "".
        String currentId = building!=null?building.getId():"";
        String currentBuildingId = currentBuilding !=null? currentBuilding.getId():"";

        currentBuilding = building;

        if( !currentId.equals( currentBuildingId ) ) {
            //Notify the api user
            OnBuildingFoundAtCameraTargetListener listener = mapControl.getEventManager().getBuildingFoundListener();
            if( listener != null )
                listener.onBuildingFoundAtCameraTargetListener( building );
        }
    }

    /**
     * Applies the given position on the UI thread, once the map is available.
     *
     * @param result The position to apply.
     */
    final void dispatchPosition( final MPPositionResultInterface result ) {

        // Without an activity the position is not applied, though setPosition has still stored it.
        if( mapControl.getActivity() == null )
            return;

        if( positionHelper.getMapProvider() != null ){
            // applyPosition drives the floor selector, so it is posted to the UI thread.
            ThreadManager.postUi(()-> applyPosition( result ) );
        }
    }

    void setLocations( List<MPLocation> nearby ) {
        locations.clear();
        // Copies the contents, so later changes to nearby are not reflected here.
        locations.addAll( nearby );
    }

    void setReady( boolean valueChanged ) {
        ready = valueChanged;
    }

    /**
     * Passes the position's floor to the selection controller and the position to the sync controller.
     */
    private void applyPosition( final MPPositionResultInterface result ) {
        boolean foundFloor = result != null ? result.hasFloor() : false;
        int floorIndex = Integer.MAX_VALUE;
        if ( foundFloor ) {
            floorIndex = result.getFloorIndex();
        }
        // A position without a floor selects floor 0.
        mapControl.getSelectionController().getLocationCache().selectFloor( foundFloor ? floorIndex : 0, false );

        mapControl.getSyncController().updatePosition( result );
    }
}

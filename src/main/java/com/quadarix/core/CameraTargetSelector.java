/*
 * Selects and deselects map locations, keeps the floor, venue and building in the shared map state
 * in step with the camera, and moves the camera onto a selection. selectLocation records the
 * selection and notifies the listener. It may then switch floors through onFloorChanged, ask the
 * map provider to highlight the location, and move the camera, shifting the target when the marker
 * bitmap would fall outside the view. onFloorChanged can start a venue lookup whose result reaches
 * venueListener, which picks the building nearest the camera target through setCurrentBuilding.
 * Every method reads CameraTargetState through the MapControlContext cast of mapControl.
 */
package com.quadarix.core;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadarix.core.models.MPCameraEvent;
import com.quadarix.core.models.MPCameraEventListener;
import com.quadarix.core.models.MPIMapProvider;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

import java.util.List;

class CameraTargetSelector {

    /**
     * Built from the map state in the constructor; it receives each floor selection and building
     * change made here.
     */
    private final FloorSelectorController locationCache;
    private TileTaskMarker mapControl;

    private final MapControlCallbacks viewHolder;
    private final FloorSelectionCallbacks selectionListenerHolder;

    CameraTargetSelector(@NonNull TileTaskMarker mapControl,
                         @NonNull MapControlCallbacks viewHolder,
                         @NonNull FloorSelectionCallbacks selectionListenerHolder) {
        // The TileTaskMarker passed in must be a MapControl.MapControlContext, or this cast throws
        // ClassCastException; every method repeats the same cast.
        MapControl.MapControlContext mapControlCtx = (MapControl.MapControlContext) mapControl;
        this.locationCache = new FloorSelectorController(mapControlCtx.getMapState());
        this.mapControl = mapControlCtx;
        this.viewHolder = viewHolder;
        this.selectionListenerHolder = selectionListenerHolder;
    }

    /**
     * @param location The Location to select
     * @param selectionBehavior The behavior parameters for the selection
     */
    final void selectLocation(@Nullable final MPLocation location, @NonNull MPSelectionBehavior selectionBehavior) {
        // enableAngleChanges decides whether the camera may zoom to the location bounds, and
        // enableFloorChanges whether the floor switches to the location's floor first.
        final boolean moveCamera = selectionBehavior.moveCamera;
        final boolean animateInfoWindow = selectionBehavior.showInfoWindow;
        final int cameraAnimationTime = selectionBehavior.animationDuration;
        final boolean forceFloorChange = selectionBehavior.enableFloorChanges;
        final boolean alwaysZoomToLocation = selectionBehavior.enableAngleChanges;
        // A null location means deselect: clearSelection runs and returns before the main-thread
        // check.
        if(location == null){
            clearSelection();
            return;
        }

        SdkChecks.checkMainThread();

        CameraTargetState state = ((MapControl.MapControlContext) mapControl).getMapState();

        // Always update the SelectedLocation of the CameraTargetState's display model.
        state.setSelectedLocation(location);
        // The listener is notified before the map provider check, so it fires even when no map
        // provider exists and nothing is drawn or moved.
        OnLocationSelectedListener listener = selectionListenerHolder.getLocationSelectedListener();
        if (listener != null) {
            listener.onLocationSelected(location);
        }

        if(state.getPositionHelper().getMapProvider() == null){
            return;
        }

        // Switching floor first lets floor, venue and tile overlays match the location before it
        // is highlighted; onFloorChanged ignores a floor that no building has.
        if (forceFloorChange) {
            onFloorChanged(location.getFloorIndex());
        }

        if (((MapControl.MapControlContext) mapControl).mapControl.getMapProvider() != null
                && QuadaRix.getInstance().getDisplayRulesRef().get() != null) {
            DisplayRuleRegistry drRegistry = (DisplayRuleRegistry) QuadaRix.getInstance().getDisplayRulesRef().get();
            MPDisplayRule rule = drRegistry.findLocationRule(location);

            MPIProjection projection = ((MapControl.MapControlContext) mapControl).mapControl.getMapProvider().getCameraOperator().getProjection();
            // The value is the whole-number part of zoom minus native zoom; e.g. zoom 19.7 with
            // native zoom 18 gives 1.
            int floor = (int)(projection.getZoom() - projection.getNativeZoom());
            ((MapControl.MapControlContext) mapControl).mapControl.getMapProvider().selectLocation(location.getLocationId(), animateInfoWindow, new MPLocationViewModel(location, rule, "MIGeojson", projection.getZoom(), floor, true));

            // The location's screen position in pixels decides whether the camera target must be
            // shifted so the marker bitmap stays visible.
            Point screenPoint = ((MapControl.MapControlContext) mapControl).mapControl.getMapProvider().getCameraOperator().getProjection().toScreenLocation(location.getPosition().getLatLng());
            MPPoint point = location.getPoint();
            if(screenPoint != null){
                int pointDP_X = screenPoint.x;
                int pointDP_Y = screenPoint.y;
                final View rootView = viewHolder.getContainer();
                int viewWidth = rootView.getWidth();
                int viewHeight = rootView.getHeight();
                int labelGapDP = DisplayScale.toDensityPixels(SolutionDefaults.LABEL_GAP);
                boolean needMoveLabel;
                // A point at least labelGapDP from every edge needs no shift and sets
                // needMoveLabel true; a point inside that margin is checked against the marker
                // bitmap size.
                if (!(pointDP_X >= labelGapDP
                        && pointDP_X <= viewWidth - labelGapDP
                        && pointDP_Y >= labelGapDP
                        && pointDP_Y <= viewHeight - labelGapDP)) {
                    Bitmap locationBitmap = location.getMarkerBitmap();
                    int infoWidthPX = locationBitmap.getWidth();
                    int infoHeightPX = locationBitmap.getHeight();
                    int balloonWidthHalfPX = (int) (infoWidthPX * 0.5F);
                    int balloonHeightPX = (int) (infoHeightPX * 0.5F);
                    int markerGapX = DisplayScale.toDensityPixels(((DisplayRuleRegistry) QuadaRix.getInstance().getDisplayRulesRef().get()).getDefaultRule().getIconSize().getHeight());
                    int markerGapY = DisplayScale.toDensityPixels(((DisplayRuleRegistry) QuadaRix.getInstance().getDisplayRulesRef().get()).getDefaultRule().getIconSize().getHeight());

                    // Each delta measures how far the bitmap, half its width on each side of the
                    // point, plus a gap from the default rule's icon height, reaches past an edge;
                    // e.g. bitmap width 200, gap 40 and x = 50 give deltaXLeft = 50 - 100 - 40 =
                    // -90, an overflow of 90 on the left.
                    int deltaXLeft = pointDP_X - balloonWidthHalfPX - markerGapX;
                    int deltaYUp = pointDP_Y - balloonHeightPX - markerGapY;
                    int deltaXRight = (infoWidthPX - balloonWidthHalfPX) + pointDP_X - (viewWidth - markerGapX);
                    int deltaYDown = (infoHeightPX - balloonHeightPX) + pointDP_Y - (viewHeight - markerGapX);

                    boolean isOutLeft = deltaXLeft < 0;
                    boolean isOutUp = deltaYUp < 0;
                    boolean isOutRight = deltaXRight > 0;
                    boolean isOutDown = deltaYDown > 0;
                    // When nothing overflows, the point stays as it is and needMoveLabel is false.
                    if (isOutLeft || isOutUp || isOutRight || isOutDown) {
                        // Shift the point along the line to the view center so the marker bitmap fits inside the view
                        MPIProjection cameraProjection = ((MapControl.MapControlContext) mapControl).getMapState().getPositionHelper().getMapProvider().getCameraOperator().getProjection();
                        int fromX = viewWidth >> 1;
                        int fromY = viewHeight >> 1;
                        float diffX = fromX - pointDP_X;
                        float diffY = fromY - pointDP_Y;
                        boolean isInsideHorizontally = !isOutLeft && !isOutRight;
                        // The two slopes describe the line from the point to the view center, so a
                        // shift on one axis maps to the matching shift on the other and the move
                        // stays on that line.
                        float slopeYX = diffY / diffX;
                        float slopeXY = diffX / diffY;
                        Vector2D vector;
                        // Overflow on one axis shifts that axis by the overflow and derives the
                        // other from the slope; overflow on both takes, per axis, the larger
                        // magnitude of the direct shift and the one derived from the other axis.
                        if (!isOutUp && !isOutDown) {
                            float shiftX = isOutLeft ? -deltaXLeft : -deltaXRight;
                            vector = new Vector2D(shiftX, slopeYX * shiftX);
                        } else if (isInsideHorizontally) {
                            float shiftY = isOutUp ? -deltaYUp : -deltaYDown;
                            vector = new Vector2D(slopeXY * shiftY, shiftY);
                        } else if (isOutUp) {
                            float shiftX = isOutLeft ? -deltaXLeft : -deltaXRight;
                            float shiftYForX = slopeYX * shiftX;
                            float shiftY = -deltaYUp;
                            float shiftXForY = slopeXY * shiftY;
                            vector = new Vector2D(Math.abs(shiftX) > Math.abs(shiftXForY) ? shiftX : shiftXForY,
                                    Math.abs(shiftYForX) > Math.abs(shiftY) ? shiftYForX : shiftY);
                        } else {
                            float shiftX = isOutLeft ? -deltaXLeft : -deltaXRight;
                            float shiftYForX = slopeYX * shiftX;
                            float shiftY = -deltaYDown;
                            float shiftXForY = slopeXY * shiftY;
                            vector = new Vector2D(Math.abs(shiftX) > Math.abs(shiftXForY) ? shiftX : shiftXForY,
                                    Math.abs(shiftYForX) > Math.abs(shiftY) ? shiftYForX : shiftY);
                        }
                        // The vector is negated and added to the view center; in the example,
                        // shiftX 90 becomes -90, so with a view 1000 wide the screen x 410 is
                        // turned into a LatLng and written into the location's MPPoint, which is
                        // the camera target used below.
                        vector.x = -vector.x;
                        vector.y = -vector.y;
                        MPLatLng remapPos = cameraProjection.fromScreenLocation(new Point((int) (fromX + vector.x), (int) (fromY + vector.y)));
                        point.setLatLng(remapPos);
                        needMoveLabel = true;
                    } else {
                        needMoveLabel = false;
                    }
                } else {
                    needMoveLabel = true;
                }

                // Shared animation callback that will VISUALLY select a Location.
                MPCameraEventListener onCompleteCallback = new MPCameraEventListener() {
                    // The floor is compared when the camera event fires, so a floor change during
                    // the animation keeps the info window hidden.
                    final MPLocation capturedLocation = location;
                    @Override
                    public void onCameraEvent(MPCameraEvent event) {
                        // Only show the info window if the location is on the current floor
                        if( ((MapControl.MapControlContext) mapControl).getMapState().getFloorIndex() == location.getFloorIndex() ) {
                            capturedLocation.setInfoWindowShown(true, animateInfoWindow);
                        }
                    }
                };

                // The bounds move runs only when angle changes are enabled and needMoveLabel is
                // true; it passes no callback, so the info window is opened only on the point-move
                // path.
                if (alwaysZoomToLocation && needMoveLabel) {
                    CameraMover.moveCameraToBounds(
                            state.getPositionHelper().getMapProvider(), location.getBounds(),
                            moveCamera, 0);
                } else {
                    CameraMover.moveCameraToPoint(
                            state.getPositionHelper().getMapProvider(), viewHolder.getCameraPosition(), point,
                            moveCamera, 0.0f,
                            cameraAnimationTime,
                            onCompleteCallback);
                }
            }
        }
    }

    FloorSelectorController getLocationCache() {
        return locationCache;
    }

    /**
     * @param floorIndex - The floor to be checked
     * @return - Whether the given floor exists in at least one of the current buildings,
     * or true if there are no buildings
     */
    boolean hasBuildingOnFloor(int floorIndex){

        // A null or empty building collection returns true, so floor changes are not blocked
        // before buildings load.
        MPBuildingCollection buildings = QuadaRix.getBuildings();
        if(buildings != null && !buildings.buildings.isEmpty()){
            boolean availableFloor = false; // is the floor index against at least one floor
            for(MPBuilding building : buildings.buildings) {
                if (building.hasFloorIndex(floorIndex)) {
                    availableFloor = true;
                    break;
                }
            }
            return availableFloor;
        }
        else{
            return true;
        }
    }

    /**
     * Kept in a field so every venue lookup started by onFloorChanged reports to the same listener
     * instance.
     */
    final OnVenueFoundAtCameraTargetListener venueListener = venue -> handleVenueFound(venue);

    private void handleVenueFound(MPVenue venue) {
        // A null venue compares as the empty id, so a null venue replacing a null one causes no
        // update.
        String newVenueId = venue != null ? venue.getId() : "";
        CameraTargetState displayModel = ((MapControl.MapControlContext) mapControl).getMapState();
        MPVenue curVenue = displayModel.getVenue();
        String currentId = curVenue != null ? curVenue.getId() : "";
        if (!newVenueId.equals(currentId)) {
            displayModel.setVenue(venue);
        }

        if (venue != null) {
            OnBuildingFoundAtCameraTargetListener buildingListener = new OnBuildingFoundAtCameraTargetListener() {
                @Override
                public void onBuildingFoundAtCameraTargetListener(MPBuilding building) {
                    setCurrentBuilding(building);
                }
            };
            MPIMapProvider mapManager = ((MapControl.MapControlContext) mapControl).getMapState().getPositionHelper().getMapProvider();

            // Bounds stay null if the projection throws IllegalStateException; no building is
            // searched then, and the current building is cleared through setCurrentBuilding(null).
            MPLatLngBounds bounds = null;
            try {
                bounds = mapManager.getCameraOperator().getProjection().getVisibleRegion().latLngBounds;

            } catch (IllegalStateException e) {
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogE("i4", "IllegalStateException caught: " + e.getMessage());
                }
            }
            MPLatLng center = mapManager.getCameraOperator().getCameraPosition().getTarget();

            MPBuilding building = null;
            MPBuildingCollection buildings = QuadaRix.getInstance().getBuildingCollection();
            if (buildings != null && bounds != null) {
                List<MPBuilding> inside = buildings.getBuildingsInBounds(bounds);
                if (inside != null && !inside.isEmpty()) {
                    // Among the buildings returned for the visible bounds, the one closest to the
                    // camera target is chosen.
                    building = MPBuildingCollection.getBuildingClosestToCameraTarget(center, inside);
                }
            }
            buildingListener.onBuildingFoundAtCameraTargetListener(building);
        } else {
            setCurrentBuilding(null);
        }
    }

    void clearSelection() {
        CameraTargetState state = ((MapControl.MapControlContext) mapControl).getMapState();
        final MPLocation currentLocation = state.getSelectedLocation();
        // The provider is told to deselect even when nothing is recorded as selected; the state
        // reset and onLocationDeselected follow only a real previous selection.
        if(((MapControl.MapControlContext) mapControl).mapControl.getMapProvider() != null) {
            ((MapControl.MapControlContext) mapControl).mapControl.getMapProvider().deselectLocation();
        }
        boolean locationHasChanged = false;
        if(currentLocation != null) {
            state.setSelectedLocation(null);
            currentLocation.setInfoWindowShown(false, false);
            locationHasChanged = true;
        }
        if(locationHasChanged){
            viewHolder.onLocationDeselected();
        }
    }

    /**
     * Selects the given floor if at least one building has it, then looks up the venue
     * at the camera target and updates the floor of the tile overlays.
     * @param floorIndex The target floor index
     */
    void onFloorChanged(int floorIndex) {
        // A floor that no building has is ignored entirely: no floor selection, venue lookup or
        // onFloorUpdated call.
        if(!hasBuildingOnFloor(floorIndex)) {
            return;
        }
        CameraTargetState state = ((MapControl.MapControlContext) mapControl).getMapState();
        locationCache.selectFloor(floorIndex, true);

        if(QuadaRix.isReady()){
            MPBuildingCollection buildings =
                    QuadaRix.getInstance().getBuildingCollection();

            CameraTargetState s = ((MapControl.MapControlContext) mapControl).getMapState();
            // The venue lookup runs only when the SDK is ready, the view holder asks for it,
            // buildings are loaded and a map provider exists; its result arrives in
            // handleVenueFound.
            if(        viewHolder.shouldFindVenueAtCameraTarget()
                    && buildings != null
                    && s.getPositionHelper().getMapProvider() != null){
                viewHolder.findVenueAtCameraTarget(venueListener);
            }
        }
        viewHolder.onFloorUpdated();

        if( state.getPositionHelper().getMapProvider() != null ){
            TileOverlayManager mgr = state.getVenueHandler();
            if( mgr != null ){
                // The overlays take their floor from state.getFloorIndex(), not from floorIndex,
                // so they follow whatever floor the selection above leaves in the state.
                mgr.setFloor(state.getFloorIndex());
            }
        }
    }

    private void setCurrentBuilding(MPBuilding building){
        CameraTargetState state = ((MapControl.MapControlContext) mapControl).getMapState();
        String newMPBuildingId = building != null ? building.getId() : "";
        MPBuilding currentMPBuilding = state.getBuilding();
        String currentMPBuildingId = currentMPBuilding != null ? currentMPBuilding.getId() : "";
        // Ids compare case-insensitively, with null as the empty id, so the controller and the
        // state are updated together and only when the building really changes.
        if( ! newMPBuildingId.equalsIgnoreCase(currentMPBuildingId)){
            locationCache.setBuilding(building);
            state.setBuilding(building);
        }
    }
}

/*
 * Keeps the app's map listeners and the adapter objects that connect a map provider to MapControl,
 * and routes provider events to them. The constructor creates the sync-error, floor, position and
 * floor-change adapters. bindMapListeners then builds the provider adapters, and attachToProvider
 * registers them. A map click is logged, clears the selection and posts a MapClickTask to the
 * location thread; the chosen location comes back through onClickedLocationFound to the UI thread.
 * Marker clicks branch on the marker id. clearListeners detaches the provider and nulls most
 * fields, so bindMapListeners must run again before reuse.
 */
package com.quadarix.core;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.IOnMapClickListener;
import com.quadarix.core.models.MPCameraEvent;
import com.quadarix.core.models.MPCameraEventListener;
import com.quadarix.core.models.MPIMapProvider;
import com.quadarix.core.models.MPIMarker;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPOnGroundoverlayClickListener;
import com.quadarix.core.models.MPOnInfoWindowClickListener;
import com.quadarix.core.models.MPOnMarkerClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Owns the listener fields and adapter objects used by MapControl.
 */
final class MapListenerRegistry {
    /**
     * Supplies isSelectable, selectLocation and clearSelection for the click handlers.
     */
    private final LocationSelectionCallbacks callbacks;
    /**
     * Every use casts this to MapControl.MapControlContext, so a host of any other type fails with
     * ClassCastException.
     */
    private TileTaskMarker mapControlHost;
    private MapControlCallbacks mapControlView;
    /**
     * Each camera event reaches these after the map view; the getter exposes this live list, and
     * null entries are skipped.
     */
    private final List<MPCameraEventListener> cameraEventListeners;
    /**
     * Each entry gets every floor change from notifyFloorChanged; addFloorUpdateListener keeps the
     * entries unique.
     */
    private List<OnFloorUpdateListener> floorUpdateListeners;
    /**
     * Handed to every MapClickTask, where a true return consumes the click.
     */
    private MPOnMapClickListener mapClickListener;
    private OnMapControlReadyListener mapControlReadyListener;
    private OnBuildingFoundAtCameraTargetListener buildingFoundListener;
    private OnVenueFoundAtCameraTargetListener venueFoundListener;
    /**
     * The constructor sets this to an adapter for notifyFloorChanged; it is reached through
     * onFloorSelected or the getter, and clearListeners nulls it.
     */
    private OnFloorSelectedListener floorSelectedListener;
    private OnLocationSelectedListener locationSelectedListener;
    /**
     * App-supplied marker listener consulted by onMarkerClick; markerClickHandler is the adapter
     * the provider calls.
     */
    private MPOnMarkerClickListener markerClickListener;
    private IOnMapClickListener rawMapClickListener;
    private MPOnMarkerClickListener markerClickHandler;
    private MPOnGroundoverlayClickListener groundoverlayClickListener;
    /**
     * Provider-facing adapter for info window clicks, forwarding to infoWindowTapListener.
     */
    private MPOnInfoWindowClickListener infoWindowTapHandler;
    private MPOnInfoWindowClickListener infoWindowTapListener;
    /**
     * Provider-facing adapter registered as the info window close listener; it forwards to
     * infoWindowClickListener through onInfoWindowClick.
     */
    private MPOnInfoWindowClickListener infoWindowCloseListener;
    private MPOnInfoWindowClickListener infoWindowClickListener;
    /**
     * When set and returning true for a cluster, the camera animation to that cluster is skipped.
     */
    private OnLocationClusterClickListener clusterClickListener;
    private MPCameraEventListener cameraEventListener;
    private final OnSyncDataReadyListener syncDataReadyListener;
    /**
     * Stores each successful position result in the map state; clearListeners unregisters it from
     * QuadaRix.
     */
    private OnPositionUpdateListener positionUpdateListener;
    /**
     * Converts an MPFloor to its z-index and forwards that index through floorSelectedListener.
     */
    private final FloorSelectedListener floorChangeHolder;
    /**
     * Used only to reach LogManager for click logging.
     */
    private final WeakReference<Context> contextRef;

    public MapListenerRegistry(TileTaskMarker mapControlHost,
                               MapControlCallbacks mapControlView,
                               LocationSelectionCallbacks callbacks,
                               WeakReference<Context> contextRef) {
        // These adapters capture this and read the fields only when invoked, so they can be built
        // before the fields below are assigned.
        syncDataReadyListener = error -> MapListenerRegistry.this.showError(error);
        floorSelectedListener = floorIndex -> MapListenerRegistry.this.notifyFloorChanged(floorIndex);
        positionUpdateListener = new OnPositionUpdateListener() {
            @Override
            public void onPositionUpdate(MPPositionResultInterface positionResult) {
                ((MapControl.MapControlContext) MapListenerRegistry.this.mapControlHost).getMapState().setPosition(positionResult);
            }

            // Failure and start events are ignored; only results change the map state.
            @Override
            public void onPositionFailed(MPPositionProvider provider) {
            }

            @Override
            public void onPositioningStarted(MPPositionProvider provider) {
            }
        };
        floorChangeHolder = mpFloor -> MapListenerRegistry.this.onFloorSelected(mpFloor);
        this.callbacks = callbacks;
        this.mapControlView = mapControlView;
        this.mapControlHost = mapControlHost;
        cameraEventListeners = new ArrayList<>();
        floorUpdateListeners = new ArrayList<>();
        this.contextRef = contextRef;
    }

    /** Updates the tile overlay, notifies floor-update listeners and passes the floor change on to the map view. */
    private void notifyFloorChanged(int floorIndex) {
        // The tile overlay is switched only when a venue handler exists.
        TileOverlayManager tto = ((MapControl.MapControlContext) mapControlHost).getMapState().getVenueHandler();
        if (tto != null) {
            tto.setFloor(floorIndex);
        }
        CameraTargetState cts = ((MapControl.MapControlContext) mapControlHost).getMapState();
        // Each listener receives the current map state's building together with the new floor
        // index.
        for (OnFloorUpdateListener l : floorUpdateListeners) {
            l.onFloorUpdate(cts.getBuilding(), floorIndex);
        }
        if (cts == null) return;
        // The view learns whether the floor actually changed, e.g. previous index 2 and new index
        // 3 give true, while 3 and 3 give false.
        boolean newFloor = cts.getPreviousFloorIndex() != floorIndex;
        mapControlView.invalidate(newFloor);
    }

    private void handleLocationSelected(MPLocation location) {
        selectLocation(location);
    }

    private void showError(MIError error) {
        mapControlView.onSyncDataReady(error);
    }

    OnMapControlReadyListener getMapControlReadyListener() {
        return mapControlReadyListener;
    }

    OnBuildingFoundAtCameraTargetListener getBuildingFoundListener() {
        return buildingFoundListener;
    }

    /**
     * Callers get the live list, so adding to it changes who receives camera events.
     */
    List<MPCameraEventListener> getCameraEventListeners() {
        return cameraEventListeners;
    }

    OnFloorSelectedListener getFloorSelectedListener() {
        return floorSelectedListener;
    }

    OnLocationSelectedListener getLocationSelectedListener() {
        return locationSelectedListener;
    }

    OnVenueFoundAtCameraTargetListener getVenueFoundListener() {
        return venueFoundListener;
    }

    /**
     * Creates the adapters that attachToProvider hands to the provider; this must run first, and
     * again after clearListeners, or the provider receives null listeners.
     */
    void bindMapListeners() {
        rawMapClickListener = latLng -> MapListenerRegistry.this.onMapClick(latLng);
        groundoverlayClickListener = locationId -> MapListenerRegistry.this.selectLocationById(locationId);
        markerClickHandler = marker -> MapListenerRegistry.this.onMarkerClick(marker);
        infoWindowTapHandler = marker -> MapListenerRegistry.this.onInfoWindowTapped(marker);
        infoWindowCloseListener = marker -> MapListenerRegistry.this.onInfoWindowClick(marker);
        cameraEventListener = event -> MapListenerRegistry.this.dispatchCameraEvent(event);
    }

    /**
     * Only the FINISHED event of a cluster animation triggers a full invalidation.
     */
    private void onCameraFinished(MPCameraEvent event) {
        if (event == MPCameraEvent.FINISHED) {
            mapControlView.invalidate(true);
        }
    }

    // Selection found by a map click is handed over to the UI thread
    private boolean onClickedLocationFound(MPLocation location) {
        // MapClickTask ignores the return value; the selection itself runs later on the UI thread.
        ThreadManager.postUi(() -> MapListenerRegistry.this.handleLocationSelected(location));
        return false;
    }

    private boolean onMarkerClick(MPIMarker marker) {
        String markerType = marker.getId();
        if (markerType != null) {
            // The id decides the path: special ids first, then clusters, then locations, then the
            // app listener.
            switch (markerType) {
                // Markers with this id are consumed with no further action.
                case "-<MIBD>-":
                    return true;
                // Route start and end markers go to the view's listener for that id; without one,
                // break leads to the generic handling below.
                case "START_MARKER": {
                    MPOnMarkerClickListener listener = mapControlView.getMarkerClickListener(markerType);
                    if (listener != null) {
                        listener.onMarkerClick(marker);
                        return true;
                    }
                    break;
                }
                case "END_MARKER": {
                    MPOnMarkerClickListener listener = mapControlView.getMarkerClickListener(markerType);
                    if (listener != null) {
                        listener.onMarkerClick(marker);
                        return true;
                    }
                    break;
                }
            }
        }
        // The id is also tried as a location id, and a null result selects the non-location
        // branches.
        MPLocation loc = QuadaRix.getLocationById(markerType);
        // Cluster markers are recognised by the simple class name of LocationCluster inside their
        // id.
        if (markerType != null && markerType.contains(LocationCluster.class.getSimpleName())) {
            LocationCluster lc = ((MapControl.MapControlContext) mapControlHost).getMapState().getPage(markerType);
            if (lc != null) {
                // A cluster listener returning true consumes the click without moving the camera.
                if (clusterClickListener == null || !clusterClickListener.onLocationClusterClick(lc.getCenter(), lc.getLocations())) {
                    final Context ctx = ((MapControl.MapControlContext) mapControlHost).mapControl.getActivity();
                    new DisplayScale(ctx);
                    // The padding is 10% of the smaller screen dimension
                    final double paddingFraction = 0.1;
                    int dimension;
                    // API 31 and later read the current window bounds, while older versions use
                    // the default display size; for 1080 by 2340 pixels the padding is min(108,
                    // 234) = 108.
                    if (Build.VERSION.SDK_INT >= 31) {
                        Rect bounds = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getCurrentWindowMetrics().getBounds();
                        Point physicalSize = new Point(bounds.width(), bounds.height());
                        dimension = (int) (Math.min(physicalSize.x * paddingFraction, physicalSize.y * paddingFraction));
                    } else {
                        Display display = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        Point physicalSize = new Point();
                        display.getSize(physicalSize);
                        dimension = (int) (Math.min(physicalSize.x * paddingFraction, physicalSize.y * paddingFraction));
                    }
                    final int padding = dimension;
                    // Without a map provider no animation is posted, yet the click still counts as
                    // handled.
                    if (((MapControl.MapControlContext) mapControlHost).mapControl.getMapProvider() != null) {
                        ThreadManager.postUi(() -> MapListenerRegistry.this.animateToCluster(lc, padding));
                    }
                }
                return true;
            }
        } else if (loc == null && markerClickListener != null) {
            if (markerClickListener.onMarkerClick(marker)) {
                LogEvent event = LogEvent.create(LogDomain.MAP, Event.MAP_CLICKED);
                LogManager.getInstance(contextRef).addEntry(event);
                return true;
            }
            return false;
        }
        // Location markers go through selectLocation, which returns false when the location is not
        // selectable.
        if (loc != null) {
            return selectLocation(loc);
        }
        // With loc null, this is reached only for a cluster id whose page was not found.
        if (markerClickListener != null) {
            return markerClickListener.onMarkerClick(marker);
        }
        return false;
    }

    private void onInfoWindowClick(MPIMarker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    void setInfoWindowClickListener(MPOnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    /**
     * One-shot: the listener is cleared after the first call, so later errors are not reported to
     * it.
     */
    private void onMapControlReady(MIError error) {
        if (mapControlReadyListener != null) {
            mapControlReadyListener.onMapControlReady(((MapControl.MapControlContext) mapControlHost).mapControl, error);
            mapControlReadyListener = null;
        }
    }

    private void onFloorSelected(MPFloor mpFloor) {
        if (floorSelectedListener != null) {
            floorSelectedListener.onFloorSelected(mpFloor.getZIndex());
        }
    }

    /**
     * Registers the adapters from bindMapListeners; any that are still null reach the provider as
     * null.
     */
    void attachToProvider(MPIMapProvider mapProvider) {
        mapProvider.setOnMapClickListener(rawMapClickListener);
        mapProvider.setOnMarkerClickListener(markerClickHandler);
        mapProvider.setOnGroundoverlayClickListener(groundoverlayClickListener);
        mapProvider.setOnInfoWindowClickListener(infoWindowTapHandler);
        mapProvider.setOnInfoWindowCloseListener(infoWindowCloseListener);
        mapProvider.setOnCameraEventListener(cameraEventListener);
    }

    FloorSelectedListener getFloorChangeHolder() {
        return floorChangeHolder;
    }

    // ---- Handler methods ----

    private void onMapClick(MPLatLng latLng) {
        // Every click is logged and clears the current selection, even when latLng is null.
        LogManager.getInstance(contextRef).addEntry(
                LogEvent.create(LogDomain.MAP, Event.MAP_CLICKED));
        callbacks.clearSelection();
        if (latLng == null) return;
        ((MapControl.MapControlContext) mapControlHost).getMapState().getPositionHelper().setLocation(latLng);
        CameraTargetState cameraTarget = ((MapControl.MapControlContext) mapControlHost).getMapState();
        // Without a provider there is no projection for the hit test, so the click ends after the
        // position is stored.
        if (cameraTarget.getPositionHelper().getMapProvider() == null) return;
        // The hit test runs on the location thread with the position just stored, the current
        // floor index and the view's location list; its result returns through
        // onClickedLocationFound.
        ThreadManager.postLocation(new MapClickTask(
                cameraTarget.getPositionHelper().getLocation(),
                cameraTarget.getPositionHelper().getMapProvider().getCameraOperator().getProjection(),
                location -> MapListenerRegistry.this.onClickedLocationFound(location),
                ((MapControl.MapControlContext) mapControlHost).mapControl.getActivity(),
                cameraTarget.getFloorIndex(),
                mapControlView.getLocationList(),
                mapClickListener
        ));
    }

    /**
     * Ground overlay clicks carry a location id, which is selected with the default behaviour.
     */
    private void selectLocationById(String locationId) {
        callbacks.selectLocation(locationId, MPSelectionBehavior.DEFAULT);
    }

    /**
     * Fits the cluster bounds using the screen-based padding and a duration of 1000, then
     * invalidates when the camera reports FINISHED.
     */
    private void animateToCluster(LocationCluster lc, int padding) {
        ((MapControl.MapControlContext) mapControlHost).mapControl.getMapProvider().getCameraOperator().animateCamera(
                lc.getBounds(), 1000, padding, event -> onCameraFinished(event));
    }

    private void onInfoWindowTapped(MPIMarker marker) {
        if (infoWindowTapListener != null) {
            infoWindowTapListener.onInfoWindowClick(marker);
        }
    }

    /**
     * Because of the fall-through, the map view gets IDLE four times, each MOVE_STARTED event
     * three times, ON_MOVE twice and MOVE_CANCELLED once; other events reach only the listener
     * list.
     */
    private void dispatchCameraEvent(MPCameraEvent event) {
        // Each case falls through to the next one
        switch (event) {
            case IDLE:
                mapControlView.onCameraEvent(event);
            case MOVE_STARTED_API_ANIMATION:
            case MOVE_STARTED_DEVELOPER_ANIMATION:
            case MOVE_STARTED_GESTURE:
                mapControlView.onCameraEvent(event);
            case ON_MOVE:
                mapControlView.onCameraEvent(event);
            case MOVE_CANCELLED:
                mapControlView.onCameraEvent(event);
                break;
            default:
                break;
        }
        for (MPCameraEventListener l : cameraEventListeners) {
            if (l != null) {
                l.onCameraEvent(event);
            }
        }
    }

    OnSyncDataReadyListener getSyncDataReadyListener() {
        return syncDataReadyListener;
    }

    /**
     * Returns false only when callbacks rejects the location; a null location that passes
     * isSelectable returns true without selecting anything.
     */
    boolean selectLocation(MPLocation location) {
        boolean showAll = callbacks.isSelectable(location);
        if (!showAll) {
            return false;
        }
        if (location != null) {
            LogEvent event = LogEvent.create(LogDomain.MAP, Event.MAP_CLICKED)
                    .addParameter("location_type", location.getType());
            LogManager.getInstance(contextRef).addEntry(event);
            // The info window is requested only when the location's isVisible flag is false and
            // the padding settings allow it on click.
            boolean shouldShowInfoWindow = !location.isVisible && ((MapControl.MapControlContext) mapControlHost).getPadding().showInfoWindowOnClick();
            // The camera moves without animation or zoom-to-fit, and it may switch floors.
            MPSelectionBehavior selectionBehavior = new MPSelectionBehavior.Builder()
                    .setMoveCamera(true)
                    .setShowInfoWindow(shouldShowInfoWindow)
                    .setAnimationDuration(0)
                    .setZoomToFit(false)
                    .setAllowFloorChange(true)
                    .build();
            callbacks.selectLocation(location, selectionBehavior);
        }
        return true;
    }

    // ---- Setter methods ----

    void setLocationSelectedListener(OnLocationSelectedListener listener) {
        this.locationSelectedListener = listener;
    }

    void setVenueFoundListener(OnVenueFoundAtCameraTargetListener listener) {
        this.venueFoundListener = listener;
    }

    void setBuildingFoundListener(OnBuildingFoundAtCameraTargetListener listener) {
        this.buildingFoundListener = listener;
    }

    void addFloorUpdateListener(OnFloorUpdateListener listener) {
        // contains uses equals, so an equal listener is not added twice.
        if (!floorUpdateListeners.contains(listener)) {
            floorUpdateListeners.add(listener);
        }
    }

    void setLocationClusterClickListener(OnLocationClusterClickListener listener) {
        this.clusterClickListener = listener;
    }

    void setMapClickListener(MPOnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    void setMarkerClickListener(MPOnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    void setInfoWindowTapListener(MPOnInfoWindowClickListener listener) {
        this.infoWindowTapListener = listener;
    }

    void setMapControlReadyListener(OnMapControlReadyListener listener) {
        this.mapControlReadyListener = listener;
    }

    // ---- Lifecycle methods ----

    void onMapError(MIError error) {
        // Nothing happens without a ready listener or an activity; otherwise the error is posted
        // to the UI thread.
        if (mapControlReadyListener == null) return;
        if (((MapControl.MapControlContext) mapControlHost).mapControl.getActivity() != null) {
            final MIError errorFinal = error;
            ThreadManager.postUi(() -> onMapControlReady(errorFinal));
        }
    }

    /**
     * Detaches the provider before nulling the adapters, so no event reaches a cleared handler.
     * venueFoundListener, both listener lists and the constructor's sync and floor-change adapters
     * stay set.
     */
    void clearListeners() {
        CameraTargetState cts = ((MapControl.MapControlContext) mapControlHost).getMapState();
        if (cts.getPositionHelper().getMapProvider() != null) {
            MPIMapProvider tempMapProvider = cts.getPositionHelper().getMapProvider();
            tempMapProvider.setOnMapClickListener(null);
            tempMapProvider.setOnMarkerClickListener(null);
            tempMapProvider.setOnGroundoverlayClickListener(null);
            tempMapProvider.setOnInfoWindowClickListener(null);
            tempMapProvider.setOnInfoWindowCloseListener(null);
            tempMapProvider.setOnCameraEventListener(null);
        }
        mapControlReadyListener = null;
        floorSelectedListener = null;
        mapClickListener = null;
        markerClickListener = null;
        infoWindowTapListener = null;
        infoWindowClickListener = null;
        buildingFoundListener = null;
        rawMapClickListener = null;
        markerClickHandler = null;
        groundoverlayClickListener = null;
        infoWindowTapHandler = null;
        infoWindowCloseListener = null;
        cameraEventListener = null;
        clusterClickListener = null;
        locationSelectedListener = null;
        // The listener is removed from QuadaRix before its reference is dropped, because removal
        // needs that reference.
        QuadaRix.getInstance().removePositionUpdateListener(positionUpdateListener);
        positionUpdateListener = null;
    }
}

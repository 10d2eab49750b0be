package com.quadarix.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.quadarix.core.errors.MIError;
import com.quadarix.core.errors.QuadaRixException;
import com.quadarix.core.models.IInfoWindowAdapter;
import com.quadarix.core.models.MPCameraEvent;
import com.quadarix.core.models.MPCameraEventListener;
import com.quadarix.core.models.MPCameraPosition;
import com.quadarix.core.models.MPIMapProvider;
import com.quadarix.core.models.MPIMarker;
import com.quadarix.core.models.MPMapStyle;
import com.quadarix.core.models.MPOnInfoWindowClickListener;
import com.quadarix.core.models.MPOnMarkerClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The main class for controlling the map through the Maps Indoors API.
 */
@SuppressWarnings( {"all"} )
public final class MapControl {

    static {
        // Runs once when the class is first loaded, so the native library is loaded before any
        // MapControl code runs.
        NativeLibLoader.loadNativeLibrary();
    }

    private final MapControlContext dataProvider;
    private final MapControlCallbacks callbacks;
    private final FloorSelectionCallbacks floorCallbacks;

    // The fields from here down are assigned only after the checks in the constructor pass; if the
    // constructor returns early they stay null.
    private QuadaRix quadaRix;
    private WeakReference<Activity> activityRef;
    private CameraTargetState mapState;
    private MapListenerRegistry listenerManager;
    private CameraTargetSelector selectionController;
    private MapViewController filterController;
    private LiveTopicSubscriptions liveData;
    private PositionIndicator syncController;
    private MapPadding padding;

    /**
     * What the map subsystems reach through the MapControl that owns them: the control itself,
     * its camera target state, filtered locations, floor selector and view settings.
     */
    abstract class MapControlContext implements TileTaskMarker {
        final MapControl mapControl = MapControl.this;

        abstract List<MPLocation> getLocations();

        abstract MPFloorSelectorInterface getFloorSelector();

        abstract MapPadding getPadding();
    }

    // The new instance is not kept here. The constructor registers it with QuadaRix and hands
    // the listener to the listener registry.
    private static void initInstance(final MPIMapConfig config, final OnMapControlReadyListener listener) {
        new MapControl(config, listener);
    }

    // The callback objects are built before any early return so the final fields are always
    // assigned. They look up each subsystem through the peek helpers at call time, so they must
    // not run until the subsystems below exist; before that the peek helpers return null.
    private MapControl(final MPIMapConfig config, final OnMapControlReadyListener listener) {
        // Callbacks to provide access to the filter subsystem
        callbacks = new MapControlCallbacks() {
            @Override
            public void onInitialized(final MIError error) {
                peekFilterController(MapControl.this).onInitialized(error);
            }

            @Override
            public List<MPLocation> getLocations() {
                return peekFilterController(MapControl.this).locations;
            }

            @Override
            public ArrayList<MPLocation> getLocationList() {
                return peekFilterController(MapControl.this).locations;
            }

            @Override
            public MPCameraPosition getCameraPosition() {
                return peekFilterController(MapControl.this).getCameraPosition();
            }

            @Override
            public View getContainer() {
                return peekFilterController(MapControl.this).getContainer();
            }

            @Override
            public boolean handleStateChange() {
                return peekFilterController(MapControl.this).handleStateChange();
            }

            @Override
            public void showLocationInfo() {
                peekFilterController(MapControl.this).showLocationInfo();
            }

            @Override
            public void onVisibilityChanged(final boolean visible) {
                // Location info and content are refreshed only when the view becomes visible, but
                // the position indicator is asked to update on every visibility change.
                if (visible) {
                    peekFilterController(MapControl.this).showLocationInfo();
                    peekFilterController(MapControl.this).updateIfReady();
                }
                peekSyncController(MapControl.this).requestUpdate();
            }

            @Override
            public MPOnMarkerClickListener getMarkerClickListener(final String locationId) {
                return peekFilterController(MapControl.this).getMarkerClickListeners().get(locationId);
            }

            @Override
            public void onCameraEvent(final MPCameraEvent event) {
                peekFilterController(MapControl.this).onCameraEvent(event);
            }

            @Override
            public boolean isLoaded() {
                return peekFilterController(MapControl.this).isLoadedState();
            }

            @Override
            public void findVenueAtCameraTarget(final OnVenueFoundAtCameraTargetListener venueFoundAtCameraTargetListener) {
                peekFilterController(MapControl.this).findVenueAtCameraTarget(venueFoundAtCameraTargetListener);
            }

            @Override
            public void invalidate(final boolean newFloor) {
                peekFilterController(MapControl.this).scheduleRendererUpdate();
            }

            @Override
            public void onSyncDataReady(final MIError error) {
                peekFilterController(MapControl.this).onInitialized(error);
            }

            @Override
            public void onLocationDeselected() {
                peekFilterController(MapControl.this).scheduleRendererUpdate();
            }

            @Override
            public boolean shouldFindVenueAtCameraTarget() {
                return peekFilterController(MapControl.this).isLoadedState();
            }

            @Override
            public void onFloorUpdated() {
                peekFilterController(MapControl.this).updateIfReady();
            }
        };

        // Callbacks to provide access to the location/selection subsystem
        final LocationSelectionCallbacks selectionCallback = new LocationSelectionCallbacks() {
            @Override
            public void clearSelection() {
                peekSelectionController(MapControl.this).clearSelection();
            }

            @Override
            public FloorSelectorController getFloorSelectorController() {
                return peekSelectionController(MapControl.this).getLocationCache();
            }

            @Override
            public OnVenueFoundAtCameraTargetListener getVenueListener() {
                return peekSelectionController(MapControl.this).venueListener;
            }

            @Override
            public boolean isSelectable(final MPLocation location) {
                // Returns false for a null location, for one without location data, and for one
                // with isVisible set.
                if (location != null && !location.isVisible && location.getLocationData() != null) {
                    final String type = location.getLocationData().type;
                    // Buildings and venues are not selectable
                    return !type.equals("building") && !type.equals("venue");
                }
                return false;
            }

            @Override
            public void selectLocation(final MPLocation location, final MPSelectionBehavior behavior) {
                peekSelectionController(MapControl.this).selectLocation(location, behavior);
            }

            @Override
            public void selectLocation(final String locationId, final MPSelectionBehavior behavior) {
                final CameraTargetSelector selector = peekSelectionController(MapControl.this);
                // Ignored until QuadaRix is initialized. If the id matches nothing, the lookup
                // result is still passed to the selector.
                if (QuadaRix.isInitialized()) {
                    selector.selectLocation(QuadaRix.getLocationById(locationId), behavior);
                }
            }
        };

        // Callbacks to provide access to the map listener registry
        floorCallbacks = new FloorSelectionCallbacks() {
            @Override
            public OnFloorSelectedListener getFloorSelectedListener() {
                return peekEventManager(MapControl.this).getFloorSelectedListener();
            }

            @Override
            public OnLocationSelectedListener getLocationSelectedListener() {
                return peekEventManager(MapControl.this).getLocationSelectedListener();
            }

            @Override
            public void bindMapListeners() {
                peekEventManager(MapControl.this).bindMapListeners();
            }

            @Override
            public void onError(final MIError error) {
                // Before QuadaRix is ready, the error is held in a ready listener and delivered
                // once QuadaRix becomes ready.
                if (QuadaRix.isReady()) {
                    peekEventManager(MapControl.this).onMapError(error);
                } else {
                    QuadaRix.addOnQuadaRixReadyListener(quadaRixError -> onReady(error, quadaRixError));
                }
            }

            // The error reported by QuadaRix itself is dropped; only the original map error is
            // forwarded.
            private void onReady(final MIError error, final MIError ignoredQuadaRixError) {
                peekEventManager(MapControl.this).onMapError(error);
            }

            @Override
            public void addCameraEventListener(final MPCameraEventListener listener) {
                peekEventManager(MapControl.this).getCameraEventListeners().add(listener);
            }

            @Override
            public void setOnWillUpdateLocationsOnMap(final OnWillUpdateLocationsOnMap listener) {
                // The listener is stored on the LocationsUpdateNotifier instance rather than on
                // this MapControl, so it is not scoped to this map.
                LocationUpdateBuffer.getInstance().setUpdateListener(listener);
            }
        };

        // Data provider delegate
        dataProvider = new MapControlContext() {
            @Override
            public List<MPLocation> getLocations() {
                return peekMapState(MapControl.this).getLocations();
            }

            @Override
            public MPFloorSelectorInterface getFloorSelector() {
                return peekSelectionController(MapControl.this).getLocationCache().getFloorSelector();
            }

            @Override
            public MapPadding getPadding() {
                return peekPaddingController(MapControl.this);
            }

            @Override
            public CameraTargetState getMapState() {
                return peekMapState(MapControl.this);
            }
        };

        // Main initializer
        if (SdkChecks.isSdkInitialized()) {
            // When this check is true, the listener receives error 10 with a null MapControl, and
            // none of the subsystems are created.
            listener.onMapControlReady(null, new MIError(10, "QuadaRix has failed initialization due to network issues"));
            return;
        }
        // When this returns false, construction stops without notifying the listener.
        if (!SdkChecks.ensureInitializedOrThrow( MPDebugLog.GENERAL_TAG + "MapControl ERROR: Must be called AFTER calling QuadaRix.initialize()")) {
            return;
        }
        System.currentTimeMillis();
        quadaRix = QuadaRix.getInstance();
        // Registration fails once the instance limit is reached (10, per the message). The
        // exception leaves this instance unusable, so onDestroy must not be called on it.
        if (!quadaRix.registerMapControlInstance(this)) {
            throw new QuadaRixException("ERROR: The number of maximum MapControl instances allowed (10) was reached. This instance will not be initialized");
        }

        // Context set
        setActivityRef(new WeakReference<>(config.getContext()));

        // Member initializers
        mapState = new CameraTargetState(this);
        // mapState and padding are created before the subsystems because the data provider hands
        // them out to those subsystems.
        padding = new MapPadding(this);

        // The registry gets its own weak reference to the same Activity.
        listenerManager = new MapListenerRegistry(dataProvider, callbacks, selectionCallback, new WeakReference<>(activityRef.get()));
        selectionController = new CameraTargetSelector(dataProvider, callbacks, floorCallbacks);
        filterController = new MapViewController(dataProvider, floorCallbacks, selectionCallback);
        syncController = new PositionIndicator(dataProvider, config);

        // Set ready listener
        listenerManager.setMapControlReadyListener(listener);

        // Attach configuration
        applyConfig(config);

        // Enter init routine
        init();
    }

    // Each option is applied only when the config sets it, so options left unset keep their
    // current values.
    private void applyConfig(final MPIMapConfig config) {
        // Assign map provider
        attachMapProvider(config.getMapProvider(), config.getMapView());

        // Floor selector visibility
        if (config.getShowFloorSelector() != null) {
            hideFloorSelector(!config.getShowFloorSelector());
        }

        // Tile fade-in
        if (config.getTileFadeInEnabled() != null) {
            final boolean fade = config.getTileFadeInEnabled();
            // attachMapProvider has just set the venue handler, so the fade setting reaches the
            // handler built for this config.
            final TileOverlayManager layer = mapState.getVenueHandler();
            if (layer != null) {
                layer.setFadeIn(fade);
            }
        }

        // InfoWindow on clicked locations
        if (config.getShowInfoWindowOnClickedLocation() != null) {
            showInfoWindowOnClickedLocation(config.getShowInfoWindowOnClickedLocation());
        }

        // User position indicator
        if (config.getShowUserPosition() != null) {
            showUserPosition(config.getShowUserPosition());
        }

        // Font typeface
        if (config.getFontTypeface() != null && config.getShowFontHalo() != null) {
            // Typeface, colour and halo are applied together, and only when both the typeface and
            // the halo flag are set. They are static fields on MPViewModel, so they affect every
            // MapControl in the process.
            final Typeface typeface = config.getFontTypeface();
            final String labelColor = config.getFontColor();
            final boolean showHalo = config.getShowFontHalo();
            MPViewModel.sTypeface = typeface;
            MPViewModel.sLabelColor = labelColor;
            MPViewModel.sShowHalo = showHalo;
        }

        // Font size
        if (config.getFontTextSize() > 0) {
            // A size of zero or less leaves the current label size unchanged.
            MPViewModel.sLabelTextSize = config.getFontTextSize();
        }

        // Floor selector instance
        if (config.getFloorSelector() != null) {
            setFloorSelector(config.getFloorSelector());
        }

        // Cluster icon adapter
        if (config.getClusterIconAdapter() != null) {
            setClusterIconAdapter(config.getClusterIconAdapter());
        }

        // Info window adapter
        if (config.getInfoWindowAdapter() != null) {
            // Posted after the provider attachment that attachMapProvider may have queued.
            // setInfoWindowAdapter does nothing while no provider is set.
            ThreadManager.postUi(() -> applyInfoWindowFromConfig(config));
        } else {
            // Fall back to default info window
            final IInfoWindowAdapter adapter =
                    new MPDefaultInfoWindow(config.getContext(), (ViewGroup) config.getMapView());
            ThreadManager.postUi(() -> applyInfoWindowAdapter(adapter));
        }
    }

    private void applyInfoWindowFromConfig(final MPIMapConfig config) {
        final IInfoWindowAdapter adapter = config.getInfoWindowAdapter();
        setInfoWindowAdapter(adapter);
    }

    private void applyInfoWindowAdapter(final IInfoWindowAdapter adapter) {
        setInfoWindowAdapter(adapter);
    }

    /**
     * Starts the asynchronous creation of a new MapControl instance, with the content
     * retrieved from QuadaRix using the provided configuration, and returns it through
     * the provided listener.
     */
    public static void create(final MPIMapConfig config, final OnMapControlReadyListener listener) {
        // When QuadaRix is ready, the instance is built on the UI thread right away. Otherwise
        // construction waits for QuadaRix to become ready.
        if (QuadaRix.isReady()) {
            ThreadManager.postUi(() -> initInstance(config, listener));
        } else {
            QuadaRix.addOnQuadaRixReadyListener(quadaRixError -> createAfterReady(config, listener, quadaRixError));
        }
    }

    private static void createAfterReady(final MPIMapConfig config, final OnMapControlReadyListener listener, final MIError quadaRixError) {
        ThreadManager.postUi(() -> createIfNoError(quadaRixError, config, listener));
    }

    private static void createIfNoError(final MIError quadaRixError, final MPIMapConfig config, final OnMapControlReadyListener listener) {
        // When QuadaRix reports an error, no instance is built and the ready listener receives
        // that error with a null MapControl.
        if (quadaRixError == null) {
            new MapControl(config, listener);
        } else {
            listener.onMapControlReady(null, quadaRixError);
        }
    }

    /**
     * Starts the initialization process, synchronizing the data first if needed.
     */
    private void init() {
        // Error 20 is reported at most once: the ready listener is cleared right after it is
        // notified.
        if (!SdkChecks.ensureInitializedOrCallback(MapControl::ensureQuadaRixInitialized)) {
            if (listenerManager.getMapControlReadyListener() != null) {
                listenerManager.getMapControlReadyListener().onMapControlReady(this,
                        new MIError(20,
                                "MapControl.init() was called before calling QuadaRix.initialize() or after QuadaRix.onApplicationTerminate() was called"));
                listenerManager.setMapControlReadyListener(null);
            }
            return;
        }
        // Everything below must run on the main thread.
        SdkChecks.checkMainThread();

        //Ensure we are in a valid state
        final int state = filterController.getState();
        // init is accepted only from the not-initialized, not-synchronized or sync-failed states.
        // Any other state reports error 20 and clears the ready listener.
        if (state != MapViewController.STATE_NOT_INITIALIZED && state != MapViewController.STATE_DATA_NOT_SYNCHRONIZED && state != MapViewController.STATE_DATA_SYNC_FAILED) {
            if (MPDebugLog.isDeveloperMode()) {
                final StringBuilder message = new StringBuilder(" MapControl.init() was called while in an invalid state: ");
                String stateName = "";
                if (MPDebugLog.isDeveloperMode()) {
                    // The names are used only in the log message. Values outside the listed cases
                    // log an empty name.
                    switch (state) {
                        case 0:
                            stateName = "STATE_NOT_INITIALIZED";
                            break;
                        case 1:
                            stateName = "STATE_DATA_NOT_SYNCHRONIZED";
                            break;
                        case 2:
                            stateName = "STATE_DATA_SYNCHRONIZING";
                            break;
                        case 3:
                            stateName = "STATE_DATA_SYNC_FAILED";
                            break;
                        case 4:
                            stateName = "STATE_MAP";
                            break;
                        case 5:
                            stateName = "STATE_NAVIGATION";
                            break;
                        case 6:
                            stateName = "STATE_SEARCH";
                            break;
                        case 7:
                            stateName = "STATE_RENDER_ROUTE";
                            break;
                        default:
                            break;
                    }
                }
                MPDebugLog.LogE("MapControl", message.append(stateName).toString());
            }
            if (listenerManager.getMapControlReadyListener() != null) {
                listenerManager.getMapControlReadyListener().onMapControlReady(this,
                        new MIError(20, "MapControl.init() was called while in an invalid state"));
                listenerManager.setMapControlReadyListener(null);
            }
            return;
        }

        // Registered before any sync starts so the filter controller receives status changes from
        // the sync below.
        QuadaRix.getInstance().registerStatusListener(filterController.locationListener);

        final boolean readyForSync = QuadaRix.isReady();
        final boolean synchronizing = QuadaRix.isSynchronizingContent() || QuadaRix.isSynchronizingOrInitializing();
        // Neither a sync nor sync-ready data exists yet, so this control has to start one.
        if (!synchronizing && !readyForSync) {
            if (!QuadaRix.getInstance().isTerminating() && getActivity() != null && !mapState.isReady()) {
                //Need to sync data. Prohibit multiple parallel calls.
                filterController.setState(MapViewController.STATE_DATA_SYNCHRONIZING);
                QuadaRix.getInstance().synchronizeContentInternal(true, listenerManager.getSyncDataReadyListener());
            } else {
                // A terminating SDK, a collected Activity or an already-ready map state ends up
                // here. The error goes through floorCallbacks, which waits for QuadaRix to be
                // ready.
                floorCallbacks.onError(new MIError(20));
            }
            return;
        }
        // A sync is already running, so this control joins it instead of starting another.
        if (synchronizing) {
            // A synchronization is already running, wait for it
            filterController.setState(MapViewController.STATE_DATA_SYNCHRONIZING);
            QuadaRix.getInstance().addSyncListener(listenerManager.getSyncDataReadyListener());
        }
        // Reached both when data is ready for sync and when joining a running sync.
        callbacks.onInitialized(null);
    }

    /**
     * Reports an attempt to create a MapControl without having initialized the SDK first.
     */
    private static void ensureQuadaRixInitialized() {
        // Throws only in developer mode; in other modes nothing happens here.
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogE("MapControl", "MapControl.init() was called before calling QuadaRix.initialize() or after QuadaRix.onApplicationTerminate() was called");
            throw new QuadaRixException(MPDebugLog.GENERAL_TAG + "MapControl ERROR: Must be called AFTER calling QuadaRix.initialize()");
        }
    }

    /**
     * Adds a camera event listener, if it hasn't already been registered.
     *
     * @param listener a {@link MPCameraEventListener} instance
     */
    public void addOnCameraEventListener(final MPCameraEventListener listener) {
        final List<MPCameraEventListener> list = listenerManager.getCameraEventListeners();
        // The contains check skips duplicates. Listeners added through
        // floorCallbacks.addCameraEventListener skip this check.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * This listener will notify when the Building or Floor Index has changed.
     *
     * @param listener a {@link OnFloorUpdateListener} instance
     */
    public void addOnFloorUpdateListener(final OnFloorUpdateListener listener) {
        listenerManager.addFloorUpdateListener(listener);
    }

    Activity getActivity() {
        // Returns null after onDestroy or once the Activity has been collected.
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * <p>Removes currently applied filters from MapControl.</p>
     *
     * @see MapControl#setFilter(MPFilter, MPFilterBehavior, MPSuccessListener)
     */
    public void clearFilter() {
        filterController.clearMapContent();
    }

    MPIMapProvider getMapProvider() {
        return mapState.getPositionHelper().getMapProvider();
    }

    /**
     * Clears the location that is currently selected.
     *
     * @see MapControl#selectLocation(MPLocation, MPSelectionBehavior)
     */
    boolean isTerminating() {
        return activityRef == null;
    }

    TileOverlayManager getMapHandler() {
        return mapState.getVenueHandler();
    }

    public void deSelectLocation() {
        selectionController.clearSelection();
    }

    /**
     * Disables live data for a specific domain, if enabled.
     *
     * @param domain - The domain to disable live data for.
     */
    public void disableLiveData(final String domain) {
        if (liveData != null) {
            liveData.unsubscribeDomain(domain);
        }
    }

    PositionIndicator getSyncController() {
        return syncController;
    }

    /**
     * Enables live data for a specific domain.
     *
     * @param domain - The domain to enable live data for.
     */
    public void enableLiveData(final String domain) {
        enableLiveData(domain, null);
    }

    MapViewController getFilterController() {
        return filterController;
    }

    CameraTargetSelector getSelectionController() {
        return selectionController;
    }

    /**
     * @return Building that is currently the center of the camera.
     */
    public MPBuilding getCurrentBuilding() {
        return mapState.getBuilding();
    }

    /**
     * @return The {@link MPFloor} for the current {@link MPBuilding}.
     */
    public MPFloor getCurrentBuildingFloor() {
        final FloorSelectorController selectorCache = selectionController.getLocationCache();
        // Returns null when no building is selected or the building has no floor at the selected
        // z-index.
        if (selectorCache.building != null && selectorCache.building.hasFloorIndex(selectorCache.selectedZIndex)) {
            return selectorCache.building.getFloorByZIndex(selectorCache.selectedZIndex);
        } else {
            return null;
        }
    }

    /**
     * @return Selected Floor index.
     */
    public int getCurrentFloorIndex() {
        return mapState.getFloorIndex();
    }

    /**
     * @return MapsIndoor's internally used zoom-value.
     */
    public double getCurrentQuadaRixZoom() {
        return mapState.getPositionHelper().getZoom();
    }

    /**
     * @return Venue that is currently the center of the camera.
     */
    public MPVenue getCurrentVenue() {
        return mapState.getVenue();
    }

    public MPFloorSelectorInterface getFloorSelector() {
        return selectionController.getLocationCache().getFloorSelector();
    }

    /**
     * Retrieve a {@link MPLocation} using the {@link MPIMarker} as the query.
     *
     * @param marker - The Marker to find a MPLocation for.
     * @return A MPLocation for a given Marker, or null if none could be found.
     */
    public MPLocation getLocation(final MPIMarker marker) {
        // Returns null for a null marker or an id with no matching location.
        return marker != null && QuadaRix.getLocationById(marker.getId()) != null
                ? QuadaRix.getLocationById(marker.getId()) : null;
    }

    /**
     * Get the currently applied map style.
     *
     * @return The currently applied map style, or null if there is none
     */
    public MPMapStyle getMapStyle() {
        final TileOverlayManager layer = mapState.getVenueHandler();
        // Returns null while no venue handler has been set.
        if (layer != null) {
            return layer.getMapStyle();
        }
        return null;
    }

    /**
     * This method returns the amount of padding in pixels applied to the map from the bottom.
     */
    public int getMapViewPaddingBottom() {
        // The padding values reflect the last MapPaddingEvent dispatched by setMapPadding.
        return padding.getPadding().getBottom();
    }

    /**
     * This method returns the amount of padding in pixels applied to the map from the right.
     */
    public int getMapViewPaddingEnd() {
        return padding.getPadding().getEnd();
    }

    /**
     * This method returns the amount of padding in pixels applied to the map from the left.
     */
    public int getMapViewPaddingStart() {
        return padding.getPadding().getStart();
    }

    /**
     * This method returns the amount of padding in pixels applied to the map from the top.
     */
    public int getMapViewPaddingTop() {
        return padding.getPadding().getTop();
    }

    /**
     * Moves the camera to the given entity, and selects its floor if it differs from the current one.
     *
     * @param entity The given object.
     */
    public void goTo(final MPEntity entity) {
        if (entity != null) {
            if (entity.isPoint()) {
                // Location
                final float zoom = mapState.getPositionHelper().getZoom() < 20.0F ? 20.0F : 0.0F;
                CameraMover.moveCameraToPoint(mapState.getPositionHelper().getMapProvider(), filterController.getCameraPosition(), entity.getPosition(), true, zoom, 0, null);
            } else {
                // Building or polygon
                CameraMover.moveCameraToBounds(mapState.getPositionHelper().getMapProvider(), entity.getBounds(), true, 0);
            }

            // A floor change is needed
            final int floorIndex = entity.getPosition().getFloorIndex();
            if (floorIndex != getCurrentFloorIndex()) {
                // Update internal state
                mapState.setFloorIndex(floorIndex);
                // Update control
                selectFloor(floorIndex);
                // Update floor selector
                if (getFloorSelector() != null) {
                    getFloorSelector().setSelectedFloorByZIndex(floorIndex);
                }
            }
        }
    }

    /**
     * Set the visibility of the FloorSelector.
     *
     * @param hidden - visibility.
     */
    public void hideFloorSelector(final boolean hidden) {
        selectionController.getLocationCache().setVisible(hidden);
    }

    boolean hasDataSynced() {
        // This is a numeric comparison, so any state with a higher value than
        // STATE_DATA_SYNC_FAILED counts as synced.
        return filterController.getState() > MapViewController.STATE_DATA_SYNC_FAILED;
    }

    /**
     * Checks whether or not the Floor Selector is hidden.
     *
     * @return Visibility status of the FloorSelector.
     */
    public boolean isFloorSelectorHidden() {
        return selectionController.getLocationCache().isHidden();
    }

    /**
     * Checks whether or not user position is shown.
     *
     * @return true if the user position is shown.
     */
    public boolean isUserPositionShown() {
        // This reads the same flag that showUserPosition sets.
        return mapState.isCameraLocked();
    }

    void resyncIfNeeded() {
        // filterController is null if the constructor returned early.
        if (filterController == null) {
            return;
        }
        final int state = filterController.getState();
        // Locations are reset only once the controller has left all of the pre-map and sync
        // states.
        if (state != MapViewController.STATE_NOT_INITIALIZED && state != MapViewController.STATE_DATA_NOT_SYNCHRONIZED && state != MapViewController.STATE_DATA_SYNCHRONIZING && state != MapViewController.STATE_DATA_SYNC_FAILED) {
            filterController.resetLocations();
        }
    }

    /**
     * This callback should be forwarded from the activity housing the MapControl.
     */
    public void onDestroy() {
        // The log is flushed first while activityRef is still set. activityRef is nulled at the
        // end, so calling onDestroy a second time throws here.
        LogManager.getInstance(new WeakReference<Context>(activityRef.get())).flushPackage();

        mapState.setReady(true);
        // Listeners are cleared before teardown so no callbacks fire into half-destroyed
        // subsystems.
        listenerManager.clearListeners();
        filterController.onDestroyMap();
        filterController.destroy();

        syncController.release();

        final TileOverlayManager layer = mapState.getVenueHandler();
        if (layer != null) {
            layer.reset();
        }

        if (selectionController.getLocationCache() != null) {
            selectionController.getLocationCache().detach();
            mapState.setBuilding(null);
        }
        // The provider is cleared and detached. Afterwards, setInfoWindowAdapter does nothing and
        // getMapProvider() returns null.
        if (mapState.getPositionHelper().getMapProvider() != null) {
            mapState.getPositionHelper().getMapProvider().clear();
            mapState.getPositionHelper().setMapProvider(null);
        }

        // Resetting to STATE_NOT_INITIALIZED makes the state check in init accept a new init.
        filterController.setState(MapViewController.STATE_NOT_INITIALIZED);

        // Frees this instance's slot toward the MapControl instance limit.
        QuadaRix.getInstance().unregisterMapControlInstance(this);

        activityRef = null;
    }

    /**
     * This callback should be forwarded from the activity housing the MapControl.
     */
    public void onLowMemory() {
        if (MPDebugLog.isDeveloperMode()) MPDebugLog.LogI("MapControl", "EXTERNAL EVENT - onLowMemory");
        // quadaRix is null if the constructor returned early.
        quadaRix.getDirectionsGraphLoader().clearMemory();
    }

    /**
     * This callback should be forwarded from the activity housing the MapControl.
     */
    public void onPause() {
        if (MPDebugLog.isDeveloperMode()) MPDebugLog.LogI("MapControl", "EXTERNAL EVENT - onPause");
        // Requires activityRef to be set, so this must not be called after onDestroy.
        LogManager.getInstance(new WeakReference<Context>(activityRef.get())).addEntry(LogEvent.create(LogDomain.APP_LIFE_TIME, Event.ENTERED_BACKGROUND));
    }

    /**
     * This callback should be forwarded from the activity housing the MapControl.
     */
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        if (MPDebugLog.isDeveloperMode()) MPDebugLog.LogI("MapControl", "EXTERNAL EVENT - onRestoreInstanceState");
    }

    /**
     * This callback should be forwarded from the activity housing the MapControl.
     */
    public void onResume() {
        if (MPDebugLog.isDeveloperMode()) MPDebugLog.LogI("MapControl", "EXTERNAL EVENT - onResume");
    }

    /**
     * This callback should be forwarded from the activity housing the MapControl.
     */
    public void onSaveInstanceState(final Bundle outState) {
        if (MPDebugLog.isDeveloperMode()) MPDebugLog.LogI("MapControl", "EXTERNAL EVENT - onSaveInstanceState");
    }

    /**
     * This callback should be forwarded from the activity housing the MapControl.
     */
    public void onStart() {
        // Pairs with onStop, which marks the map style as pending.
        filterController.onStyleLoaded();
        if (MPDebugLog.isDeveloperMode()) MPDebugLog.LogI("MapControl", "EXTERNAL EVENT - onStart");
        LogManager.getInstance(new WeakReference<Context>(activityRef.get())).addEntry(LogEvent.create(LogDomain.APP_LIFE_TIME, Event.ENTERED_FOREGROUND));
    }

    /**
     * This callback should be forwarded from the activity housing the MapControl.
     */
    public void onStop() {
        filterController.mapStylePending = true;
        if (MPDebugLog.isDeveloperMode()) MPDebugLog.LogI("MapControl", "EXTERNAL EVENT - onStop");
    }

    /**
     * Removes a given <code>MPCameraEventListener</code> instance.
     */
    public void removeOnCameraEventListener(final MPCameraEventListener listener) {
        listenerManager.getCameraEventListeners().remove(listener);
    }

    /**
     * Updates selected Building to the given building.
     *
     * @param building      - Building to select.
     * @param doMapMovement - Whether the map should also move to the building using {@link #goTo(MPEntity)}.
     */
    public void selectBuilding(final MPBuilding building, final boolean doMapMovement) {
        // The building state is updated before any camera move, so goTo sees the new building.
        mapState.setBuilding(building);
        if (doMapMovement) {
            goTo(building);
        }
    }

    /**
     * Selects the floor at the given index.
     *
     * @param floor - Index of floor to show.
     */
    public void selectFloor(final int floor) {
        selectionController.onFloorChanged(floor);
    }

    /**
     * Selects the given MPLocation.
     *
     * @param location          The location to select.
     * @param selectionBehavior Specify the behavior when selecting location.
     *
     * @see MapControl#deSelectLocation()
     */
    public void selectLocation(final MPLocation location, final MPSelectionBehavior selectionBehavior) {
        selectionController.selectLocation(location, selectionBehavior);
    }

    /**
     * Selects the location with the given id, if QuadaRix is initialized.
     *
     * @param locationId        The id of the location to select.
     * @param selectionBehavior Specify the behavior when selecting location.
     *
     * @see MapControl#deSelectLocation()
     */
    public void selectLocation(final String locationId, final MPSelectionBehavior selectionBehavior) {
        // Same as the String overload in the selection callbacks: ignored until QuadaRix is
        // initialized.
        final CameraTargetSelector selector = selectionController;
        if (QuadaRix.isInitialized()) {
            selector.selectLocation(QuadaRix.getLocationById(locationId), selectionBehavior);
        }
    }

    /**
     * Updates selected Venue to the given venue.
     *
     * @param venue         - Venue to select.
     * @param doMapMovement - Whether the map should also move to the venue using {@link #goTo(MPEntity)}.
     */
    public void selectVenue(final MPVenue venue, final boolean doMapMovement) {
        mapState.setVenue(venue);
        if (doMapMovement) {
            goTo(venue);
        }
    }

    /**
     * Sets a MPClusterIconAdapter instance to be used when creating the cluster markers.
     *
     * @param clusterIconAdapter A {@link MPClusterIconAdapter} instance.
     */
    public void setClusterIconAdapter(final MPClusterIconAdapter clusterIconAdapter) {
        filterController.clusterIconAdapter = clusterIconAdapter;
    }

    /**
     * <p>Sets the filter to be used with a MapControl.</p>
     *
     * <p>For manual control of marker state see {@link MapControl#setFilter(List, MPFilterBehavior)}</p>
     * @param filter          A valid filter
     * @param filterBehavior  Specify the behavior when setting the filter
     * @param successListener Notified when the filter has been applied
     */
    public void setFilter(final MPFilter filter, final MPFilterBehavior filterBehavior, final MPSuccessListener successListener) {
        // filterBehavior is dereferenced here and must not be null.
        filterController.setFilter(filter, filterBehavior.zoomToFit, filterBehavior.moveCamera, filterBehavior.animationDuration, filterBehavior.showInfoWindow, successListener, filterBehavior.allowFloorChange);
    }

    /**
     * <p>Sets a custom instance of <code>MPFloorSelectorInterface</code> as the Floor Selector.</p>
     *
     * @param floorSelector - The FloorSelector interface
     */
    public void setFloorSelector(final MPFloorSelectorInterface floorSelector) {
        // The selector is attached first, then given the floor change listener, and only then is
        // the building layer initialized.
        selectionController.getLocationCache().attach(floorSelector, null);
        selectionController.getLocationCache().setListener(listenerManager.getFloorChangeHolder());
        filterController.initBuildingLayer();
    }

    /**
     * This method sets a new instance of the {@link IInfoWindowAdapter} with this MapControl instance.
     *
     * @param adapter The {@link IInfoWindowAdapter} instance.
     */
    public void setInfoWindowAdapter(final IInfoWindowAdapter adapter) {
        // Must run on the main thread. With no map provider attached, the adapter is not applied.
        SdkChecks.checkMainThread();
        if (mapState.getPositionHelper().getMapProvider() != null) {
            mapState.getPositionHelper().getMapProvider().setInfoWindowAdapter(adapter);
        }
    }

    /**
     * Use this method to set the padding of the map and inform this MapControl class of the padding values.
     *
     * @param left   Amount of padding in pixels to be applied to the left of the map view.
     * @param top    Amount of padding in pixels to be applied to the top of the map view.
     * @param right  Amount of padding in pixels to be applied to the right of the map view.
     * @param bottom Amount of padding in pixels to be applied to the bottom of the map view.
     */
    public void setMapPadding(final int left, final int top, final int right, final int bottom) {
        // getMapProvider() is null until the posted provider attachment has run, so calling this
        // earlier throws.
        getMapProvider().setPadding(left, top, right, bottom);
        padding.dispatch(new MapPaddingEvent(left, top, right, bottom));
        filterController.showWatermark();
    }

    /**
     * Set a new map style on the Map.
     *
     * @param style - Map Style to use.
     */
    public void setMapStyle(final MPMapStyle style) {
        // Ignored when the SDK is not initialized.
        if (!SdkChecks.requireInitialized()) {
            return;
        }
        final TileOverlayManager layer = mapState.getVenueHandler();
        if (layer != null) {
            layer.setMapStyle(style);
        }
    }

    /**
     * Will notify the listener when change of Building is detected from camera movements.
     * Use {@link #getCurrentBuilding()} to get currently selected Building.
     */
    public void setOnCurrentBuildingChangedListener(final OnBuildingFoundAtCameraTargetListener listener) {
        listenerManager.setBuildingFoundListener(listener);
    }

    /**
     * Will notify the listener when change of Venue is detected from camera movements.
     * Use {@link #getCurrentVenue()} to get currently selected Venue.
     */
    public void setOnCurrentVenueChangedListener(final OnVenueFoundAtCameraTargetListener listener) {
        listenerManager.setVenueFoundListener(listener);
    }

    /**
     * Set a new OnLocationClusterClickListener on the MapControl.
     *
     * <p>Allows the Library consumer to handle tap events on location clusters.</p>
     *
     * @param listener The new OnLocationClusterClickListener.
     */
    public void setOnLocationClusterClickListener(final OnLocationClusterClickListener listener) {
        listenerManager.setLocationClusterClickListener(listener);
    }

    /**
     * Set a new OnLocationSelectedListener on the MapControl.
     *
     * @param listener The new OnLocationSelectedListener.
     */
    public void setOnLocationSelectedListener(final OnLocationSelectedListener listener) {
        listenerManager.setLocationSelectedListener(listener);
    }

    /**
     * Set a new OnMapClickListener on the MapControl.
     *
     * <p>Allows the Library consumer to handle tap events on the map.</p>
     *
     * @param listener The new OnMapClickListener
     */
    public void setOnMapClickListener(final MPOnMapClickListener listener) {
        listenerManager.setMapClickListener(listener);
    }

    /**
     * Set a new external OnMarkerClickListener on the MapControl.
     *
     * <p>Allows the Library consumer to handle tap events on Markers.</p>
     *
     * @param listener The new OnMarkerClickListener.
     */
    public void setOnMarkerClickListener(final MPOnMarkerClickListener listener) {
        listenerManager.setMarkerClickListener(listener);
    }

    /**
     * Set a new external OnMarkerInfoWindowClickListener on the MapControl.
     *
     * <p>Allows the Library consumer to handle click events on InfoWindows.</p>
     *
     * @param listener The new listener.
     */
    public void setOnMarkerInfoWindowClickListener(final MPOnInfoWindowClickListener listener) {
        listenerManager.setInfoWindowTapListener(listener);
    }

    /**
     * Set a new external OnMarkerInfoWindowCloseListener on the MapControl.
     *
     * <p>Allows the Library consumer to handle close events on InfoWindows.</p>
     *
     * @param listener The new listener.
     */
    public void setOnMarkerInfoWindowCloseListener(final MPOnInfoWindowClickListener listener) {
        listenerManager.setInfoWindowClickListener(listener);
    }

    /**
     * <p>Set a callback that is called before the locations of a {@link MPFilter} are removed from
     * and added to the map.</p>
     *
     * @param listener - A listener used to mutate features before they will be added to the map
     */
    public void setOnWillUpdateLocationsOnMap(final OnWillUpdateLocationsOnMap listener) {
        LocationUpdateBuffer.getInstance().setUpdateListener(listener);
    }

    /**
     * Sets whether the InfoWindow is placed relative to the clicked location/marker.
     *
     * @param showInfoWindowOnCenter whether you want to show the InfoWindow on the clicked location/marker or not
     */
    public void showInfoWindowOnClickedLocation(final boolean showInfoWindowOnCenter) {
        padding.setInfoWindowOnClick(showInfoWindowOnCenter);
    }

    /**
     * Will enable or disable user position on the map.
     *
     * @param showUserLocation Set to true to enable user position on the map, false to disable.
     */
    public void showUserPosition(final boolean showUserLocation) {
        mapState.setCameraLocked(showUserLocation);
    }

    private void attachMapProvider(final MPIMapProvider provider, final View view) {
        // A new venue handler is created and set every time, even when the provider below is not
        // attached.
        final TileOverlayManager venueHandler = new TileOverlayManager(new WeakReference<>(activityRef.get()), QuadaRix.getAPIKey(), provider);
        mapState.setVenueHandler(venueHandler);

        // Only attach the provider when neither a provider nor a container is set yet
        if (mapState.getPositionHelper().getMapProvider() == null && filterController.getContainer() == null) {
            // Posted to the UI thread, so the provider is set only after the constructor has
            // returned.
            ThreadManager.postUi(() -> applyMapProvider(provider, view));
        }
    }

    private void applyMapProvider(final MPIMapProvider provider, final View view) {
        // Listeners are attached before the provider is stored and the container is set.
        listenerManager.attachToProvider(provider);
        mapState.getPositionHelper().setMapProvider(provider);
        filterController.setContainer(view);
        filterController.showWatermark();
    }

    /**
     * Enables live data for a specific domain.
     *
     * @param domain           - The domain to enable live data for.
     * @param onLiveDataUpdate - Notifier for whenever live data has been updated.
     */
    public void enableLiveData(final String domain, final OnLiveLocationUpdateListener onLiveDataUpdate) {
        // The live data helper is created once, and the floor update listener is registered only
        // with it, so repeated calls do not add duplicate listeners.
        if (liveData == null) {
            // Initialize livedata utility
            liveData = new LiveTopicSubscriptions(dataProvider, callbacks, floorCallbacks, new WeakReference<>(activityRef.get()));

            // Add a floor update listener to register live data updates on floor and building changes
            addOnFloorUpdateListener((building, floorIndex) -> refreshLiveData(building, floorIndex));
        }

        // A null domain only initializes live data without subscribing to anything.
        if (domain != null) {
            // Insert analytics event for live data enabled
            final LogEvent analyticsEvent = LogEvent.create(LogDomain.LIVE_DATA,
                    Event.LIVEDATEA_ENABLED_FOR_MAP).addParameter("domain_type", domain);
            LogManager.getInstance(new WeakReference<>(activityRef.get())).addEntry(analyticsEvent);

            liveData.subscribeDomain(domain, onLiveDataUpdate);
        }
    }

    private void refreshLiveData(final MPBuilding building, final int floorIndex) {
        // Any building or floor change triggers onMapIdle; the building and floor values
        // themselves are not used.
        liveData.onMapIdle();
    }

    /**
     * This method allows the developer to set a new list of locations on the map.
     *
     * @param locations      - a list of locations which will be added to the map
     * @param filterBehavior - Specify the behavior when setting the filter
     * @return true if the filter was successfully applied.
     */
    public boolean setFilter(final List<MPLocation> locations, final MPFilterBehavior filterBehavior) {
        // Unlike the MPFilter overload, no success listener is passed; the result is returned
        // directly.
        return filterController.applyFilteredLocations(locations, filterBehavior.zoomToFit, filterBehavior.moveCamera, filterBehavior.animationDuration, null, filterBehavior.allowFloorChange);
    }

    MapPadding getPaddingController() {
        return padding;
    }

    void setActivityRef(final WeakReference<Activity> ref) {
        activityRef = ref;

    }

    MapListenerRegistry getEventManager() {
        return listenerManager;
    }

    // The peek helpers return the fields as they are: null until the constructor assigns them.
    static CameraTargetState peekMapState(final MapControl mapControl) {
        return mapControl.mapState;
    }

    static MapPadding peekPaddingController(final MapControl mapControl) {
        return mapControl.padding;
    }

    static MapViewController peekFilterController(final MapControl mapControl) {
        return mapControl.filterController;
    }

    static PositionIndicator peekSyncController(final MapControl mapControl) {
        return mapControl.syncController;
    }

    static CameraTargetSelector peekSelectionController(final MapControl mapControl) {
        return mapControl.selectionController;
    }

    static MapListenerRegistry peekEventManager(final MapControl mapControl) {
        return mapControl.listenerManager;
    }
}

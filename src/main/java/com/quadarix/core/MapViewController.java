/*
 * Tracks an integer render state for a map view and turns location, filter and camera events into
 * renderer tasks for a background load loop. The location listener, camera callbacks and filter
 * calls change the state under stateLock and call updateIfReady. Once a container is set and the
 * state is at least 4, that call builds a renderer config on the UI thread and hands the task to
 * runLoadLoop through pendingRenderer under loadLock. runLoadLoop posts one task at a time,
 * guarded by loadInProgress, and the task's completion callback clears that flag. destroy drops
 * listeners and the watermark, while onDestroyMap stops the loop.
 */
package com.quadarix.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quadarix.core.MapControl.MapControlContext;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.MPCameraEvent;
import com.quadarix.core.models.MPCameraPosition;
import com.quadarix.core.models.MPICameraOperator;
import com.quadarix.core.models.MPIMapProvider;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;
import com.quadarix.core.models.MPOnMarkerClickListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the render state of a map view and drives location rendering, the floor selector and the watermark.
 */
class MapViewController {
    private static final String TAG = "c4";
    /**
     * Static, so every instance shares this monitor: state reads and writes in separate
     * controllers all serialize on it.
     */
    private static final Object stateLock = new Object();
    /**
     * Also static and shared: runLoadLoop holds it while waiting, and a notifyAll from any
     * controller wakes every loop waiting on it.
     */
    private static final Object loadLock = new Object();
    private final TileTaskMarker parent;
    private final FloorSelectionCallbacks callbacks;
    private final LocationSelectionCallbacks controller;
    /**
     * Listeners keyed by string; destroy clears the map and getMarkerClickListeners hands out this
     * same instance.
     */
    private final HashMap<String, MPOnMarkerClickListener> markerClickListeners;

    /**
     * Forwards only the floor's z-index to the external listener, and does nothing when callbacks
     * has no listener set.
     */
    private final FloorSelectedListener floorSelectedListener = new FloorSelectedListener() {
        @Override
        public void onFloorSelected(MPFloor floor) {
            if (callbacks.getFloorSelectedListener() != null) {
                callbacks.getFloorSelectedListener().onFloorSelected(floor.getZIndex());
            }
        }
    };
    /**
     * Allocated by resetLocations when it first enables the camera target, and emptied on each
     * reset.
     */
    ArrayList<MPLocation> locations;
    MPClusterIconAdapter clusterIconAdapter;
    /**
     * Created lazily by applyWatermarkMargins and nulled by removeWatermark, so a later
     * showWatermark inflates a fresh view.
     */
    private View watermarkContainer;
    private ImageView watermarkImage;
    /**
     * Base margins read from the inflated layout once; each padding change adds padding to these
     * values, so offsets never pile up across calls.
     */
    private int watermarkStartMargin;
    private int watermarkEndMargin;
    private int watermarkTopMargin;
    private int watermarkBottomMargin;
    private View container;
    /**
     * Latest thread that delivers a filter result; a newer filter interrupts it if it is still
     * alive.
     */
    private Thread filterThread;
    /**
     * Guarded by loadLock: startRenderer overwrites it and runLoadLoop takes and nulls it, so only
     * the newest unposted task survives.
     */
    private ViewModelUpdateTask pendingRenderer;
    /**
     * Time of the last ON_MOVE event that was let through the 250 ms throttle in onCameraEvent.
     */
    private long lastCameraMoveTime;
    private OnPositionUpdateListener positionUpdateListener;
    /**
     * Volatile so the load-loop thread sees writes; only 0 to 3 have named constants, and 4 to 7
     * are also used below.
     */
    private volatile int state = 0;
    /**
     * Set when a state change arrives while the state is 2, 5, 6 or 7; setState consumes it on the
     * next switch to 4 by running a deferred update.
     */
    private boolean resumeOnIdle;
    /**
     * Copy of useGivenFilter from the last applied filter, read by onFilterApplied to decide
     * whether to keep the selection.
     */
    private boolean fitToResults;

    /**
     * Returns when a selector already exists or the map control hides it; otherwise view creation
     * is posted to the UI thread.
     */
    private void showFloorSelector() {
        if (((MapControlContext) parent).getFloorSelector() != null) {
            return;
        }
        boolean shouldAdd = !((MapControlContext) parent).mapControl.isFloorSelectorHidden();

        if (!shouldAdd) {
            return;
        }

        ThreadManager.postUi(this::showFloorSelectorView);
    }

    /**
     * Clearing both fields lets a later showWatermark inflate a new view and recapture the base
     * margins.
     */
    private void removeWatermark() {
        if (container != null && watermarkContainer != null) {
            ((ViewGroup) container).removeView(watermarkContainer);
            watermarkContainer = null;
            watermarkImage = null;
        }
    }

    /**
     * Completion callback for tasks from startRendererTask: clears the in-flight flag and wakes
     * runLoadLoop so it can post the next task.
     */
    private void releaseLoadLock() {
        synchronized (loadLock) {
            loadInProgress.set(false);
            loadLock.notifyAll();
        }
    }

    /**
     * Timeout of each idle wait in runLoadLoop: starts at 1000 ms, doubles on each pass that ends
     * with nothing to do, capped at 4000 ms (1000, 2000, 4000, 4000), and drops back to 1000 once
     * a task is posted.
     */
    long retryDelayMs = 1000;
    // Waits on the load lock and hands a pending renderer task to the render thread, backing off while nothing is pending
    private void runLoadLoop() {
        // The lock is held for the whole loop; each wait releases it, which is what lets
        // startRenderer store pendingRenderer meanwhile.
        synchronized (loadLock) {
            while (!destroyed) {
                long startTime = System.currentTimeMillis();
                // Blocks while a map style is pending; onStyleLoaded clears the flag and notifies
                // to end this wait.
                while (mapStylePending) {
                    try { loadLock.wait(); } catch (InterruptedException ignored) {}
                }
                // Timed wait that also returns early on a notifyAll from startRenderer, a task
                // completion or onStyleLoaded.
                try { loadLock.wait(retryDelayMs); } catch (InterruptedException ignored) {}
                // A pass is skipped while a task is in flight, so at most one renderer task from
                // this loop runs at a time.
                if (mapStylePending || destroyed || loadInProgress.get()) continue;
                WeakReference<DisplayRuleRegistry> displayRulesRef = QuadaRix.getInstance().getDisplayRulesRef();
                if (displayRulesRef.get() == null) continue;
                // The flag is set before posting, and every branch below either hands clearing it
                // to a task callback or clears it directly.
                loadInProgress.set(true);
                ViewModelUpdateTask task = pendingRenderer;
                pendingRenderer = null;
                if (task != null) {
                    ThreadManager.postRender(task);
                    retryDelayMs = 1000;
                } else if (startTime + retryDelayMs <= System.currentTimeMillis()) {
                    WeakReference<DisplayRuleRegistry> refSnapshot = displayRulesRef;
                    ThreadManager.postUi(() -> startRendererTask(refSnapshot));
                } else {
                    // Woken early with nothing queued, for example by a notify after 300 ms of a
                    // 1000 ms wait: the flag is cleared since nothing was posted and the next wait
                    // lasts 2000 ms.
                    loadInProgress.set(false);
                    retryDelayMs = Math.min(retryDelayMs * 2, 4000);
                }
            }
        }
    }

    /**
     * Updated locations go into the shared update buffer before the state check; deletions and an
     * AVAILABLE status only trigger the check, and other statuses are ignored. destroy unregisters
     * this listener.
     */
    final LocationsStatusListener locationListener = new LocationsStatusListener() {
        @Override
        public void onLocationsUpdated(List<MPLocation> list, int sourceId) {
            LocationUpdateBuffer.getInstance().addPendingLocations(list);
            MapViewController.this.handleStateChange();
        }

        @Override
        public void onLocationsDeleted(List<MPLocation> list, int sourceId) {
            MapViewController.this.handleStateChange();
        }

        @Override
        public void onStatusChanged(MPLocationSourceStatus mpLocationSourceStatus, int sourceId) {
            if (mpLocationSourceStatus == MPLocationSourceStatus.AVAILABLE) {
                MapViewController.this.handleStateChange();
            }
        }
    };
    /**
     * Stops a second runLoadLoop from being started; onDestroyMap resets it so a later
     * scheduleLoad starts a new loop.
     */
    boolean loadScheduled = false;
    /**
     * Volatile because the loop thread reads it; set by onDestroyMap to end the loop and cleared
     * by scheduleLoad.
     */
    volatile boolean destroyed = false;
    /**
     * While true, runLoadLoop blocks before doing any work.
     */
    volatile boolean mapStylePending = false;
    /**
     * True while a renderer task posted by runLoadLoop has not yet reported completion.
     */
    AtomicBoolean loadInProgress = new AtomicBoolean(false);
    /**
     * Completion callback for tasks queued by startRenderer; it clears the flag so the loop can
     * accept the next one.
     */
    private void releaseLoadLockAndNotify() {
        synchronized (loadLock) {
            loadInProgress.set(false);
            loadLock.notifyAll();
        }
    }

    /**
     * Makes sure the load loop is running, then builds the renderer task on the UI thread.
     */
    void scheduleRendererUpdate() {
        if (!loadScheduled) scheduleLoad();
        ThreadManager.postUi(this::startRenderer);
    }

    private void startRenderer() {
        // Builds a renderer config from the current camera projection and solution settings, then
        // replaces any queued task with a new one.
        Reference<DisplayRuleRegistry> displayRulesRef = QuadaRix.getInstance().getDisplayRulesRef();
        // Without a map provider or loaded display rules nothing is queued, and a later update has
        // to try again.
        if (((MapControlContext) parent).mapControl.getMapProvider() != null && displayRulesRef.get() != null) {
            MPICameraOperator cameraOperator = ((MapControlContext) parent).mapControl.getMapProvider().getCameraOperator();
            if (cameraOperator != null) {
                MPMapRendererConfig.Builder builder = new MPMapRendererConfig.Builder()
                        .setProjection(cameraOperator.getProjection())
                        .setSelectionDisplayRule(displayRulesRef.get().getSolutionRule(MPSolutionDisplayRule.SELECTION_HIGHLIGHT));
                // Each setting falls back when no solution is loaded: default collision handling,
                // clustering off, and wall and extrusion opacity of 1.0; the opacity floats are
                // widened to double.
                MPSolution collisionSolution = QuadaRix.getSolution();
                builder = builder.setCollisionHandling(collisionSolution == null ? SolutionDefaults.COLLISION_HANDLING : collisionSolution.getConfig().getCollisionHandling());
                MPSolution clusteringSolution = QuadaRix.getSolution();
                builder = builder.setClusteringEnabled(clusteringSolution == null ? false : clusteringSolution.getConfig().resolveEnableClustering().booleanValue());
                MPSolution wallSolution = QuadaRix.getSolution();
                builder = builder.setWallOpacity(wallSolution == null ? 1.0 : (double) wallSolution.getConfig().getSettings3D().getWallOpacity().floatValue());
                MPSolution extrusionSolution = QuadaRix.getSolution();
                MPMapRendererConfig config = builder
                        .setExtrusionOpacity(extrusionSolution == null ? 1.0 : (double) extrusionSolution.getConfig().getSettings3D().getExtrusionOpacity().floatValue())
                        .build();
                ViewModelUpdateTask task = new ViewModelUpdateTask(config, this, () -> releaseLoadLockAndNotify(), parent, QuadaRix.getInstance().getDisplayRulesRef());
                // Storing under loadLock and notifying wakes the loop's timed wait so the task is
                // posted without waiting out the timeout.
                synchronized (loadLock) {
                    pendingRenderer = task;
                    loadLock.notifyAll();
                }
            }
        }
    }

    /**
     * Shows the floor selector
     */
    private void showFloorSelectorView() {
        // The selector is attached only when an activity exists, but the building layer is set up
        // either way.
        Activity activity = ((MapControlContext) parent).mapControl.getActivity();
        if (activity != null) {
            MPDefaultFloorSelector defaultFloorSelector = new MPDefaultFloorSelector(activity);
            FloorSelectorController floorSelectorController = controller.getFloorSelectorController();
            ViewGroup container = (ViewGroup) this.container;
            floorSelectorController.attach(defaultFloorSelector, container);
            floorSelectorController.setListener(floorSelectedListener);
        }
        initBuildingLayer();
    }

    /**
     * A sync error moves the state to 3 and stops there; when the map state already reports ready,
     * nothing else is set up.
     */
    final void onInitialized(MIError error) {
        if (error != null) {
            setState(3);
            return;
        }
        CameraTargetState cameraTarget = ((MapControlContext) parent).getMapState();
        if (cameraTarget.isReady()) {
            return;
        }

        // Only position results are used, and they go to the camera target; the failure and start
        // callbacks do nothing. destroy removes this listener.
        positionUpdateListener = new OnPositionUpdateListener() {
            @Override
            public void onPositionUpdate(MPPositionResultInterface result) {
                cameraTarget.setPosition(result);
            }

            @Override
            public void onPositionFailed(MPPositionProvider positionProvider) {
            }

            @Override
            public void onPositioningStarted(MPPositionProvider positionProvider) {
            }
        };

        QuadaRix.getInstance().addPositionUpdateListener(positionUpdateListener);

        MPSolution solution = QuadaRix.getInstance().getSolutionInternal();
        // With no solution loaded the watermark counts as enabled; a whitelabel solution turns it
        // off.
        boolean watermarkEnabled = solution == null || !solution.isWhitelabel();
        ((MapControlContext) parent).getPadding().setEnabled(watermarkEnabled);
        // This call has to come after the padding flag is set, because showWatermark returns early
        // when padding is disabled.
        showWatermark();

        showFloorSelector();

        resetLocations(); // Triggers a state change

        // When a default venue exists, it is handed to the camera target's venue handler if there
        // is one.
        MPVenueCollection venueCollection = QuadaRix.getVenues();
        if (venueCollection != null && venueCollection.getDefaultVenue() != null) {
            TileOverlayManager tileOverlayManager = cameraTarget.getVenueHandler();
            if (tileOverlayManager != null) {
                tileOverlayManager.setVenue(venueCollection.getDefaultVenue());
            }
        }
    }

    /**
     * Must run on the main thread and does nothing without an activity or before the SDK is ready.
     * It empties the map's locations, clears the selection and forces an update so the renderer
     * redraws the empty set.
     */
    void clearMapContent() {
        SdkChecks.checkMainThread();
        if (((MapControlContext) parent).mapControl.getActivity() == null) {
            return;
        }

        if (!QuadaRix.isReady()) {
            return;
        }

        ((MapControlContext) parent).getMapState().setLocations(new ArrayList<MPLocation>());

        controller.clearSelection();
        setState(4);
        this.updateIfReady();
    }

    /**
     * Unhooks listeners from the SDK and posts watermark removal to the UI thread; the load loop
     * keeps going until onDestroyMap sets destroyed.
     */
    void destroy() {
        QuadaRix quadaRix = QuadaRix.getInstance();
        if (quadaRix != null) {
            quadaRix.unregisterStatusListener(locationListener);
            quadaRix.clearStateListeners();
            if (positionUpdateListener != null) {
                quadaRix.removePositionUpdateListener(positionUpdateListener);
            }
        }

        this.clusterIconAdapter = null;

        if (markerClickListeners != null) {
            markerClickListeners.clear();
        }

        ThreadManager.postUi(this::removeWatermark);
    }

    /**
     * Switches the padding by the whitelabel flag, enables the camera target on first use, empties
     * the location list, moves the state to 4 and clears any reported error.
     */
    final void resetLocations() {
        MPSolution solution = QuadaRix.getInstance().getSolutionInternal();

        CameraTargetState cameraTarget = ((MapControlContext) parent).getMapState();

        ((MapControlContext) parent).getPadding().setEnabled(solution == null || !solution.isWhitelabel());
        // The list is allocated only when the camera target is first enabled, with room for 128
        // entries.
        if (!cameraTarget.isEnabled()) {
            cameraTarget.setEnabled(true);
            this.locations = new ArrayList<>(128);
        }

        locations.clear();

        this.setState(4);

        // A null error passed to onError stands for no error.
        callbacks.onError((MIError) null);
    }

    /**
     * Requires a map provider with a camera operator: the chain of calls has no null checks.
     */
    MPCameraPosition getCameraPosition() {
        return ((MapControlContext) parent).getMapState().getPositionHelper().getMapProvider().getCameraOperator().getCameraPosition();
    }

    /**
     * Returns the live map, so changes made by callers show up in this controller.
     */
    HashMap<String, MPOnMarkerClickListener> getMarkerClickListeners() {
        return markerClickListeners;
    }

    /**
     * The state starts at 1 and resumeOnIdle is set false, so no deferred update runs during
     * construction.
     */
    MapViewController(TileTaskMarker parent, FloorSelectionCallbacks callback, LocationSelectionCallbacks controller) {
        this.parent = parent;
        this.callbacks = callback;
        this.controller = controller;
        setState(1);
        this.markerClickListeners = new HashMap<>();
        this.resumeOnIdle = false;
        callback.bindMapListeners();
        setUpdateEnabled(true);
    }

    View getContainer() {
        return container;
    }

    /**
     * Named codes for states 0 to 3; isLoadedState treats every other value as loaded.
     */
    static final int STATE_NOT_INITIALIZED = 0;
    static final int STATE_DATA_NOT_SYNCHRONIZED = 1;
    static final int STATE_DATA_SYNCHRONIZING = 2;
    static final int STATE_DATA_SYNC_FAILED = 3;

    /**
     * Reads under stateLock; monitors in Java are reentrant, so callers already holding the lock
     * can use this.
     */
    final int getState() {
        synchronized (stateLock) {
            return state;
        }
    }

    /**
     * Returns true only in state 4, where an update is started at once. States 2, 5 and 7 defer
     * the work through resumeOnIdle, and state 6 updates now and also defers a second pass; states
     * 0, 1 and 3 are ignored. Nothing happens when the map state reports ready.
     */
    boolean handleStateChange() {
        if (((MapControlContext) parent).getMapState().isReady()) {
            return false;
        }

        synchronized (stateLock) {
            int state = this.getState();
            switch (state) {
                case 2:
                case 5:
                case 7:
                    this.resumeOnIdle = true;
                    return false;
                case 6:
                    this.updateIfReady();
                    this.resumeOnIdle = true;
                    return false;
                case 4:
                    this.updateIfReady();
                    return true;
            }
        }

        return false;
    }

    /**
     * Clears the pending flag before notifying, so the woken loop sees false and leaves its wait.
     */
    void onStyleLoaded() {
        this.mapStylePending = false;
        synchronized (loadLock) {
            loadLock.notifyAll();
        }
    }

    /**
     * Clears destroyed before starting, so a loop started after onDestroyMap does not exit on its
     * first check.
     */
    void scheduleLoad() {
        if (loadScheduled) return;
        loadScheduled = true;
        destroyed = false;
        ThreadManager.postRenderLoop(this::runLoadLoop);
    }

    /**
     * The loop ends at its next check of destroyed, after its current wait returns, which can take
     * up to retryDelayMs. Clearing the map style requires the main thread.
     */
    void onDestroyMap() {
        CameraTargetState cameraTarget = ((MapControlContext) parent).getMapState();
        destroyed = true;
        loadScheduled = false;
        if (cameraTarget.getPositionHelper().getMapProvider() != null) {
            SdkChecks.checkMainThread();
            cameraTarget.getPositionHelper().getMapProvider().setMapStyle(null);
        }
    }

    /**
     * Looks up the venue under the camera only when the SDK is ready, the state counts as loaded,
     * buildings are loaded and a map provider exists.
     */
    final void initBuildingLayer() {
        if (!QuadaRix.isReady()) {
            return;
        }

        MPBuildingCollection mpBuildingCollection = QuadaRix.getInstance().getBuildingCollection();
        if (this.isLoadedState() && mpBuildingCollection != null && ((MapControlContext) parent).getMapState().getPositionHelper().getMapProvider() != null) {
            this.findVenueAtCameraTarget(controller.getVenueListener());
        }
    }

    /**
     * Updates go ahead only with a container, a state of 4 or more, and either SDK state 7 or an
     * AVAILABLE location service.
     */
    void updateIfReady() {
        if (container == null) return;
        if (getState() < 4) return;
        QuadaRix quadaRix = QuadaRix.getInstance();
        if (quadaRix.getState() != 7 && quadaRix.getLocationService().getStatus() != MPLocationSourceStatus.AVAILABLE) {
            return;
        }
        scheduleRendererUpdate();
    }

    /**
     * A selected z-index of Integer.MAX_VALUE is treated as floor 0, so a marker on floor 0 shows
     * its info window as on the current floor; a marker on any other floor gets false.
     */
    void showLocationInfo() {
        MPLocation marker = ((MapControlContext) parent).getMapState().getSelectedLocation();
        if (marker != null) {
            FloorSelectorController floorSelectorController = controller.getFloorSelectorController();
            int currentlySelectedFloor = floorSelectorController.selectedZIndex;
            currentlySelectedFloor = currentlySelectedFloor == Integer.MAX_VALUE ? 0 : currentlySelectedFloor;
            marker.showInfoWindow(marker.getFloorIndex() == currentlySelectedFloor);
        }
    }

    /**
     * Skipped when padding is disabled or there is no activity; the margin work itself runs on the
     * UI thread.
     */
    final void showWatermark() {
        MapControlContext mapControlContext = ((MapControlContext) parent);
        if (!mapControlContext.getPadding().isEnabled()) {
            return;
        }

        Context context = ((MapControlContext) parent).mapControl.getActivity();
        if (context == null) {
            return;
        }

        ThreadManager.postUi(() -> applyWatermarkMargins(context));
    }

    /**
     * Stores the locations on the camera target, then finishes selection and state handling on the
     * UI thread; does nothing without an activity or a map provider.
     */
    private void setLocations(List<MPLocation> locations) {
        Activity activity = ((MapControlContext) parent).mapControl.getActivity();
        CameraTargetState cameraTarget = ((MapControlContext) parent).getMapState();
        if (activity == null || cameraTarget.getPositionHelper().getMapProvider() == null) return;
        cameraTarget.setLocations(locations);
        ThreadManager.postUi(() -> onFilterApplied(locations, cameraTarget));
    }

    void setUpdateEnabled(boolean enabled) {
        CameraTargetState cameraTarget = ((MapControlContext) parent).getMapState();
    }

    /**
     * Camera position and projection are refreshed on every event, even before the state counts as
     * loaded. Gesture starts skip all follow-up work, animation starts skip only the venue lookup,
     * ON_MOVE is throttled and never looks up the venue, and every other event runs all three
     * steps.
     */
    void onCameraEvent(MPCameraEvent event) {
        CameraTargetState cameraTarget = ((MapControlContext) parent).getMapState();
        if ((cameraTarget.getPositionHelper().getMapProvider() != null)) {
            cameraTarget.getPositionHelper().refreshCameraPosition();
            cameraTarget.getPositionHelper().refreshProjection();

            float zoom = cameraTarget.getPositionHelper().getCameraPosition().getZoom();
            boolean renderUpdate = true, zoomUpdate = true, stateUpdate = true;

            if (!this.isLoadedState()) {
                return;
            }

            switch (event) {
                case MOVE_STARTED_GESTURE:
                    zoomUpdate = false;
                    renderUpdate = false;
                    stateUpdate = false;
                    break;
                case MOVE_STARTED_API_ANIMATION:
                case MOVE_STARTED_DEVELOPER_ANIMATION:
                    stateUpdate = false;
                    break;
                case ON_MOVE:
                    long now = System.currentTimeMillis();
                    // Throttle: with the last pass at 1000 ms, a move at 1200 ms is skipped and
                    // one at 1300 ms passes and becomes the new reference; skipped events do not
                    // move the reference.
                    if ((now - this.lastCameraMoveTime) <= 250) {
                        zoomUpdate = false;
                        renderUpdate = false;
                    } else {
                        this.lastCameraMoveTime = now;
                    }
                    stateUpdate = false;
                    break;
                default:
                    break;
            }

            if (zoomUpdate) {
                // A zoom of exactly 0 is not forwarded to the floor selector.
                if (zoom != 0.0F) {
                    FloorSelectorController floorSelectorController = controller.getFloorSelectorController();
                    floorSelectorController.onZoomChanged(zoom);
                }
            }

            if (stateUpdate) {
                if (QuadaRix.getInstance().getVenueCollection() != null) {
                    this.findVenueAtCameraTarget(controller.getVenueListener());
                }
            }

            if (renderUpdate) {
                this.updateIfReady();
            }
        }
    }

    /**
     * If reading the visible region throws IllegalStateException, the bounds stay null and the
     * listener receives a null venue. A camera target of exactly (0, 0) makes the method return
     * without calling the listener.
     */
    void findVenueAtCameraTarget(OnVenueFoundAtCameraTargetListener listener) {
        MPIMapProvider mapInstance = ((MapControlContext) parent).getMapState().getPositionHelper().getMapProvider();


        MPLatLngBounds visibleRegionBounds = null;
        try {
            visibleRegionBounds = mapInstance.getCameraOperator()
                    .getProjection()
                    .getVisibleRegion()
                    .latLngBounds;
        } catch (IllegalStateException ex) {
            if (MPDebugLog.isDeveloperMode())
                MPDebugLog.LogE(TAG, "IllegalStateException caught: " + ex.getMessage());
        }

        MPLatLng cameraTargetPosition = mapInstance.getCameraOperator().getCameraPosition().getTarget();
        if (cameraTargetPosition.getLat() != 0 || cameraTargetPosition.getLng() != 0) {
            MPVenue foundVenue = null;

            MPVenueCollection mpVenueCollection = QuadaRix.getInstance().getVenueCollection();
            if (mpVenueCollection != null && visibleRegionBounds != null) {
                List<MPVenue> venues = mpVenueCollection.getVenuesInBounds(visibleRegionBounds);
                if (venues != null && !venues.isEmpty()) {
                    // Among the venues inside the visible bounds, the one closest to the camera
                    // target is picked.
                    foundVenue = MPVenueCollection.getVenueClosestToCameraTarget(cameraTargetPosition, venues);
                }
            }

            listener.onVenueFoundAtCameraTargetListener(foundVenue);
        }
    }

    /**
     * Setting the current value again does nothing. Switching to 4 while an update was deferred
     * runs it now, while still holding stateLock.
     */
    void setState(int state) {
        synchronized (stateLock) {
            if (state != this.state) {
                this.state = state;

                if (this.state == 4 && this.resumeOnIdle) {
                    this.updateIfReady();
                    this.resumeOnIdle = false;
                }
            }
        }
    }

    /**
     * Runs on the UI thread when the load loop times out. With no map provider it clears the
     * in-flight flag at once so the loop is not stuck; otherwise the posted task clears it on
     * completion.
     */
    private void startRendererTask(WeakReference<DisplayRuleRegistry> displayRulesRef) {
        if (((MapControlContext) parent).mapControl.getMapProvider() == null) {
            releaseLoadLock();
            return;
        }
        MPMapRendererConfig.Builder builder = new MPMapRendererConfig.Builder()
                .setProjection(((MapControlContext) parent).mapControl.getMapProvider().getCameraOperator().getProjection())
                .setSelectionDisplayRule(displayRulesRef.get().getSolutionRule(MPSolutionDisplayRule.SELECTION_HIGHLIGHT));
        MPSolution collisionSolution = QuadaRix.getSolution();
        builder = builder.setCollisionHandling(collisionSolution == null ? SolutionDefaults.COLLISION_HANDLING : collisionSolution.getConfig().getCollisionHandling());
        MPSolution clusteringSolution = QuadaRix.getSolution();
        builder = builder.setClusteringEnabled(clusteringSolution == null ? false : clusteringSolution.getConfig().resolveEnableClustering().booleanValue());
        MPSolution wallSolution = QuadaRix.getSolution();
        builder = builder.setWallOpacity(wallSolution == null ? 1.0 : (double) wallSolution.getConfig().getSettings3D().getWallOpacity().floatValue());
        MPSolution extrusionSolution = QuadaRix.getSolution();
        MPMapRendererConfig config = builder
                .setExtrusionOpacity(extrusionSolution == null ? 1.0 : (double) extrusionSolution.getConfig().getSettings3D().getExtrusionOpacity().floatValue())
                .build();
        ThreadManager.postRender(new ViewModelUpdateTask(config, this, () -> this.releaseLoadLock(), parent, QuadaRix.getInstance().getDisplayRulesRef()));
    }

    void setContainer(View container) {
        this.container = container;
    }

    /**
     * Inflates the watermark once, aligning the image to the end edge in left-to-right layouts and
     * the start edge in right-to-left ones. It records the base margins and adds the view only if
     * a container is set. Every call then sets each margin to base plus padding: a base start of
     * 16 with padding 40 gives 56, and a later padding of 0 gives 16 again.
     */
    private void applyWatermarkMargins(Context context) {
        ViewGroup.MarginLayoutParams lp;
        if (this.watermarkContainer == null) {
            this.watermarkContainer = LayoutInflater.from(context).inflate(R.layout.misdk_control_watermark, null, false);
            this.watermarkImage = this.watermarkContainer.findViewById(R.id.mp_watermark);

            int layoutDirection = context.getResources().getConfiguration().getLayoutDirection();
            switch (layoutDirection) {
                case View.LAYOUT_DIRECTION_LTR:
                    this.watermarkImage.setScaleType(ImageView.ScaleType.FIT_END);
                    break;
                case View.LAYOUT_DIRECTION_RTL:
                    this.watermarkImage.setScaleType(ImageView.ScaleType.FIT_START);
                    break;
            }

            lp = (ViewGroup.MarginLayoutParams) this.watermarkImage.getLayoutParams();
            this.watermarkStartMargin = lp.getMarginStart();
            this.watermarkTopMargin = lp.topMargin;
            this.watermarkEndMargin = lp.getMarginEnd();
            this.watermarkBottomMargin = lp.bottomMargin;

            ViewGroup container = (ViewGroup) this.container;
            if (container != null) {
                container.addView(this.watermarkContainer);
            }
        } else {
            lp = (ViewGroup.MarginLayoutParams) this.watermarkImage.getLayoutParams();
        }

        MapPaddingEvent padding = ((MapControlContext) parent).getPadding().getPadding();
        lp.setMarginStart(this.watermarkStartMargin + padding.getStart());
        lp.topMargin = this.watermarkTopMargin + padding.getTop();
        lp.setMarginEnd(this.watermarkEndMargin + padding.getEnd());
        lp.bottomMargin = this.watermarkBottomMargin + padding.getBottom();
        this.watermarkImage.setLayoutParams(lp);
    }

    /**
     * Any state outside 0 to 3 counts as loaded, which is 4 to 7 among the values set here.
     */
    boolean isLoadedState() {
        int state = getState();
        return state != 0 && state != 1 && state != 2 && state != 3;
    }

    /**
     * Runs the filter query asynchronously; null locations from the query report failure to the
     * listener when one is given.
     */
    void setFilter(MPFilter mpFilter, final boolean animate, final boolean useGivenFilter, final int durationMs, final boolean inScript, final MPSuccessListener successListener, final boolean isRestoring) {
        QuadaRix.getLocationsAsync(null, mpFilter, (locations, error) -> {
            if (locations != null) {
                applyFilteredLocations(locations, animate, useGivenFilter, durationMs, successListener, isRestoring);
            } else {
                if (successListener != null) {
                    successListener.onFailure();
                }
            }
        });
    }

    /**
     * Each check that fails reports failure when a listener is given and returns false. On success
     * the camera fit goes to the UI thread, and a new thread delivers the result set, which
     * reaches onFilterApplied through setLocations.
     */
    boolean applyFilteredLocations(List<MPLocation> matching, boolean animate, boolean useGivenFilter, int durationMs, MPSuccessListener successListener, boolean isRestoring) {
        Activity activity = ((MapControlContext) parent).mapControl.getActivity();
        CameraTargetState cameraTarget = ((MapControlContext) parent).getMapState();

        if (activity == null) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogE(TAG, "setFilter() - Context is null");
            }
            if (successListener != null) {
                successListener.onFailure();
            }
            return false;
        }

        if (cameraTarget.getPositionHelper().getMapProvider() == null) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogE(TAG, "setFilter() - Map is null");
            }
            if (successListener != null) {
                successListener.onFailure();
            }
            return false;
        }

        // Only negative durations are rejected; 0 is allowed.
        if (!SdkChecks.checkArgument(durationMs >= 0, "durationMs can't be negative")) {
            if (successListener != null) {
                successListener.onFailure();
            }
            return false;
        }

        // Walks backwards so removing an entry does not shift the ones not yet checked: [a, null,
        // b] becomes [a, b]. The caller's list is changed in place.
        int index = matching.size();
        while (--index >= 0) {
            if (matching.get(index) == null) {
                matching.remove(index);
            }
        }
        this.fitToResults = useGivenFilter;
        this.setState(4);
        // A previous result thread that is still running is interrupted before the new one starts.
        if (filterThread != null && filterThread.isAlive()) {
            filterThread.interrupt();
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogW(TAG, "setFilter() - Interrupted");
            }
        }

        ThreadManager.postUi(() -> fitCameraToLocations(cameraTarget, matching, animate, durationMs, isRestoring, successListener));

        this.filterThread = ThreadManager.newThread(() -> onFilterResultSet(matching));
        this.filterThread.start();
        return true;
    }

    /**
     * Moves the camera only when a map provider exists, the list is non-empty and animate is true;
     * success is reported whenever a listener is given, even if the camera did not move. When
     * restoring it fits the bounds of all results with 0 padding, otherwise it animates to their
     * center. A duration of 0 uses the operator's default duration.
     */
    private static void fitCameraToLocations(CameraTargetState cameraTarget, List<MPLocation> matching, boolean animate, int durationMs, boolean isRestoring, MPSuccessListener successListener) {
        if (cameraTarget.getPositionHelper().getMapProvider() != null && !matching.isEmpty() && animate) {
            MPLatLngBounds.Builder boundsBuilder = new MPLatLngBounds.Builder();
            for (MPLocation mpLocation : matching) {
                boundsBuilder.include(mpLocation.getPoint().getLatLng());
            }

            MPIMapProvider map = cameraTarget.getPositionHelper().getMapProvider();
            MPLatLngBounds bound = boundsBuilder.build();

            if (isRestoring) {
                if (animate) {
                    boolean useDefaultDuration = durationMs == 0;
                    if (useDefaultDuration) {
                        map.getCameraOperator().animateCamera(bound, 0);
                    } else if (useDefaultDuration) {
                        map.getCameraOperator().animateCamera(bound, 0, null);
                    } else {
                        map.getCameraOperator().animateCamera(bound, durationMs, 0, null);
                    }
                } else {
                    map.getCameraOperator().moveCamera(bound, 0);
                }
            } else {
                if (animate) {
                    boolean useDefaultDuration = durationMs == 0;
                    if (useDefaultDuration) {
                        map.getCameraOperator().animateCamera(bound.getCenter());
                    } else if (useDefaultDuration) {
                        map.getCameraOperator().animateCamera(bound.getCenter(), null);
                    } else {
                        map.getCameraOperator().animateCamera(bound.getCenter(), durationMs, null);
                    }
                } else {
                    map.getCameraOperator().moveCamera(bound, 0);
                }
            }
        }
        if (successListener != null) {
            successListener.onSuccess();
        }
    }


    /**
     * @param matching the filter result set
     */
    private void onFilterResultSet(List<MPLocation> matching) {
        // Runs on filterThread.
        setLocations(matching);
    }

    /**
     * The selection survives only when a location is selected, fitToResults is set, there is
     * exactly one result and it has the same index as the selection; in all other cases the
     * selection is cleared. The state then goes to 6, so later location events are deferred
     * through resumeOnIdle.
     */
    private void onFilterApplied(List<MPLocation> newLocations, CameraTargetState cameraTarget) {
        int newSize = newLocations.size();
        MPLocation current = cameraTarget.getSelectedLocation();
        boolean needSync = !(current != null && this.fitToResults && newSize == 1) || cameraTarget.getSelectedLocation().getIndex() != newLocations.get(0).getIndex();
        if (needSync) {
            controller.clearSelection();
        }

        this.setState(6);
        this.updateIfReady();
    }
}

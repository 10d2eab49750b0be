/*
 * Acts as the SDK's lazily created singleton. It holds the API key, data loaders, location
 * service, display rules and listener lists, and an integer state records how far loading has got.
 * load() tears down any earlier instance and validates the key through the gateway when online;
 * setApiKeyAndInit() then resolves the gateway and loads the solution, reaching state 4. A
 * synchronization sets state 6, runs nine loaders behind a CountDownLatch, retries failures, loads
 * locations and display rules, and ends in state 7, which fires the ready listeners. State changes
 * go through setStateInternal under STATE_LOCK, and listener lists use the instance monitor.
 */
package com.quadarix.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.errors.MIErrorEnum;
import com.quadarix.core.errors.QuadaRixException;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPMapStyle;
import com.quadarix.livedata.LiveDataManager;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The starter class to use in order to instantiate QuadaRix.
 */
public final class QuadaRix {
    static {
        // Runs once, when the class is first initialized, so the native library is loaded before
        // any QuadaRix method can execute.
        NativeLibLoader.loadNativeLibrary();
    }

    public interface OnAPIKeyErrorListener {
        void onAPIKeyError();
    }

    /**
     * Shown by the developer-mode assertion in getAPIKey when the stored key is empty.
     */
    static final String API_KEY_NOT_SET_ERROR = "QuadaRix" + " Error: QuadaRix API Key hasn't been set!";     //Error messages

    /**
     * Written only by setAuthToken, which keeps the previous value when given an empty string.
     * That method calls isEmpty on its argument directly, so the token passed to it must not be
     * null.
     */
    static String authToken;      // Can hold a custom auth header/token for quadaRix services calls

    /**
     * Held by setStateInternal for the whole read-compare-write of state, including the listener
     * notifications it triggers. Readers elsewhere read the volatile field without taking this
     * lock.
     */
    private static final Object STATE_LOCK = new Object();           // Lock for 'this.state'

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     * destroy and onApplicationTerminate set it to null, so the next getInstance call builds a
     * fresh instance while the static fields keep their values.
     */
    @SuppressLint("StaticFieldLeak")
    static volatile QuadaRix instance = null;       //The QuadaRix instance

    /**
     * Holds the listener created by the latest setLocationSourcesNow call that had to wait. Each
     * such listener writes itself back into this slot just before onStateChangedOnce removes it,
     * so the right listener is removed even if another request replaced the reference meanwhile.
     */
    static StateChangeListener pendingSourcesListener;                // One-shot state change listener used when setting location sources

    /**
     * Collects the errors reported by loaders during one synchronization. startDataSync replaces
     * it with a new list, and finishSync starts retryFailedSync whenever it is not empty.
     * retryFailedSync, clearCachedData and onApplicationTerminate clear it.
     */
    static List<MIError> syncErrors = new ArrayList<>();

    /**
     * A load() requested while a destroy() was still running; destroy() takes it, clears the slot
     * and runs it as its last step.
     */
    private static Runnable pendingLoad = null;

    /**
     * True only while a destroy() call is in progress. load() checks it right after its own
     * destroy() call and defers itself through pendingLoad when it is set.
     */
    private static boolean destroying = false;

    /**
     * Weak reference to the Application context given to load(). It is assigned in
     * setApiKeyAndInit, and every loader is constructed with this same reference.
     */
    private WeakReference<Context> contextRef;

    /**
     * Created with the instance and set to null by onApplicationTerminate. getLocationsAsync and
     * attachSources create a new one when it is null.
     */
    private LocationManager locationService = new LocationManager();

    /**
     * Bound in the constructor to this instance's onStateChangedInternal.
     * synchronizeContentInternal registers it while initialization is still running, so that a
     * later move to state 4 continues the queued synchronization.
     */
    private StateChangeListener pendingStateListener;

    private List<OnSyncDataReadyListener> syncListeners;

    private List<LocationsStatusListener> statusListeners;

    private List<MPLocationSourceOnStatusChangedListener> locationSourceListeners;

    private List<OnPositionUpdateListener> positionListeners;

    /**
     * Guarded by the instance monitor in addStateListener, clearStateListeners and the removal
     * paths, and set back to null whenever it becomes empty. notifyStateChanged iterates over a
     * copy, so listeners may remove themselves while being notified.
     */
    List<StateChangeListener> stateListeners;

    /**
     * Maps the API key from resolveCurrentDataKeyNoLang, which carries no language suffix, to the
     * data set loaded for it. setApiKeyAndInit creates a new map, and notifyDataSetResult fills
     * it.
     */
    private HashMap<String, MPDataSet> dataSets;

    /**
     * The default query built in setApiKeyAndInit, which getLocationsInRect combines with its
     * rectangle filter.
     */
    MPQuery query;

    /**
     * At most ten MapControl instances; the list is null rather than empty once the last one is
     * unregistered, so a non-null list always has a first element.
     */
    private List<MapControl> mapControls;

    private MPPositionProvider positionProvider;

    private DisplayRuleRegistry displayRules;

    /**
     * Each loader field below is created on first use by its loadX method, with the API key (and
     * for most of them the language) current at that moment. Getters read the loader's memory
     * cache, clearServices empties it, and onApplicationTerminate terminates the loader.
     */
    private LocationFetcher<MPBuildingCollection> buildingLoader;

    private LocationFetcher<MPCategoryCollection> categoryLoader;

    private LocationFetcher<MPUserRoleCollection> userRoleLoader;

    private LocationFetcher<MPVenueCollection> venueLoader;

    private LocationFetcher<MPSolution> solutionLoader;

    private LocationFetcher<MPAppConfig> appConfigLoader;

    private LocationFetcher<GraphSet> graphLoader;

    private LocationFetcher<DerivedGeometryIndex> dataLoader;

    private LocationFetcher<RouteObstacleFinder> routeLoader;

    private LocationFetcher<MPDataSet> dataSetLoader;


    /**
     * Built once per instance by attachSources; it forwards location updates, deletions and source
     * status changes to statusListeners and locationSourceListeners.
     */
    MPLocationsObserver locationsObserver;

    /**
     * The callback from the most recent attachSources call. The observer reads this field when it
     * dispatches a status change, not when it was built, so a newer call redirects results from
     * older pending status events.
     */
    private volatile OnResultReadyListener sourcesCallback;

    /**
     * Assigned on the IO thread by initDataSetAndVersion. syncDataSetCache reports an error
     * instead of syncing while it is still null.
     */
    MPDataSetCache dataSetCache;

    /**
     * Set once a data synchronization has been started, either by continueSynchronizeContentDone
     * or by onCacheReady. onCacheReady starts a sync only while it is false, so a cache-ready
     * event cannot start a second automatic sync.
     */
    private boolean contentSynchronized;

    private ComponentCallbacksListener componentCallbacks;

    /**
     * Created from the context in setApiKeyAndInit; this class does not read it afterwards.
     */
    DisplayScale appLifecycle;

    private MPImageProvider imageProvider;

    /**
     * Bit flags for this instance: 1 and 2 record which kinds of location source are set, 128 a
     * position provider, and 512 termination. continueSynchronizeContent clears 64.
     */
    private final DeviceStorage stateFlags = new DeviceStorage();

    /**
     * A synchronized list, but add, remove and notifyQuadaRixReady also lock it explicitly, so the
     * indexed loop in notifyQuadaRixReady cannot overlap with add or remove calls made from other
     * threads.
     */
    private static final List<OnQuadaRixReadyListener> readyListeners = Collections.synchronizedList(new ArrayList<>());

    /**
     * Single slot for a deferred applyUserRoles retry. setStateInternal calls it and clears it on
     * reaching state 7, before the general ready listeners are notified.
     */
    private static OnQuadaRixReadyListener pendingReadyListener;

    /**
     * Set by synchronizeContentInternal when a sync is requested while a language change is
     * pending. onLanguageChanged calls it once the caches have been reset, and onSyncDone then
     * reruns the sync and clears it.
     */
    OnResultReadyListener syncCallback = null;

    /**
     * Listener from a synchronizeContent call made in state 2 or 3; onStateChangedInternal hands
     * it to continueSynchronizeContent when state 4 is reached.
     */
    OnSyncDataReadyListener syncReadyListener;

    /**
     * Notified once, on the main thread, by finishSync and then cleared by
     * notifySyncReadyAndClear.
     */
    OnSyncDataReadyListener locationsReadyListener;

    /**
     * Set by markDataSetLoaded whether or not the data set load failed. Until then, getDataSet
     * logs a developer-mode warning but still looks the key up.
     */
    private boolean dataSetLoaded;

    private final ReentrantLock syncLock = new ReentrantLock(true);

    /**
     * Registered with LanguageManager in continueAfterSolution; it only raises syncPending ahead
     * of a language switch.
     */
    private final PreLanguageChangeListener preLanguageChangeListener;

    /**
     * Stored lowercased with Locale.ROOT. Being static, it survives onApplicationTerminate, and
     * setApiKeyAndInit compares each new key against it to tell a repeat load from a key change.
     */
    private static String currentApiKey;     // Current API key

    /**
     * True from the pre-language-change event until onLanguageChanged has reset the caches. While
     * it is set, a non-countdown synchronizeContentInternal call is parked in syncCallback instead
     * of running.
     */
    boolean syncPending = false;

    /**
     * The integer states are -1 (failed with this key), 0 (not initialized), 1 and 2 (set during
     * setApiKeyAndInit), 3 (sync queued during init), 4 (initialized, ready for sync), 5 (user
     * roles being applied), 6 (synchronizing) and 7 (ready).
     */
    private volatile int state;

    private final LanguageChangeListener languageChangeListener;



    //Constructor
    private QuadaRix() {
        // The listeners are stored in final fields so that the same object identities can be
        // registered and later removed.
        this.preLanguageChangeListener = this::onPreLanguageChanged;
        state = 0;

        languageChangeListener = (newLang, prevLang) -> onLanguageChanged(newLang, prevLang);

        pendingStateListener = (newState, prevState) -> onStateChangedInternal(newState, prevState);
    }

    /**
     * Each warn helper below only logs in developer mode. It is passed as the callback to
     * SdkChecks.ensureInitializedOrCallback by the public check of the same name.
     */
    private static void warnNotInitializedOffline() {
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogW("QuadaRix", "checkOfflineDataAvailability: QuadaRix not initialized");
        }
    }

    /**
     * Runs on the IO thread, posted by continueSynchronizeContent. It starts the data sync and
     * then sets contentSynchronized, so a later cache-ready event in onCacheReady does not start a
     * second sync.
     */
    private void continueSynchronizeContentDone() {
        startDataSync(null);
        contentSynchronized = true;

        if (MPDebugLog.isDeveloperMode()) MPDebugLog.LogI("QuadaRix", "continueSynchronizeContent() done");
    }

    private static void warnSynchronizeNotCalled() {
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogW("QuadaRix", "hasSynchronizeContentBeenCalled: QuadaRix not initialized");
        }
    }

    /**
     * Posted to the location thread by postSolutionLoaded. It returns silently when there is no
     * solution in memory or the solution has no types, so the location service keeps its previous
     * POI types.
     */
    private void applyLocationSourceTypes() {
        if (locationService != null) {
            //Apply the solution types on the location service
            if (getSolutionInternal() == null) { return; }
            // getSolutionInternal is called again on each line, so a termination between the calls
            // makes the later call return null.
            if (getSolutionInternal().getTypes() == null) { return; }
            locationService.updatePoiTypes(getSolutionInternal().getTypes());
        }
    }

    private static void warnApiKeyNotValid() {
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogW("QuadaRix", "isAPIKeyValid: QuadaRix not initialized");
        }
    }

    private static void warnNotInitialized() {
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogW("QuadaRix", "isInitialized: QuadaRix not initialized");
        }
    }

    private static void warnDownloadNotAllowed() {
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogW("QuadaRix", "isAllowedToDownloadData: QuadaRix not initialized");
        }
    }

    private static void warnOnlineCheck() {
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogW("QuadaRix", "isOnline: QuadaRix not initialized");
        }
    }

    private static void warnNotReady() {
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogW("QuadaRix", "isReady: QuadaRix not initialized");
        }
    }

    private static void warnSynchronizing() {
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogW("QuadaRix", "isSynchronizingContent: QuadaRix not initialized");
        }
    }

    /**
     * Posted to the main thread by finishSync; the listener is dropped afterwards, so it fires
     * once per assignment.
     */
    private void notifySyncReadyAndClear() {
        locationsReadyListener.onSyncReady(null);
        locationsReadyListener = null;
    }

    private static void warnPositionProviderNotInit() {
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogW("QuadaRix", "setPositionProvider: QuadaRix not initialized");
        }
    }

    /**
     * Returns the bare API key, for example "abc", which keys the dataSets map.
     * resolveCurrentDataKey appends a language instead. Outside developer mode a missing key is
     * returned as is rather than raising an error.
     */
    private String resolveCurrentDataKeyNoLang() {
        if (TextUtils.isEmpty(currentApiKey)) {
            if (MPDebugLog.isDeveloperMode()) {
                throw new IllegalStateException("iResolveCurrentDataKeyNoLang(): The API Key hasn't been set yet!");
            }
        }
        return currentApiKey;
    }

    private void onPreLanguageChanged(String newLanguage, String prevLanguage) {
        // Only the flag changes here; the cache reset and any parked sync happen in
        // onLanguageChanged.
        syncPending = true;
    }

    /**
     * Post-change handler. A language event is logged only when a previous language existed and
     * differs. Caches are reset only when prevLang is not null, so the first language assignment
     * after startup reloads nothing.
     */
    private void onLanguageChanged(String newLang, String prevLang) {
        if (prevLang != null && !prevLang.equals(newLang)) {
            LogEvent entry = LogEvent.create(LogDomain.CONFIGURATION, Event.LANGUAGE_CHANGED).addParameter("language", newLang);
            LogManager.getInstance(contextRef).addEntry(entry);
        }

        // The loop only writes developer-mode log lines for each registered map control; it
        // changes no state.
        if (mapControls != null) {
            int index = mapControls.size();
            while (--index >= 0) {
                if (mapControls.get(index) != null && MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogI("MapControl", "onQuadaRixLanguageChanged() - " + prevLang + " -> " + newLang);
                }
            }
        }

        if (prevLang != null) {
            if (locationService != null) {
                // The location cache is dropped first, so no location in the old language remains
                // visible while the loaders below are pointed at the new one.
                locationService.clearCache();
            }
            // Each loader is given getLanguage() as read at this point. dataLoader and
            // dataSetLoader are not touched, as they are constructed without a language.
            if (solutionLoader != null) {
                solutionLoader.writeCache(getLanguage());
            }
            if (appConfigLoader != null) {
                appConfigLoader.writeCache(getLanguage());
            }
            if (venueLoader != null) {
                venueLoader.writeCache(getLanguage());
            }
            if (buildingLoader != null) {
                buildingLoader.writeCache(getLanguage());
            }
            if (categoryLoader != null) {
                categoryLoader.writeCache(getLanguage());
            }
            if (graphLoader != null) {
                graphLoader.writeCache(getLanguage());
            }
            if (routeLoader != null) {
                routeLoader.writeCache(getLanguage());
            }
            if (userRoleLoader != null) {
                userRoleLoader.writeCache(getLanguage());
            }

            // Only a QuadaRix location source is asked to refresh; other source types keep their
            // data.
            if (locationService != null) {
                MPLocationSource source = locationService.getLiveSource();
                if (source instanceof MPQuadaRixLocationSource) {
                    ((MPQuadaRixLocationSource) source).refreshIfChanged();
                }
            }

            // clearServices drops in-memory copies, so the next synchronization reloads the data
            // instead of serving old-language objects.
            clearServices();
            // Cleared before the parked callback runs, so the sync that onSyncDone reruns is not
            // parked again.
            syncPending = false;

            // Copied to a local because onSyncDone, reached through this callback, sets the field
            // back to null.
            OnResultReadyListener callback = syncCallback;
            if (callback != null) {
                callback.onResultReady(null);
            }
        }
    }

    /**
     * Adds a MPDisplayRule for a given MPLocation object.
     *
     * @param location       The location object
     * @param locationRule   The MPDisplayRule specifying how this location will be displayed
     *
     * @return Whether the new rule was set or not
     */
    public static boolean addDisplayRuleForLocation(MPLocation location, MPDisplayRule locationRule) {
        // Returns false before finishLoading has created the registry and after
        // onApplicationTerminate has set it to null, because the rule has nowhere to be stored.
        if (!SdkChecks.requireInitialized())
            return false;

        if (getInstance().displayRules == null)
            return false;

        getInstance().displayRules.setLocationRule(location, locationRule);
        return true;
    }

    /**
     * Adds a listener to handle the event when a location source changes its status.
     * Note: This listener is stored as a strong reference. To avoid memory leaks it is recommended to ensure all strong references are cleared appropriately
     *
     * @param listener - The listener
     */
    public static void addLocationSourceOnStatusChangedListener(final MPLocationSourceOnStatusChangedListener listener) {
        // A null listener is ignored, and remove-then-add keeps a single entry per listener and
        // moves a re-added one to the end of the list.
        if (listener == null) {
            return;
        }

        if (!SdkChecks.requireInitialized())
            return;

        QuadaRix mi = getInstance();
        if (mi.locationSourceListeners == null) {
            mi.locationSourceListeners = new ArrayList<>(2);
        }

        mi.locationSourceListeners.remove(listener);
        mi.locationSourceListeners.add(listener);
    }

    /**
     * Adds one or more locations sources to existing location sources.
     *
     * @param locationSources The list of location sources to add
     * @param callback        called with the result when the data has been loaded
     */
    public static void addLocationSources(List<MPLocationSource> locationSources, OnResultReadyListener callback) {
        // Without an initialized SDK the callback is told immediately and no source changes are
        // attempted.
        if (!SdkChecks.requireInitialized()) {
            if (callback != null) {
                callback.onResultReady(new MIError(MIErrorEnum.SDK_NOT_INITIALIZED));
            }
            return;
        }

        // locationSources must not be null, since isEmpty is called on it directly.
        if (locationSources.isEmpty()) {
            if (callback != null) {
                callback.onResultReady(new MIError(MIErrorEnum.UNKNOWN_ERROR, "NO SOURCES GIVEN"));
            }
            return;
        }

        List<MPLocationSource> existingSources = getInstance().locationService.getSources();

        // Merge into a set of unique sources
        Set<MPLocationSource> uniqueSources = new HashSet<>(existingSources);
        uniqueSources.addAll(locationSources);
        List<MPLocationSource> sources = new ArrayList<>(uniqueSources);

        if (sources.size() == existingSources.size()) {
            if (callback != null) {
                callback.onResultReady(new MIError(MIErrorEnum.UNKNOWN_ERROR, "NO SOURCES CHANGED"));
            }
            return;
        }

        setLocationSourcesNow(sources, callback);
    }

    /**
     * Add a listener to be notified when the QuadaRix instance has finished initialization.
     *
     * @param listener the listener to add
     */
    public static void addOnQuadaRixReadyListener(OnQuadaRixReadyListener listener) {
        // Remove-then-add under the list lock means a listener registered twice is still notified
        // once per event.
        synchronized (readyListeners) {
            readyListeners.remove(listener);
            readyListeners.add(listener);
        }
    }

    /**
     * Applies user roles for current QuadaRix key
     * Overrides and replaces any other active roles in the current session
     *
     * @param userRoles list of user roles to apply
     */
    public static void applyUserRoles(List<MPUserRole> userRoles) {
        // The roles are applied only while online; offline the call logs an error and returns
        // before storing anything.
        if (!isOnline()) {
            MPDebugLog.LogE("QuadaRix", "applyUserRoles is not available offline.");
            return;
        }

        // Stored before any state checks, so later role reads see the new roles even when the call
        // below throws.
        AppliedUserRoles.getInstance().setRoles(userRoles);

        // The first branch covers every state other than 5 and 6, and only state 7 is accepted
        // there. The else branch covers state 5 or 6, a role application or a synchronization that
        // is already running.
        if (!isSynchronizingContent() && getInstance().state != 5) {
            if (getInstance().state != 7) {
                throw new QuadaRixException("QuadaRix is not ready yet. " +
                        "Use the onReadyListener on the QuadaRix to see and apply the user roles");
            }

            // Moves to state 5 without notifying state listeners; one of the async tasks below
            // returns the state to 7, which fires the ready listeners.
            getInstance().setStateInternal(5, null, false);

            // When the live source is not yet AVAILABLE, ensureReadyAfterLocations also tries to
            // return to state 7. It does so unless a QuadaRix source reports that it started a
            // refresh.
            if (getQuadaRixLocationSource() != null && getQuadaRixLocationSource().getStatus() != MPLocationSourceStatus.AVAILABLE) {
                ThreadManager.executeAsync( () -> QuadaRix.ensureReadyAfterLocations(userRoles));
            }

            ThreadManager.executeAsync( () -> QuadaRix.deselectAndCheckSource(userRoles));
        }
        else if (hasSynchronizeContentBeenCalled()) {
            // Replaces any earlier deferred retry, so only the latest roles are reapplied when
            // state 7 is next reached.
            pendingReadyListener = e -> reapplyUserRoles(userRoles, e);
        }
    }

    /**
     * Removes a previously added listener
     *
     * @param listener the listener to remove
     */
    public static void removeOnQuadaRixReadyListener(OnQuadaRixReadyListener listener) {
        synchronized (readyListeners) {
            readyListeners.remove(listener);
        }
    }

    /**
     * Determines if cached data is available for all the data loaders.
     *
     * @return {@code true} if cached data is available, {@code false} otherwise.
     */
    public static boolean checkOfflineDataAvailability() {
        // Returns true only when each of the nine loaders exists and has a cached file. The
        // loaders are created by the first synchronization, so before one has run the answer is
        // false. dataSetLoader is not checked.
        if (!SdkChecks.ensureInitializedOrCallback(() -> warnNotInitializedOffline())) {
            return false;
        }

        boolean offlineDataAvailable = false;

        QuadaRix mi = getInstance();

        if (mi.solutionLoader != null && mi.solutionLoader.hasCachedFile()) {
            if (mi.appConfigLoader != null && mi.appConfigLoader.hasCachedFile()) {
                if (mi.categoryLoader != null && mi.categoryLoader.hasCachedFile()) {
                    if (mi.venueLoader != null && mi.venueLoader.hasCachedFile()) {
                        if (mi.buildingLoader != null && mi.buildingLoader.hasCachedFile()) {
                            if (mi.userRoleLoader != null && mi.userRoleLoader.hasCachedFile()) {
                                if (mi.graphLoader != null && mi.graphLoader.hasCachedFile()) {
                                    if (mi.routeLoader != null && mi.routeLoader.hasCachedFile()) {
                                        if (mi.dataLoader != null && mi.dataLoader.hasCachedFile()) {
                                            offlineDataAvailable = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return offlineDataAvailable;
    }

    // Returns the stored context, or null if QuadaRix isn't initialized
    static Context iGetContext() {
        // Returns null both when the SDK is not initialized and when the weakly referenced context
        // has been collected.
        if (!SdkChecks.requireInitialized()) return null;

        return getInstance().contextRef != null ? getInstance().contextRef.get() : null;
    }

    /**
     * Cleans up resources used by the SDK
     */
    public static void destroy() {
        // When the state is above 0 the full termination runs. Otherwise only the first map
        // control is destroyed and the instance reference dropped. Static fields such as
        // currentApiKey, authToken and readyListeners are left as they are.
        destroying = true;

        if (instance != null && isInitializedState()) {
            instance.onApplicationTerminate();
        }
        else if (instance != null) {
            MapControl mapControl = getInstance().getFirstMapControl();

            if (mapControl != null) {
                mapControl.onDestroy();
            }

            instance = null;
        }

        // Reset before running pendingLoad, so the deferred load() does not see a destroy in
        // progress and park itself again.
        destroying = false;

        Runnable runnable = pendingLoad;
        pendingLoad = null;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Disable / enable logging of QuadaRix events.
     * @param disabled Set to true, to disable the event logging.
     */
    public static void disableEventLogging(boolean disabled) {
        // Replaces the logging configuration with a fresh one that only carries the enabled flag.
        // getInstance() creates an empty instance when none exists, and in that case contextRef is
        // null.
        LoggingConfig config = new LoggingConfig();
        config.setLoggingEnabled(!disabled);
        LogManager.getInstance(getInstance().contextRef).setConfig(config);
    }

    /**
     * Each Latched and Retried handler in this file forwards to onLoaderLatched, which records a
     * failure and counts the shared latch down.
     */
    private void onVenuesRetried(CountDownLatch latch, MIError error) {
        onLoaderLatched(latch, error, syncErrors);
    }

    /**
     * Returns the current API key
     *
     * @return The current API key
     */
    public static String getAPIKey() {
        // Read once into a local so the check and the return see the same value.
        String key = currentApiKey;

        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.Assert(!TextUtils.isEmpty(key), API_KEY_NOT_SET_ERROR);
        }

        // Callers get "" rather than null, which keeps string concatenation in
        // resolveCurrentDataKey from producing "null".
        if (key == null || TextUtils.isEmpty(key)) {
            return "";
        }

        return key;
    }

    /**
     * Returns the MPAppConfig object.
     * @return Returns MPAppConfig object containing the specific app object
     */
    public static MPAppConfig getAppConfig() {
        if (!SdkChecks.requireInitialized()) return null;

        MPAppConfig appConfig = null;
        QuadaRix mi = getInstance();

        // Returns null while terminating or before loadAppConfig has created the loader, even if a
        // cached file exists.
        if (!mi.isTerminating() && mi.appConfigLoader != null) {
            appConfig =  mi.appConfigLoader.getMemoryCached();
        }
        return appConfig;
    }

    /**
     * Returns the list of user roles that are currently applied to the current QuadaRix instance
     *
     * @return The list of applied user roles
     */
    public static List<MPUserRole> getAppliedUserRoles() {
        return AppliedUserRoles.getInstance().getRoles();
    }

    /**
     * Get the authentication token
     */
    public static String getAuthToken() {
        return authToken;
    }

    /**
     * Retrieves the authentication details for the QuadaRix gateway.
     *
     * @param host     - The host to resolve
     * @param callback - Callback to receive the authentication information
     */
    public static void getAuthenticationDetails(String host, OnAuthDetailsReadyListener callback) {
        // The gateway is resolved for the given host, and the callback receives the gateway's auth
        // details, or null when resolution reported an error.
        ScopingQueue.resolveGateway(host, serverError ->
                deliverAuthDetails(callback, serverError)
        );
    }

    /**
     * Returns a list of all available languages.
     * You can set the language via {@link #setLanguage(String)}.
     *
     * @return A list of languages
     */
    public static List<String> getAvailableLanguages() {
        return LanguageManager.getInstance().getAvailableLanguages();
    }

    /**
     * Returns the MPBuildingCollection object.
     * @return Returns a collection of MPBuilding object
     */
    public static MPBuildingCollection getBuildings() {
        if (!SdkChecks.requireInitialized()) return null;

        return getInstance().getBuildingCollection();
    }

    /**
     * Returns the MPCategoryCollection object.
     * @return Returns a collection of MPCategory objects
     */
    public static MPCategoryCollection getCategories() {
        if (!SdkChecks.requireInitialized()) return null;

        MPCategoryCollection categoryCollection = null;
        QuadaRix mi = getInstance();

        if (!mi.isTerminating() && mi.categoryLoader != null) {
            categoryCollection = mi.categoryLoader.getMemoryCached();
        }
        return categoryCollection;
    }

    /**
     * Returns the MPDataSet belonging to the current API key.
     *
     * @return A MPDataSet object
     */
    public static MPDataSet getDataSet() {
        if (!SdkChecks.requireInitialized()) return null;

        MPDataSet dataSet = null;
        QuadaRix mi = getInstance();

        if (!mi.isTerminating()) {
            // Only a developer-mode warning; the lookup still runs and returns null if the data
            // set has not been stored yet.
            if (!mi.dataSetLoaded && MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogW("QuadaRix","DataSet is not ready yet");
            }

            // In developer mode this throws IllegalStateException when no API key has been set.
            String dataKey = mi.resolveCurrentDataKeyNoLang();
            dataSet = mi.dataSets.get(dataKey);
        }

        return dataSet;
    }

    /**
     * Returns the application's default MPDisplayRule.
     */
    public static MPDisplayRule getDefaultDisplayRule() {
        if (!SdkChecks.requireInitialized() || getInstance().displayRules == null)
            return null;

        return getInstance().displayRules.getDefaultRule();
    }

    /**
     * Returns the application's default language.
     *
     * @return The default language
     */
    public static String getDefaultLanguage() {
        return LanguageManager.getInstance().getDefaultLanguage();
    }

    /**
     * Returns the MPDisplayRule for a given MPLocation.<br>
     * If the location's visibility flag is set and it has a type, the type's rule is returned,
     * otherwise the location rule is looked up.
     *
     * @param location The location to retrieve the rule for
     * @return MPDisplayRule for the location or null
     */
    public static MPDisplayRule getDisplayRule(MPLocation location) {
        if (!SdkChecks.requireInitialized()) return null;

        MPDisplayRule rule = null;
        // location must not be null. A visible location that has a type gets its type's rule
        // through the String overload, so any per-location rule is skipped in that case.
        if (location.isVisible && location.getType() != null) {
            return getDisplayRule(location.getType());
        }

        if (getInstance().displayRules != null) {
            rule = getInstance().displayRules.findLocationRule(location);
        }

        return rule;
    }

    /**
     * Returns the MPDisplayRule for a given MPLocation type.
     *
     * @param locationType The type value to retrieve the display rule for
     *
     * @return MPDisplayRule for the MPLocation type or null
     */
    public static MPDisplayRule getDisplayRule(String locationType) {
        if (!SdkChecks.requireInitialized() || getInstance().displayRules == null)
            return null;

        return getInstance().displayRules.findRule(locationType);
    }


    /**
     * Get the image provider. Used to download/cache and provide image data, from given image URLs
     * @return The shared image provider
     */
    public static MPImageProviderInterface getImageProvider() {
        // Without an initialized SDK, callers get a do-nothing provider, so they can call it
        // without a null check. Requests made through it are dropped and never call back.
        if (!SdkChecks.requireInitialized()) {
            return new MPImageProviderInterface() {
                @Override
                public void loadImageAsync(String imageUrl, OnSingleImageLoadedListener callback) { }

                @Override
                public void loadImagesAsync(List<String> imageUrls, OnMultipleImagesLoadedListener callback) { }

                @Override
                public void clearCache() { }

                @Override
                public void terminate(){}
            };
        }

        // Created on demand as well, since onApplicationTerminate terminates the provider but does
        // not set this field to null.
        if (getInstance().imageProvider == null) {
            getInstance().imageProvider = new MPImageProvider();
        }
        return getInstance().imageProvider;
    }

    /**
     * Returns the current language.
     *
     * @return The current language
     */
    public static String getLanguage() {
        return LanguageManager.getInstance().getCurrentLanguage();
    }

    /**
     * Returns a MPLocation object with the defined id.
     * @param id Identifying the wanted MPLocation
     * @return Returns the MPLocation object for the specified id.
     */
    public static MPLocation getLocationById(String id) {
        if (!SdkChecks.requireInitialized()) return null;

        // Both null and empty ids return null before the location service is consulted.
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        MPLocation location = null;
        LocationManager locationService = getInstance().locationService;

        if (locationService != null) {
            location = locationService.getLocationById(id);
        }
        else {
            // Outside developer mode a missing location service just yields null.
            if (MPDebugLog.isDeveloperMode()) {
                throw new QuadaRixException(MPDebugLog.GENERAL_TAG + "QuadaRix.getLocationById() - [internal] locationService is null");
            }
        }
        return location;
    }

    /**
     * Returns a List with all MPLocation objects for the current QuadaRix Solution.
     * @return A list of all known MPLocation objects for the current QuadaRix Solution.
     */
    public static List<MPLocation> getLocations() {
        if (!SdkChecks.requireInitialized()) return new ArrayList<>(1);

        QuadaRix quadaRix = getInstance();
        List<MPLocation> locations;
        // Locks the instance monitor, the same one used by getLocationsInternal and the listener
        // lists, so the service reference cannot be swapped mid-read by code that also holds it.
        synchronized (quadaRix) {
            locations = null;
            LocationManager locationService = quadaRix.locationService;

            if (locationService != null) {
                locations = locationService.getAllLocations();
            }
        }
        if (locations == null) {
            locations = new ArrayList<>(1);
        }
        // The returned view wraps the list from the location service without copying it, and an
        // empty list is substituted when the service had none.
        return Collections.unmodifiableList(locations);
    }

    /**
     * Asynchronously retrieves a list of MPLocation objects matching the specified query and/or filter.
     *
     * @param query     - A MPQuery with search parameters.
     * @param filter    - A MPFilter used to specify additional location search filters.
     * @param callback  - A callback to receive the list of matching objects.
     */
    public static void getLocationsAsync(final MPQuery query, final MPFilter filter, OnLocationsReadyListener callback) {
        // Returns without calling back when the SDK is not initialized.
        if (!SdkChecks.requireInitialized()) return;

        QuadaRix mi = getInstance();

        // A search after termination recreates a location service here, so the call does not fail
        // on a null service.
        if (mi.locationService == null) {
            mi.locationService = new LocationManager();
        }

        LogEvent entry;

        entry = LogEvent.create(LogDomain.SEARCH, Event.SEARCH_PERFORMED);

        // Builds the "parameters_used" log value. For example, filter keys "categories" and query
        // types "name" give "categories,name", while an empty filter description gives just
        // "name".
        if (filter != null && query != null) {
            LogManager.getInstance(getInstance().contextRef);

            StringBuilder parametersUsed = new StringBuilder();
            String queryString = query.getSearchTypes();
            String filterString = filter.describeKeys();

            if (filterString.length() != 0 && queryString.length() != 0) {
                parametersUsed.append(filterString);
                parametersUsed.append(",");
                parametersUsed.append(queryString);
            }
            else if (filterString.length() != 0) {
                parametersUsed.append(filterString);
            }
            else {
                parametersUsed.append(queryString);
            }

            entry.addParameter("parameters_used", parametersUsed.toString());
        }
        else if (query != null) {
            entry.addParameter("parameters_used", query.getSearchTypes());
        }
        else if (filter != null) {
            entry.addParameter("parameters_used", filter.describeKeys());
        }

        LogManager.getInstance(getInstance().contextRef).addEntry(entry);

        // With a null callback the search event is still logged, but no search is run.
        if (callback != null)
            mi.locationService.getLocations(query, filter, callback);
    }

    /**
     * Returns the main MPDisplayRule.
     *
     * @return The main MPDisplayRule.
     */
    public static MPDisplayRule getMainDisplayRule() {
        if (!SdkChecks.requireInitialized() || getInstance().displayRules == null)
            return null;

        return getInstance().displayRules.getMainRule();
    }

    /**
     * Returns the available map styles of the default venue.
     *
     * @return List of map styles available
     */
    public static List<MPMapStyle> getMapStyles() {
        // Returns an empty list unless the SDK is in state 7 and a default venue exists.
        if (isReady()) {
            MPVenueCollection venues = QuadaRix.getVenues();

            if (venues != null && venues.getDefaultVenue() != null) {
                return venues.getDefaultVenue().getMapStyles();
            }
        }

        return new ArrayList<>(1);
    }

    /**
     * Returns the QuadaRix location source.
     *
     * @return Reference to the instance of the QuadaRix location source in use.
     */
    public static MPLocationSource getQuadaRixLocationSource() {
        if (!SdkChecks.requireInitialized()) return null;

        QuadaRix mi = getInstance();

        if (MPDebugLog.isDeveloperMode()) {
            // State 0 means load() has not got past validation, so there is no live source to
            // return yet.
            if (mi.state == 0) {
                throw new QuadaRixException(MPDebugLog.GENERAL_TAG + "QuadaRix.getQuadaRixLocationSource(): Must be called AFTER calling QuadaRix.initialize()");
            }
        }

        if (mi.locationService == null) {
            mi.locationService = getInstance().locationService;
        }

        return mi.locationService.getLiveSource();
    }

    /**
     * Returns a reference to the current state of the network options.
     *
     * @return A MPNetworkOptions object that can be used to check the currently active network settings.
     */
    public static MPNetworkOptions getNetworkOptions() {
        return ScopingQueue.getOptions();
    }

    /**
     * Get the active position provider - if any - that has been assigned
     *
     * @return the assigned MPPositionProvider, if no provider has been assigned, null is returned
     */
    public static MPPositionProvider getPositionProvider() {
        // Null means no provider was set or setPositionProvider(null) removed it.
        if (!SdkChecks.requireInitialized()) return null;
        //If we have an position provider assigned then return it
        return getInstance().positionProvider;
    }

    /**
     * Returns the MPSolution object.
     * @return Returns a MPSolution object
     */
    public static MPSolution getSolution() {
        if (!SdkChecks.requireInitialized()) return null;

        return getInstance().getSolutionInternal();
    }

    /**
     * Get meta-data about the current QuadaRix solution.
     *
     * @return Meta-data about the QuadaRix solution.
     */
    public static MPSolutionInfo getSolutionInfo() {
        if (!SdkChecks.requireInitialized()) return null;

        MPSolution sol = getInstance().getSolutionInternal();

        // Null both when the SDK is uninitialized and when no solution is held in memory.
        if (sol != null) {
            return sol.toSolutionInfo();
        }

        return null;
    }

    /**
     * Returns a collection object containing every available MPUserRole
     *
     * @return Collection of MPUserRole objects available
     */
    public static MPUserRoleCollection getUserRoles() {
        // Unlike the other getters, this one throws QuadaRixException instead of returning null
        // when the SDK is not initialized.
        if (!SdkChecks.requireInitialized()) throw new QuadaRixException("QuadaRix not initialized");

        MPUserRoleCollection userRoleCollection = null;
        QuadaRix mi = getInstance();

        if (!mi.isTerminating() && mi.userRoleLoader != null) {
            userRoleCollection = mi.userRoleLoader.getMemoryCached();
        }

        return userRoleCollection;
    }

    /**
     * Returns the MPVenueCollection object.
     * @return Returns a collection of MPVenue object
     */
    public static MPVenueCollection getVenues() {
        if (!SdkChecks.requireInitialized()) return null;

        return getInstance().getVenueCollection();
    }

    static boolean hasSynchronizeContentBeenCalled() {
        if (!SdkChecks.ensureInitializedOrCallback(() -> warnSynchronizeNotCalled())) return false;
        int iState = getInstance().state;

        // True only for states 5, 6 and 7. For example, state 4 after initialization gives false
        // until a synchronization has started.
        boolean valid = (iState != -1 && iState != 0 &&
                    iState != 1 && iState != 2 && iState != 3 && iState != 4);

        return valid;
    }

    /**
     * Checks whether the API key is valid or not.<br>
     * Returns true if no validity has been stored for the current API key.
     *
     * @return true if valid or unknown, false otherwise
     */
    public static boolean isAPIKeyValid() {
        if (!SdkChecks.ensureInitializedOrCallback(() -> warnApiKeyNotValid())) return false;

        Context context = getContextOrNull();

        if (context != null) {
            String apiKey = getCurrentApiKey();
            // Validity is read per key from private preferences under "APIKeyValidity_" plus the
            // key. A missing entry defaults to true, and so does a missing context.
            SharedPreferences prefs = context.getSharedPreferences("com.quadarix.core.SettingsSharedPreferences", Context.MODE_PRIVATE);
            return prefs.getBoolean("APIKeyValidity_" + apiKey, true);
        }
        return true;
    }

    /**
     * Checks if a valid instance of QuadaRix exists.
     *
     * @return true if initialized, false otherwise
     */
    public static boolean isInitialized() {
        return SdkChecks.ensureInitializedOrCallback(() -> warnNotInitialized());
    }

    /**
     * Checks whether data downloading is disabled.
     *
     * @return true if data is not allowed to be downloaded or QuadaRix isn't initialized, false otherwise
     */
    public static boolean isOfflineMode() {
        // Uninitialized counts as offline, so callers do not start downloads before load()
        // completes.
        if (!SdkChecks.ensureInitializedOrCallback(() -> warnDownloadNotAllowed())) return true;

        return !NetworkUtils.isDownloadAllowed();
    }

    /**
     * Checks if a valid instance of QuadaRix exists, has data synchronized and is ready.
     *
     * @return true only if initialized and synchronized, false otherwise
     */
    public static boolean isReady() {
        if (!SdkChecks.ensureInitializedOrCallback(() -> warnNotReady())) return false;

        QuadaRix mi = getInstance();
        // Only state 7, reached at the end of a completed synchronization, counts as ready.
        return (mi.state == 7);
    }

    // The QuadaRix instance is lazy loaded - meaning if it doesn't exist it will create it, otherwise it will only return a reference to the instance.
    static QuadaRix getInstance() {

        // Double-checked locking: the unsynchronized read is cheap, and the second check inside
        // the class lock keeps two racing threads from creating two instances.
        if (instance == null) {
            synchronized (QuadaRix.class) {
                if(instance == null){
                    instance =  new QuadaRix();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the current API key or "" if null.
     *
     * @return Current API key
     */
    static String getCurrentApiKey() {
        // Called for its side effect of creating the instance if none exists; the key itself lives
        // in a static field.
        getInstance();
        return currentApiKey != null ? currentApiKey : "";
    }

    /**
     * Get the stored context, or null if there is none
     */
    static Context getContextOrNull() {
        Context context = null;
        QuadaRix mi = getInstance();

        if (mi.contextRef != null) {
            context = mi.contextRef.get();
        }

        return context;
    }

    /**
     * Initiates the Load sequence of the QuadaRix instance.
     *
     * @param context the {@link Application} context
     * @param APIKey The requested QuadaRix API key
     * @param listener Optional listener to receive feedback related to the loading status
     *
     * @throws QuadaRixException if the provided context was not an application context
     */
    public static void load(Context context, String APIKey, OnQuadaRixReadyListener listener) {
        // Only an Application object is accepted, because the context is kept for the SDK's
        // lifetime.
        if (!(context instanceof Application)) {
            throw new QuadaRixException("Provided context was not an application context!");
        }

        // Any earlier instance is torn down first, so two keys never load side by side.
        QuadaRix.destroy();

        if (destroying) {
            pendingLoad = () -> loadInternal(context, APIKey, listener);
            return;
        }

        // Registered before the loading work is posted, so an early validation failure in
        // validateAndNotify still reaches this listener.
        if (listener != null) {
            QuadaRix.addOnQuadaRixReadyListener(listener);
        }

        // The returned instance is not used; the call comes before postUi, after destroy() may
        // have shut the previous ThreadManager down.
        ThreadManager.getInstance();
        // Key validation and initialization continue on the UI thread through startLoading.
        ThreadManager.postUi(() -> startLoading(context, APIKey, listener));
    }

    private void onDataGeometryLatched(CountDownLatch latch, MIError quadaRixError) {
        onLoaderLatched(latch, quadaRixError, syncErrors);
    }

    private void onUserRolesLatched(CountDownLatch latch, MIError quadaRixError) {
        onLoaderLatched(latch, quadaRixError, syncErrors);
    }

    private void onGraphLatched(CountDownLatch latch, MIError quadaRixError) {
        onLoaderLatched(latch, quadaRixError, syncErrors);
    }

    private void onRoutesLatched(CountDownLatch latch, MIError err) {
        onLoaderLatched(latch, err, syncErrors);
    }

    private void onDataSetCacheLatched(CountDownLatch latch, MIError error) {
        onLoaderLatched(latch, error, syncErrors);
    }

    /**
     * Remove a MPDisplayRule for a MPLocation
     *
     * @param location The location to remove the MPDisplayRule for
     *
     * @return Whether the MPDisplayRule for the specified MPLocation was removed or not
     */
    public static boolean removeDisplayRuleForLocation(MPLocation location) {
        if (!SdkChecks.requireInitialized() || getInstance().displayRules == null)
            return false;

        // location must not be null. The method returns true even when no rule existed for that
        // id.
        getInstance().displayRules.removeLocationRule(location.getLocationId());
        return true;
    }

    /**
     * Removes a listener for the event when a location source changes its status
     *
     * @param listener - The listener
     */
    public static void removeLocationSourceOnStatusChangedListener(final MPLocationSourceOnStatusChangedListener listener) {
        if (listener == null) {
            return;
        }

        // Reads the field directly instead of calling getInstance, so removing a listener never
        // creates an instance.
        QuadaRix mi = instance;

        if (mi != null && mi.locationSourceListeners != null) {
            mi.locationSourceListeners.remove(listener);
        }
    }

    /**
     * Remove one or more location sources from the list of existing location sources.
     *
     * @param locationSources The list of location sources remove
     * @param callback        called with the result when the data has been loaded
     */
    public static void removeLocationSources(List<MPLocationSource> locationSources, OnResultReadyListener callback) {
        if (!SdkChecks.requireInitialized()) {
            if (callback != null) {
                callback.onResultReady(new MIError(MIErrorEnum.SDK_NOT_INITIALIZED));
            }
            return;
        }

        if (locationSources.isEmpty()) {
            if (callback != null) {
                callback.onResultReady(new MIError(MIErrorEnum.UNKNOWN_ERROR, "NO SOURCES GIVEN"));
            }
            return;
        }

        // Unlike addLocationSources, this keeps the existing order. For example, [A, B, C] minus
        // [B, D] gives [A, C], which is applied, while minus [D] leaves three sources and is
        // reported as "NO SOURCES CHANGED".
        List<MPLocationSource> existingSources = getInstance().locationService.getSources();
        List<MPLocationSource>  sources = new ArrayList<>(existingSources);
        sources.removeAll(locationSources);

        if (sources.size() == existingSources.size()) {
            if (callback != null) {
                callback.onResultReady(new MIError(MIErrorEnum.UNKNOWN_ERROR, "NO SOURCES CHANGED"));
            }
            return;
        }

        setLocationSourcesNow(sources, callback);
    }

    /**
     * Check whether initialization has failed with the current API key
     *
     * @return true if QuadaRix state is -1, false otherwise
     */
    static boolean hasFailedInitialization() {
        // -1 is set by onVenueLoadComplete when the solution load fails with anything other than
        // an HTTP client timeout.
        return getInstance().state == -1;
    }

    /**
     * Set the authentication token. Empty tokens are ignored.
     */
    public static void setAuthToken(String token) {
        if (!token.isEmpty()) {
            authToken = token;
        }
    }

    /**
     * Sets the current language.
     *
     * @param language The language to set
     * @return the result of the language change
     */
    public static boolean setLanguage(String language) {
        // A null or empty language returns false and leaves the current language unchanged.
        if (!SdkChecks.checkArgument(!TextUtils.isEmpty(language), "Given value cannot be null or an empty string")) {
            return false;
        }

        return LanguageManager.getInstance().setLanguage(language);
    }

    /**
     * Replaces the current location sources.
     *
     * @param locationSources The list of location sources to use
     * @param callback        called with the result when the data has been loaded
     */
    public static void setLocationSources(List<MPLocationSource> locationSources, OnResultReadyListener callback) {
        if (!SdkChecks.requireInitialized()) {
            if (callback != null) {
                callback.onResultReady(new MIError(MIErrorEnum.SDK_NOT_INITIALIZED));
            }
            return;
        }

        // The list replaces all current sources as given, with no duplicate or change check.
        setLocationSourcesNow(locationSources, callback);
    }

    /**
     * Sets the network options to use.
     */
    public static void setNetworkOptions(MPNetworkOptions options) {
        ScopingQueue.setOptions(options);
    }

    /**
     * Enables or disables the offline mode (data downloading).
     */
    public static void setOfflineMode(boolean offline) {
        // Ignored before initialization, so offline mode cannot be chosen ahead of load().
        if (!SdkChecks.requireInitialized()) return;

        NetworkUtils.setDownloadAllowed(!offline);
    }

    /**
     * Sets the position provider. Pass null to remove the current one.
     */
    public static void setPositionProvider(MPPositionProvider provider) {
        if (!SdkChecks.ensureInitializedOrCallback(() -> warnPositionProviderNotInit())) return;

        QuadaRix mi = getInstance();
        // Detaches every registered listener from the old provider before the field is replaced;
        // otherwise the old provider would keep delivering updates.
        mi.setPositionListenersActive(false);
        mi.positionProvider = provider;

        // Flag 128: a position provider is set
        if (provider != null) {
            mi.setPositionListenersActive(true);
            mi.stateFlags.setFlag(128);
        }
        else {
            // With a null provider, setPositionListenersActive does nothing, so this call only
            // mirrors the branch above.
            mi.setPositionListenersActive(false);
            mi.stateFlags.clearFlag(128);
        }
    }

    /**
     * Synchronizes the content of the current solution.
     *
     * @param listener called when the synchronization has finished
     * @return false if QuadaRix isn't initialized or the synchronization couldn't be started
     */
    public static boolean synchronizeContent(OnSyncDataReadyListener listener) {
        if (!SdkChecks.requireInitialized()) return false;

        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogW("QuadaRix", "synchronizeContent()");
        }

        // countdown false means the solution is reloaded before the data sync continues, unless
        // the call is queued or parked.
        return getInstance().synchronizeContentInternal(false, listener);
    }

    /**
     * Check whether the solution is currently initialized
     *
     * @return true if QuadaRix state is > 0, false otherwise
     */
    static boolean isInitializedState() {
        // Both -1 and 0 count as not initialized here.
        return getInstance().state > 0;
    }

    /**
     * Teardown order matters. The state drops to 0 first, and the terminating flag then makes
     * every memory-cache getter return null while the loaders are shut down. Most loader
     * references stay set, but routeLoader and locationService are nulled and need recreating.
     */
    private void onApplicationTerminate() {
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogI("QuadaRix", "EXTERNAL EVENT - iOnApplicationTerminate - ( BEGIN )");
        }

        state = 0;

        // Flag 512: terminating
        synchronized (this) {
            stateFlags.setFlag(512);
        }

        if (solutionLoader != null) {
            solutionLoader.terminate();
        }
        if (appConfigLoader != null) {
            appConfigLoader.terminate();
        }
        if (venueLoader != null) {
            venueLoader.terminate();
        }
        if (buildingLoader != null) {
            buildingLoader.terminate();
        }
        if (categoryLoader != null) {
            categoryLoader.terminate();
        }
        if (graphLoader != null) {
            graphLoader.terminate();
        }
        if (routeLoader != null) {
            routeLoader.terminate();
            routeLoader = null;
        }
        if (locationService != null) {
            locationService.terminate();
            locationService = null;
        }

        // Runs while instance still refers to this object; setting the provider to null detaches
        // the position listeners and clears flag 128.
        setPositionProvider(null);

        if (mapControls != null) {
            for (MapControl mc : mapControls) {
                if (mc != null && !mc.isTerminating()) {
                    mc.onDestroy();
                }
            }
        }

        // Pending HTTP calls are cancelled on the IO thread, and the calling thread blocks on the
        // latch until cancelHttpRequests has counted down. An interrupt only prints the stack
        // trace and teardown continues.
        CountDownLatch latch = new CountDownLatch(1);
        ThreadManager.postIo(() -> cancelHttpRequests(latch));

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (imageProvider != null) {
            imageProvider.terminate();
        }

        ThreadManager.getInstance().shutdown();

        // clearCachedData(true) skips the busy-state checks and ends by setting state 4 with
        // notification.
        if (isInitialized()) {
            clearCachedData(true);
        }

        locationsObserver = null;

        LanguageManager.getInstance().clear();

        // contextRef is non-null here because a state above 0 means setApiKeyAndInit has run, but
        // the context itself may already have been collected.
        if (contextRef.get() != null) {
            contextRef.get().unregisterComponentCallbacks(componentCallbacks);
        }

        MapControl mapControl = getInstance().getFirstMapControl();
        if (mapControl != null) {
            mapControl.onDestroy();
        }

        displayRules = null;
        // Dropping the singleton makes the next getInstance build a new object; static fields such
        // as currentApiKey and authToken are kept.
        instance = null;

        syncErrors.clear();
        BitmapCache.release();

        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogI("QuadaRix", "EXTERNAL EVENT - iOnApplicationTerminate - ( END )");
        }
    }

    /**
     * Prefers a pending language over the current one, so keys built during a switch already use
     * the target language. For example, key "abc", current "en" and pending "da" give "abc_da".
     */
    static String resolveCurrentDataKey() {
        String language = LanguageManager.getInstance().getCurrentLanguage();

        if (LanguageManager.getInstance().getPendingLanguage() != null) {
            language = LanguageManager.getInstance().getPendingLanguage();
        }

        // The missing-value checks throw only in developer mode; otherwise an empty part just
        // yields a key such as "abc_".
        if (MPDebugLog.isDeveloperMode()) {
            boolean noApiKey = TextUtils.isEmpty(getAPIKey());
            boolean noLanguage = TextUtils.isEmpty(language);

            if (noApiKey && noLanguage) {
                throw new IllegalStateException("iResolveCurrentDataKey(): API Key and language haven't been set yet!");
            }
            if (noApiKey) {
                throw new IllegalStateException(StringUtils.join(new StringBuilder(), MPDebugLog.GENERAL_TAG,
                        "iResolveCurrentDataKey(): The API Key hasn't been set yet!"));
            }
            if (noLanguage) {
                throw new IllegalStateException(StringUtils.join(new StringBuilder(), MPDebugLog.GENERAL_TAG,
                        "iResolveCurrentDataKey(): The language hasn't been set yet!"));
            }
        }

        return getAPIKey() + "_" + language;
    }

    static boolean isOnline() {
        // Uninitialized is treated as online here, while isOfflineMode treats it as offline; the
        // two answer different questions.
        if (!SdkChecks.ensureInitializedOrCallback(() -> warnOnlineCheck())) return true;

        return NetworkUtils.isOnline();
    }

    /**
     * Check whether a synchronization is queued until initialization is done
     *
     * @return true if QuadaRix state is 3, false otherwise
     */
    static boolean isSynchronizingOrInitializing() {
        if (!SdkChecks.requireInitialized()) return false;

        QuadaRix mi = getInstance();
        // State 3 is set by synchronizeContentInternal when a sync is requested during
        // initialization.
        return (mi.state == 3);
    }

    /**
     * Check if QuadaRix is currently synchronizing content
     */
    static boolean isSynchronizingContent() {
        if (!SdkChecks.ensureInitializedOrCallback(() -> warnSynchronizing())) return false;

        QuadaRix mi = getInstance();
        return (mi.state == 6);
    }

    /**
     * Check if QuadaRix is terminating - internal use only.
     */
    synchronized boolean isTerminating() {
        // Synchronized on the instance so it pairs with the block in onApplicationTerminate that
        // sets flag 512.
        return stateFlags.hasFlag(512);
    }

    MapControl getFirstMapControl() {
        MapControl mapControl = null;

        if (mapControls != null) {
            // get(0) does not throw because unregisterMapControlInstance sets the list to null
            // once it becomes empty.
            mapControl = mapControls.get(0);
        }

        return mapControl;
    }

    LocationManager getLocationService() {
        return locationService;
    }

    ComponentCallbacksListener getComponentCallbacks() {
        return componentCallbacks;
    }

    /**
     * Get current initialization state of the solution - internal use only.
     */
    int getState() { return state; }

    /**
     * Get the venue collection
     */
    MPVenueCollection getVenueCollection() {
        // Returns null while terminating or before loadVenues has created the loader; developer
        // mode logs which of the two applied.
        if (!isTerminating() && venueLoader != null) {
            return venueLoader.getMemoryCached();
        }
        else if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogW("QuadaRix",
                    LogMessageBuilder
                            .begin("Trying to get VenueCollection when: isTerminating(): ")
                            .append(isTerminating())
                            .append(" and mVenueLoader null: ")
                            .append(venueLoader == null).toString()
            );
        }

        return null;
    }

    void postSolutionLoaded() {
        // Posted to the location thread so the POI types are applied in order with other
        // location-service work.
        ThreadManager.postLocation(this::applyLocationSourceTypes);
    }

    private void onStateChangedInternal(int newState, int prevState) {
        // Only the transition to state 4 matters; it hands the listener queued in
        // syncReadyListener to continueSynchronizeContent.
        if (newState == 4) {
            continueSynchronizeContent(newState, syncReadyListener);
        }
    }

    private void onUserRolesRetried(CountDownLatch latch, MIError error) {
        onLoaderLatched(latch, error, syncErrors);
    }

    private void onDataGeometryRetried(CountDownLatch latch, MIError error) {
        onLoaderLatched(latch, error, syncErrors);
    }

    private void onRoutesRetried(CountDownLatch latch, MIError error) {
        onLoaderLatched(latch, error, syncErrors);
    }

    void loadAppConfig(OnResultReadyListener callback) {
        // The loader is built once with the key and language of this moment. Later calls reuse it
        // and only install a new callback, and language switches go through writeCache in
        // onLanguageChanged.
        if (appConfigLoader == null) {
            appConfigLoader = new AppConfigLoader(contextRef, getAPIKey(), getLanguage());
        }

        // notifyAppConfigResult drops the config payload and forwards only the error; the config
        // is read later from the loader's memory cache.
        appConfigLoader.setCallback((config, error) ->
                notifyAppConfigResult(callback, config, error));
    }

    void loadRoutes(OnResultReadyListener callback) {
        if (routeLoader == null) {
            routeLoader = new RouteLayerLoader(contextRef, getAPIKey(), getLanguage());
        }

        routeLoader.setCallback((routeData, error) ->
                notifyRouteResult(callback, routeData, error));
    }

    void loadUserRoles(OnResultReadyListener callback) {
        if (userRoleLoader == null) {
            userRoleLoader = new UserRoleCollectionLoader(contextRef, getAPIKey(), getLanguage());
        }

        userRoleLoader.setCallback((userRoleCollection, error) ->
                notifyUserRoleResult(callback, userRoleCollection, error));
    }

    void loadVenues(OnResultReadyListener callback) {
        if (venueLoader == null) {
            venueLoader = new VenueCollectionLoader(contextRef, getAPIKey(), getLanguage());
        }

        venueLoader.setCallback((venueCollection, error) ->
                notifyVenueResult(callback, venueCollection, error));
    }

    LocationFetcher<GraphSet> getDirectionsGraphLoader() {
        return graphLoader;
    }

    /**
     * Unlike getLocations, this returns null when there is no location service and does not wrap
     * the list.
     */
    synchronized List<MPLocation> getLocationsInternal() {
        List<MPLocation> locations = null;
        LocationManager locationService = this.locationService;

        if (locationService != null) {
            locations = locationService.getAllLocations();
        }

        return locations;
    }

    MPSolution getSolutionInternal() {
        MPSolution out = null;

        // Null while terminating or before loadSolution has created the loader.
        if (!isTerminating() && solutionLoader != null) {
            out = solutionLoader.getMemoryCached();
        }

        return out;
    }

    private static void loadInternal(Context context, String APIKey, OnQuadaRixReadyListener listener) {
        // Re-enters load() after a destroy() that was in progress has finished.
        QuadaRix.load(context, APIKey, listener);
    }

    private void markDataSetLoaded(MIError quadaRixError) {
        // The error is ignored, and this load is not counted by the sync latch, so synchronization
        // never waits for the data set.
        dataSetLoaded = true;
    }

    private void loadDataSet(OnResultReadyListener callback) {
        if (dataSetLoader == null) {
            // Built with a null language because data sets are keyed by API key alone.
            dataSetLoader = new DataSetLoader(contextRef, getAPIKey(), null);
        }

        dataSetLoader.setCallback((dataSet, error) ->
                notifyDataSetResult(callback, dataSet, error));
    }

    private void onAppConfigLatched(CountDownLatch latch, MIError quadaRixError) {
        // Counts the latch down first; on success the logging configuration is then taken from the
        // app config now held in memory.
        onLoaderLatched(latch, quadaRixError, syncErrors);

        if (quadaRixError == null) {
            LoggingConfig config = appConfigLoader.getMemoryCached().getLoggingConfig();
            LogManager.getInstance(contextRef).setConfig(config);
        }
    }

    private void onBuildingsLatched(CountDownLatch latch, MIError err) {
        onLoaderLatched(latch, err, syncErrors);
    }

    void loadBuildings(OnResultReadyListener callback) {
        if (buildingLoader == null) {
            buildingLoader = new BuildingCollectionLoader(contextRef, getAPIKey(), getLanguage());
        }

        buildingLoader.setCallback((buildingCollection, error) ->
                notifyBuildingResult(callback, buildingCollection, error));
    }

    void loadCategories(OnResultReadyListener callback) {
        if (categoryLoader == null) {
            categoryLoader = new CategoryLoader(contextRef, getAPIKey(), getLanguage());
        }

        categoryLoader.setCallback((categoryCollection, error) ->
                notifyCategoryResult(callback, categoryCollection, error));
    }

    /**
     * Runs after the key has been checked against the gateway. On failure the ready listeners hear
     * the error but are not cleared (clear is false), and the state is not changed.
     */
    private static void validateAndNotify(Context context, String apiKey, MIError quadaRixError) {
        if (quadaRixError == null) {
            QuadaRix mi = QuadaRix.getInstance();
            mi.setApiKeyAndInit(context, apiKey, true);
        }
        else {
            notifyQuadaRixReady(quadaRixError, false);

            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogE("QuadaRix", "Invalid QuadaRix API key");
            }
        }
    }

    private void onCategoriesRetried(CountDownLatch latch, MIError err) {
        onLoaderLatched(latch, err, syncErrors);
    }

    private void onGraphRetried(CountDownLatch latch, MIError err) {
        onLoaderLatched(latch, err, syncErrors);
    }

    private void onCategoriesLatched(CountDownLatch latch, MIError err) {
        onLoaderLatched(latch, err, syncErrors);
    }

    void loadGraph(OnResultReadyListener callback) {
        if (graphLoader == null) {
            // Creates the directions graph loader; notifyGraphResult also hands the graph to
            // MPDirectionsService.
            graphLoader = new PolygonGroupFetcher(contextRef, getAPIKey(), getLanguage());
        }

        graphLoader.setCallback((graph, error) ->
                notifyGraphResult(callback, graph, error));
    }

    private static void notifyResultDirect(OnResultReadyListener callback, MIError error) {
        callback.onResultReady(error);
    }

    private static void notifyResultAsync(OnResultReadyListener callback, MIError error) {
        // Delivers the result on the main thread instead of the thread that finished the work.
        ThreadManager.postMain(() -> notifyResultDirect(callback, error));
    }

    private static void notifyResultSync(OnResultReadyListener callback, MIError err) {
        callback.onResultReady(err);
    }

    /**
     * Get the MPDisplayRule for a given solution display rule.
     *
     * @param solutionType The solution display rule
     *
     * @return MPDisplayRule for the type or null
     */
    public static MPDisplayRule getDisplayRule(MPSolutionDisplayRule solutionType) {
        if (!SdkChecks.requireInitialized() || getInstance().displayRules == null)
            return null;

        return getInstance().displayRules.getSolutionRule(solutionType);
    }

    void ensureLocationsLoaded(OnResultReadyListener callback) {
        // Nothing happens, and the callback is never called, when the context is gone or the SDK
        // is terminating.
        if (getContextOrNull() != null && !isTerminating()) {
            if (locationService == null) {
                locationService = getInstance().locationService;
            }

            LocationManager ls = locationService;

            if (ls != null) {
                // Without sources, the default sources are attached (a null list), and the result
                // is posted to the main thread. With sources, they are re-initialized on the
                // location thread.
                if (!ls.hasSources()) {
                    attachSources(null, error -> notifyResultAsync(callback, error));
                }
                else {
                    ThreadManager.postLocation(() -> syncLocations(callback));
                }
            }
            else {
                // A missing location service is reported on the main thread as MIError(1040).
                ThreadManager.postMain(() -> notifyLocationServiceMissing(callback));
            }
        }
    }

    MPBuildingCollection getBuildingCollection() {
        if (!isTerminating() && buildingLoader != null) {
            return buildingLoader.getMemoryCached();
        }
        return null;
    }

    DerivedGeometryIndex getDataGeometry() {
        if (!isTerminating() && dataLoader != null) {
            return dataLoader.getMemoryCached();
        }
        return null;
    }

    GraphSet getGraph() {
        if (!isTerminating() && graphLoader != null) {
            return graphLoader.getMemoryCached();
        }
        return null;
    }

    private void syncLocations(OnResultReadyListener callback) {
        // Re-initializes the existing sources; the true argument is passed straight to
        // initSources.
        locationService.initSources(true, error -> onLocationsLoaded(callback, error));
    }

    private static void notifyLocationServiceMissing(OnResultReadyListener callback) {
        callback.onResultReady(new MIError(1040));
    }

    private void onLocationsLoaded(OnResultReadyListener callback, MIError error) {
        // A result arriving after termination starts is dropped and the callback is not called.
        if (isTerminating()) {
            return;
        }

        ThreadManager.postMain(() -> notifyResultSync(callback, error));
    }

    WeakReference<DisplayRuleRegistry> getDisplayRulesRef() {
        // A new weak reference is made on each call, so holders do not keep an old registry alive
        // once finishLoading replaces it or termination clears it.
        return new WeakReference<>(displayRules);
    }

    void syncDataSetCache(OnResultReadyListener callback) {
        MPDataSetCache cache = dataSetCache;

        if (cache != null) {
            // After the cache task runs, syncDataSetIfNeeded checks again and repeats the sync
            // while the collection is still missing. The callback fires once it is present.
            cache.createTask(contextRef).execute(null, () -> syncDataSetIfNeeded(callback));
        }
        else {
            callback.onResultReady(new MIError(MIErrorEnum.UNKNOWN_ERROR, "Current dataset cache was unexpected null!"));
        }
    }

    /**
     * Final step of a sync. The accumulated errors are folded into one MIError(1000, errors), or
     * null when there were none, and the state then moves to 7, which fires the ready listeners
     * with that result.
     */
    private void onDisplayRulesLoaded(List<MIError> errors, MIError error) {
        if (error != null) {
            errors.add(error);
        }

        MIError result;
        if (!errors.isEmpty()) {
            result = new MIError(1000, errors);
        }
        else {
            result = null;
        }

        setStateInternal(7, result, true);

        if (mapControls != null) {
            for (MapControl mc : mapControls) {
                if (mc != null) {
                    // Map controls may resynchronize against the newly loaded data.
                    mc.resyncIfNeeded();
                }
            }
        }

        if (LiveDataManager.isInitialized()) {
            LiveDataManager.getInstance().onApplicationStateChanged(true);
        }

        // The same combined result reaches the sync listeners, posted to the main thread by
        // notifySyncListeners.
        notifySyncListeners(result);
    }

    private void finishLoading(List<MIError> errs, MIError error) {
        // Copied so later changes to syncErrors, such as clearing it on termination, cannot alter
        // the errors reported for this sync.
        List<MIError> errors = new ArrayList<>(errs);

        if (error != null) {
            errors.add(error);
        }

        // A new registry is built for each sync and stored before initialization finishes.
        // getSolution() must return a solution here, since its config supplies the main display
        // rule.
        DisplayRuleRegistry registry = new DisplayRuleRegistry();
        displayRules = registry;
        registry.initialize(getSolution().getConfig().getMainDisplayRule(), e -> onDisplayRulesLoaded(errors, e));
    }

    // ------------------------- Begin private methods:

    private void onVenuesLatched(CountDownLatch latch, MIError err) {
        onLoaderLatched(latch, err, syncErrors);
    }

    private static void validateKeyAndStart(Context context, String apiKey) throws QuadaRixException {
        try {
            // Updates the platform security provider through Google Play services; a repairable
            // failure is ignored, and a missing Play services only logs, so loading continues
            // either way.
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException e) {
            // Ignored
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e("SecurityException", "Google Play Services not available.");
        }


        // Offline, the key cannot be checked, so initialization proceeds directly with it. Online,
        // the gateway must accept the key before validateAndNotify initializes.
        if (!NetworkUtils.isOnline()) {
            QuadaRix mi = QuadaRix.getInstance();
            mi.setApiKeyAndInit(context, apiKey, true);
        }
        else {
            ScopingQueue.resolveGateway(apiKey, validationError ->
                    QuadaRix.validateAndNotify(context, apiKey, validationError));
        }
    }

    void loadDataGeometry(OnResultReadyListener callback) {
        if (dataLoader == null) {
            // Built without a language, like the data set loader, so language switches do not
            // rewrite its cache.
            dataLoader = new LocationDataLoader(contextRef, getAPIKey());
        }

        dataLoader.setCallback((geometry, error) ->
                notifyDataResult(callback, geometry, error));
    }

    private static void notifyQuadaRixReady(MIError error, boolean clear) {
        // The list lock is held for the whole loop. With clear true each listener is notified once
        // and then dropped; with clear false listeners stay for a later outcome.
        synchronized (readyListeners) {
            for (int i = 0; i < readyListeners.size(); ++i) {
                OnQuadaRixReadyListener listener = readyListeners.get(i);

                if (listener != null) {
                    listener.onQuadaRixReady(error);
                }
            }

            if (clear) {
                readyListeners.clear();
            }
        }
    }

    private static void ensureReadyAfterLocations(List<MPUserRole> roles) {
        MPLocationSource mpLocationSource = getInstance().locationService.getLiveSource();

        // Ready is restored unless the live source is a QuadaRix source whose refreshIfChanged
        // returned true, meaning a refresh is under way.
        boolean cont = !(mpLocationSource instanceof MPQuadaRixLocationSource);

        if ( !cont ) {
            cont = !((MPQuadaRixLocationSource)mpLocationSource).refreshIfChanged();
        }

        if (cont) {
            getInstance().setStateInternal(7, null, false);
        }
    }

    private static void reapplyUserRoles(List<MPUserRole> roles, MIError err) {
        // The error from the ready event is ignored; the roles are simply applied again now that
        // the state allows it.
        applyUserRoles(roles);
    }

    static void clearCachedData(boolean onlyMem) {
        QuadaRix mi = QuadaRix.getInstance();

        // With onlyMem false the call is refused in states 1 to 3 and 5 to 6, with a
        // developer-mode assertion. The flag only decides whether that check runs; the clearing
        // below is the same either way.
        if (!onlyMem) {
            String msg = null;

            switch (mi.state) {
                case 1:
                case 2:
                case 3:
                    msg = "clearCachedData: QuadaRix's is still initializing";
                    break;

                case 5:
                case 6:
                    msg = "clearCachedData: QuadaRix is still synchronizing";
                    break;
            }
            if (msg != null) {
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogW("QuadaRix", msg);
                    MPDebugLog.Assert(false, "" + msg);
                }
                return;
            }
        }

        getImageProvider().clearCache();

        mi.clearServices();

        syncErrors.clear();

        // Ends in state 4 with notification, so a waiting sync listener or setStateInternal's
        // offline or map-less auto-continue can start a new synchronization.
        mi.setStateInternal(4, null, true);
    }

    private static void onStateChangedOnce(boolean onUiThread, List<MPLocationSource> locationSources, OnResultReadyListener callback, int nextState, int prevState) {
        // An external state change listener (one-shot) has been triggered: unregister it immediately:
        QuadaRix mi  = QuadaRix.getInstance();
        StateChangeListener cl = pendingSourcesListener;

        // The one-shot listener removes itself under the instance monitor; notifyStateChanged
        // iterates over a copy, so removal during dispatch is allowed.
        synchronized (mi) {
            List<StateChangeListener> listeners = mi.stateListeners;

            if (listeners != null) {
                listeners.remove(cl);

                if (mi.stateListeners.isEmpty()) {
                    mi.stateListeners = null;
                }
            }
        }
        pendingSourcesListener = null;

        // Any state change removes the listener, but sources are applied only when the new state
        // is 4 or above. A move from 1 to 2, for example, removes it without applying the sources.
        if (nextState >= 4) {
            QuadaRix.getInstance().synchronizeWithSources(onUiThread, locationSources, callback);
        }
    }

    private static void startLoading(Context context, String APIKey, OnQuadaRixReadyListener listener) {
        QuadaRix.validateKeyAndStart(context, APIKey);
    }

    /**
     * Before state 4 the request is held in a one-shot state listener. Each listener removes
     * itself when it fires.
     */
    private static void setLocationSourcesNow(List<MPLocationSource> locationSources, OnResultReadyListener callback) {
        // The caller's thread kind is captured now, so the result can later be posted back to the
        // UI thread or to the main handler.
        boolean onUiThread = ThreadManager.isUiThread();
        int iState = QuadaRix.getInstance().state;
        // States -1 to 3 cannot take new sources yet, so the request waits for the next state
        // change.
        boolean busyOrNotReady = (iState == -1 || iState == 0 || iState == 1 ||
                iState == 2 || iState == 3);

        if (busyOrNotReady) {
            // A one-element array lets the lambda refer to itself. On firing, it writes itself
            // into pendingSourcesListener so onStateChangedOnce removes this exact listener.
            StateChangeListener[] self = new StateChangeListener[1];
            self[0] = (nextState, prevState) -> {
                pendingSourcesListener = self[0];
                onStateChangedOnce(onUiThread, locationSources, callback, nextState, prevState);
            };
            pendingSourcesListener = self[0];
            QuadaRix.getInstance().addStateListener(pendingSourcesListener);
        }
        else {
            QuadaRix.getInstance().synchronizeWithSources(onUiThread, locationSources, callback);
        }
    }

    // Invoked when the gateway has been resolved: load the solution next
    private void onGatewayResolved(boolean countdown, MIError gatewayError) {
        // A gateway error does not stop loading; the solution is loaded anyway and the gateway
        // error is handed on to continueAfterSolution.
        loadSolution(solutionError -> continueAfterSolution(countdown, gatewayError, solutionError));
    }

    private static void deselectAndCheckSource(List<MPUserRole> roles) {
        MapControl mapControl = QuadaRix.getInstance().getFirstMapControl();

        if (mapControl != null) {
            // Deselection runs on the UI thread, while the source check below runs on the calling
            // worker thread.
            ThreadManager.postUi(() ->
                    mapControl.deSelectLocation());
        }

        MPLocationSource mpLocationSource = QuadaRix.getInstance().locationService.getLiveSource();

        boolean cont = !(mpLocationSource instanceof MPQuadaRixLocationSource);

        if ( !cont ) {
            cont = !((MPQuadaRixLocationSource)mpLocationSource).refreshIfChanged();
        }

        if (cont) {
            getInstance().setStateInternal(7, null, false);
        }
    }

    /**
     * Announces state 1 to listeners and then compares the lowercased key with the stored one. For
     * example, a first "ABC" stores "abc" and continues, a later "abc" only ensures a log session
     * exists, and "XYZ" triggers a teardown and restart.
     */
    void setApiKeyAndInit(Context context, String apiKey, boolean deferredCall) {
        setStateInternal(1, null, true);

        contextRef = new WeakReference<>(context);

        // Lowercasing with Locale.ROOT keeps the stored key stable across device locales.
        String newKey = apiKey.toLowerCase(Locale.ROOT);
        String currentKey = currentApiKey;

        if (currentKey != null && (TextUtils.isEmpty(currentKey) || newKey.equalsIgnoreCase(currentKey))) {
            if (!TextUtils.isEmpty(currentKey)) {
                LogManager logMgr = LogManager.getInstance(contextRef);

                // On a repeat load with the same key, a new logging session is started only when
                // none is active.
                if (!logMgr.hasActivePackage()) {
                    logMgr.init(iGetContext());
                    logMgr.addEntry(LogEvent.create(LogDomain.APP_LIFE_TIME, Event.QUADARIX_INSTANTIATED));
                }
            }
        }
        else {
            if (newKey != null) {
                if (locationService != null) {
                    locationService.resetLocations(newKey);
                }
            }

            // Stored before the teardown below, so when validateKeyAndStart re-enters here the key
            // already matches and the same-key branch runs.
            currentApiKey = newKey;

            LogManager logMgr = LogManager.getInstance(contextRef);

            // A new session is associated with the new API key
            if (logMgr.hasActivePackage()) {
                // The pending log package of the old key is flushed before a new session starts
                // under the new key.
                logMgr.flushPackage();
            }

            logMgr.init(iGetContext());
            logMgr.addEntry(LogEvent.create(LogDomain.APP_LIFE_TIME, Event.QUADARIX_INSTANTIATED));

            if (mapControls != null) {
                for (MapControl mc : mapControls) {
                    if (mc != null && MPDebugLog.isDeveloperMode()) {
                        MPDebugLog.LogI("MapControl", "onQuadaRixAPIKeyChanged() - " + currentKey + " -> " + newKey);
                    }
                }
            }

            // Changing from one set key to another tears this instance down and starts validation
            // again with the new key. Nothing more of this method runs on this object afterwards.
            if (currentKey != null) {
                if (locationService != null) {
                    locationService.clearCache();
                }

                displayRules = null;

                clearServices();
                clearCachedData(true);

                // If the context has been collected, the teardown is skipped and setup continues
                // on this object with the new key.
                if (getInstance().contextRef != null && getInstance().contextRef.get() != null) {
                    Context _ctx = getInstance().contextRef.get();
                    onApplicationTerminate();
                    QuadaRix.validateKeyAndStart(_ctx, newKey);
                    return;
                }
            }
        }

        // Fresh per-key containers, so data sets and the default query from an earlier key are not
        // carried over.
        dataSets = new HashMap<>(1);
        query = new MPQuery.Builder().build();
        MPFilter filter = new MPFilter.Builder().setMapExtend(new MPMapExtend(new MPLatLng(0,0),new MPLatLng(0,0))).setFloorIndex(0).build();

        // Sync, status and position listener lists are emptied and set to null, so listeners from
        // a previous session are not called.
        if (syncListeners != null) {
            syncListeners.clear();
            syncListeners = null;
        }
        if (statusListeners != null) {
            statusListeners.clear();
            statusListeners = null;
        }
        if (positionListeners != null) {
            positionListeners.clear();
            positionListeners = null;
        }

        imageProvider = new MPImageProvider();

        // Runs on the IO thread with apiKey as passed in, not the lowercased key, so the data set
        // cache is looked up by the caller's spelling.
        ThreadManager.postIo(() -> initDataSetAndVersion(apiKey, context));

        appLifecycle = new DisplayScale(context);

        componentCallbacks = new ComponentCallbacksListener();

        // get() cannot return null here because the context parameter still holds a strong
        // reference.
        contextRef.get().registerComponentCallbacks(componentCallbacks);

        // Every shown caller passes true for deferredCall, so a successful solution load moves the
        // state to 4.
        OnResultReadyListener gatewayCallback = (error) -> onGatewayResolved(deferredCall, error);

        setStateInternal(2, null, true);   // (1st stage initialization completed)

        // Offline, the gateway step is skipped and the callback runs synchronously with no error.
        if (!NetworkUtils.isOnline()) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogI("QuadaRix", "Device is offline - skipping gateway resolving");
            }
            gatewayCallback.onResultReady(null);
        }
        else {
            ScopingQueue.resolveGateway(getAPIKey(), gatewayCallback);
        }

        // Live data is initialized with the key as given, after gateway resolution has been
        // started.
        LiveDataManager.initialize(context, apiKey);
    }

    private void continueAfterSolution(boolean countdown, MIError errorIn, MIError errorOut) {

        // A failed solution load drops the state to 0 and reports the error to the ready
        // listeners, which are then cleared.
        if (errorOut != null) {
            setStateInternal(0, errorOut, true);

            notifyQuadaRixReady(errorOut, true);
        }
        else {
            if(getSolution() != null) {
                LanguageManager.getInstance().setSolution(getSolution());
            }

            OnResultReadyListener languageCallback = (error) -> setStateFromSync(countdown, error);

            if (!LanguageManager.isInitialized())
                LanguageManager.createInstance();

            // Both language listeners are registered before applyPendingLanguage below, so a
            // queued language triggers the normal pre-change and change handling.
            LanguageManager.getInstance().addLanguageChangeListener(languageChangeListener);

            LanguageManager.getInstance().addPreLanguageChangeListener(this.preLanguageChangeListener);

            // Called synchronously with no error; with countdown true this moves the state to 4,
            // or to 0 otherwise.
            languageCallback.onResultReady(null);

            // Send a pending language, if any...
            LanguageManager.getInstance().applyPendingLanguage();

            postSolutionLoaded();

            // A gateway error with a successful solution still leaves state 4, but the ready
            // listeners are told of the gateway error and cleared.
            if (errorIn != null) {
                notifyQuadaRixReady(errorIn, true);
            }
        }
    }

    private void setStateInternal(int newInternalState, MIError error, boolean notify) {
        // Held for the whole update, including listener callbacks; those callbacks may call back
        // into this method on the same thread because the lock is reentrant.
        synchronized (STATE_LOCK) {
            int prevState = state;
            // Setting the same state again does nothing, so reaching state 7 twice cannot fire the
            // ready listeners twice.
            boolean changed = (prevState != newInternalState);

            if (changed) {
                state = newInternalState;

                // notify false skips the state listeners only; the ready and auto-continue
                // handling below still runs.
                if (notify) {
                    notifyStateChanged(newInternalState, prevState);
                }

                if (newInternalState == 7) {
                    LogManager logMgr = LogManager.getInstance(contextRef);
                    logMgr.addEntry(LogEvent.create(LogDomain.APP_LIFE_TIME, Event.SDK_LOADED));

                    // The deferred applyUserRoles retry runs before the general ready listeners,
                    // and all of them receive the same error, which is null on success.
                    OnQuadaRixReadyListener listener = pendingReadyListener;
                    if (listener != null) {
                        listener.onQuadaRixReady(error);
                        pendingReadyListener = null;
                    }

                    notifyQuadaRixReady(error, true);
                }
                else if ((newInternalState == 4 && !NetworkUtils.isOnline()) ||
                        (newInternalState == 4 && (getFirstMapControl() == null || getFirstMapControl().isTerminating()))) {
                    continueSynchronizeContent(newInternalState, (OnSyncDataReadyListener) null);
                }
            }
        }
    }

    private void setStateWithError(int newState, MIError error) {
        setStateInternal(newState, error, true);
    }

    /**
     * Any loader failure resets the state to 0, reports the error to the ready listeners, which
     * are then cleared, and records it for retry. The latch is counted down in every case so the
     * waiting sync thread is released.
     */
    private void onLoaderLatched(CountDownLatch latch, MIError err, List<MIError> errors) {
        if (err != null) {
            setStateInternal(0, err, true);

            notifyQuadaRixReady(err, true);

            errors.add(err);
        }

        latch.countDown();
    }

    boolean synchronizeContentInternal(boolean countdown, OnSyncDataReadyListener callback) {
        int iState = state;
        String msg = null;

        MIError error = null;

        // States -1, 0 and 6 fail fast with an error. States 1 to 3 only set a message with no
        // error, so they fall through to the queueing path below.
        switch (iState) {
            case -1: {
                msg = "synchronizeContent: QuadaRix has failed initialization with the current API key (state = STATE_DATA_SYNCHRONIZATION_ERROR)";
                error = new MIError(100, "QuadaRix" + ".synchronizedContent() called with invalid API key");
            }
            break;
            case 0: {
                msg = "synchronizeContent: QuadaRix hasn't been initialized yet (state = STATE_NOT_INITIALIZED)";
                error = new MIError(20, "QuadaRix" + ".synchronizeContent() was called before calling QuadaRix.initialize() or after QuadaRix.onApplicationTerminate() was called");
            }
            break;
            case 1:
            case 2:
            case 3: {
                msg = "synchronizeContent: QuadaRix is still initializing, setting up a listener for when it's done...";
            }
            break;
            case 6: {
                msg = "synchronizeContent: QuadaRix is still synchronizing (state = STATE_DATA_SYNCHRONIZING)";
                error = new MIError(20, "QuadaRix" + ".synchronizeContent() called while the previous call to synchronizeContent() didn't finish");
            }
            break;
        }

        // Reached only for the three error states, and the callback is told synchronously.
        if (msg != null && error != null) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogW("QuadaRix", msg);
            }

            if (callback != null) {
                callback.onSyncReady(error);
            }
            return false;
        }

        // If we have a pending sync, set it to run on callback - and return
        if (!countdown && syncPending) {
            syncCallback = (error1) -> onSyncDone(callback, error1);
            return true;
        }

        // States 4, 5 and 7 proceed now. Without countdown the solution is reloaded first; with
        // countdown the sync continues directly.
        if (iState != 2 && iState != 3) {
            if (!countdown) {
                OnResultReadyListener solutionCallback = (error1) -> continueSyncWithState(iState, callback, error1);

                loadSolution(solutionCallback);
            }
            else {
                continueSynchronizeContent(iState, callback);
            }
        }
        else {
            // Queue up until initialization completes
            setStateInternal(3, null, false);
            syncReadyListener = callback;

            StateChangeListener cl = pendingStateListener;

            // Removing the listener first keeps a single registration when synchronizeContent is
            // called repeatedly during initialization.
            synchronized (this) {
                List<StateChangeListener> listeners = stateListeners;

                if (listeners != null) {
                    listeners.remove(cl);

                    if (stateListeners.isEmpty()) {
                        stateListeners = null;
                    }
                }
            }

            addStateListener(pendingStateListener);
        }
        return true;
    }

    private void initDataSetAndVersion(String apiKey, Context context) {
        // Runs later on the IO thread, so it re-checks initialization and returns if teardown
        // happened meanwhile.
        if (!isInitialized()) {
            return;
        }

        QuadaRix mi = getInstance();

        Context ctx = iGetContext();

        if(ctx != null) {
            MPDataSetCacheManager.initialize(ctx);
            MPDataSetCacheManager mpDataSetCacheManager = MPDataSetCacheManager.getInstance();
            MPDataSetCache mpDataSetCache = mpDataSetCacheManager.getDataSetByID(apiKey);
            // The data set cache for this key is reused if the cache manager already knows it, and
            // created with the BASIC caching scope otherwise.
            if (mpDataSetCache != null) {
                mi.dataSetCache = mpDataSetCache;
            }
            else {
                mi.dataSetCache = mpDataSetCacheManager.addDataSetWithCachingScope(apiKey, MPDataSetCacheScope.BASIC);
            }
        }

        String currentVersion = MPSDKVersion.getSDKVersion();
        int currentVersionCode = MPSDKVersion.getSDKVersionCode();

        boolean appUpdated = false;

        SharedPreferences prefs = context.getSharedPreferences("com.quadarix.core.SettingsSharedPreferences", Context.MODE_PRIVATE);
        String prevVersion = prefs.getString("MISDKVersion", null);
        int prevCode = prefs.getInt("MISDKVersionCode", 0);

        // Stored files are deleted only after a real upgrade. Stored "1.0" with code 10 and
        // current "1.1" with code 11 deletes them; a first run with no stored version, or a
        // downgrade, keeps them.
        if (prevVersion != null && prevCode != 0 && !prevVersion.contentEquals(currentVersion) && currentVersionCode > prevCode) {
            appUpdated = true;
        }

        if (appUpdated)
        {
            FileStore.deleteDirectory(contextRef.get(), "");
        }

        // The current version is written on every start, so the next comparison is against this
        // run.
        SdkVersionStore.saveVersion(context, MPSDKVersion.getSDKVersion(), MPSDKVersion.getSDKVersionCode());

        MPDataSetCacheManager.getInstance().addMPDataSetCacheSyncListener((mpDataSetCache, status) -> onCacheSyncStatus(mpDataSetCache, status));
    }

    private void onCacheSyncStatus(MPDataSetCache mpDataSetCache, int status) {
        ThreadManager.postIo(() -> onCacheReady(status, mpDataSetCache));
    }

    private void onCacheReady(int status, MPDataSetCache mpDataSetCache) {
        // Only status 2 for this instance's own data set starts a sync, and only if none has
        // started yet; the flag is set before the call so a repeated event is ignored.
        if (status == 2 && dataSetCache != null && mpDataSetCache.getDataSetId().equals(dataSetCache.getDataSetId()) && !contentSynchronized) {
            contentSynchronized = true;
            startDataSync(null);
        }
    }

    private void setStateFromSync(boolean countdown, MIError err) {
        // countdown true gives state 4, ready for synchronization; false gives state 0, and the
        // error is passed along with the change.
        int newState = countdown ? 4 : 0;
        setStateWithError(newState, err);
    }

    boolean registerMapControlInstance(MapControl mapControl) {
        if (mapControls == null) {
            mapControls = new ArrayList<>(10);
        }

        // At most 10 MapControl instances can be registered
        if (mapControls.size() == 10) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogE("QuadaRix", "registerMapControlInstance: Can't add the given MapControl instance, max reached: 10");
            }
            return false;
        }
        return mapControls.add(mapControl);
    }

    void unregisterMapControlInstance(MapControl mapControl) {
        if (mapControls == null) {
            return;
        }

        mapControls.remove(mapControl);

        // Set to null when empty so getFirstMapControl can rely on a non-null list having an
        // element.
        if (mapControls.isEmpty()) {
            mapControls = null;
        }
    }

    void unregisterStatusListener(LocationsStatusListener listener) {
        if (statusListeners == null) {
            return;
        }

        statusListeners.remove(listener);

        if (statusListeners.isEmpty()) {
            statusListeners = null;
        }
    }

    private void notifyPendingSyncListeners(MIError quadaRixError) {
        int size = syncListeners.size();

        // Runs on the main thread, posted by notifySyncListeners. The list is cleared afterwards,
        // so each listener hears the outcome of one synchronization only.
        for (int i = 0; i < size; i++) {
            OnSyncDataReadyListener listener = syncListeners.get(i);

            if (listener != null) {
                listener.onSyncReady(quadaRixError);
            }
        }

        syncListeners.clear();
    }

    void startDataSync(MPVenue venue) {
        // No sync starts once termination has begun.
        if (isTerminating()) {
            return;
        }

        // State 6 is set without notifying state listeners; isSynchronizingContent reads it.
        setStateInternal(6, null, false);

        // A new list rather than clear(), so callbacks from an earlier sync that still hold the
        // old list cannot add to this one.
        syncErrors = new ArrayList<>(2);

        // The sync always begins by reloading the solution; onVenueLoadComplete then starts the
        // remaining loaders.
        loadSolution(error -> onVenueLoadComplete(null, error));
    }

    private void onBuildingsRetried(CountDownLatch latch, MIError error) {
        onLoaderLatched(latch, error, syncErrors);
    }

    private void syncDataSetIfNeeded(OnResultReadyListener callback) {
        // Repeats the cache sync until the collection is present, and only then reports success.
        if (dataSetCache.isCollectionMissing()) {
            syncDataSetCache(callback);
        }
        else {
            callback.onResultReady(null);
        }
    }

    private void setPositionListenersActive(boolean active) {
        if (positionProvider != null) {
            if (positionListeners != null) {
                // Each listener is removed before it is possibly re-added, so activating twice
                // never registers a listener twice with the provider.
                for (OnPositionUpdateListener listener : positionListeners) {
                    positionProvider.removeOnPositionUpdateListener(listener);

                    if (active) {
                        positionProvider.addOnPositionUpdateListener(listener);
                    }
                }
            }
        }
    }

    void removePositionUpdateListener(OnPositionUpdateListener listener) {
        if (positionListeners == null) {
            return;
        }

        positionListeners.remove(listener);

        if (positionListeners.isEmpty()) {
            positionListeners = null;
        }

        // Also detached from the current provider, because setPositionListenersActive only visits
        // listeners still in the list.
        MPPositionProvider provider = positionProvider;
        if (provider != null) {
            provider.removeOnPositionUpdateListener(listener);
        }
    }

    private void notifyStateChanged(int newState, int prevState) {
        if (stateListeners != null) {
            // A copy is iterated so listeners such as the one-shot source listener can remove
            // themselves during dispatch.
            ArrayList<StateChangeListener> listeners = new ArrayList<>(stateListeners);
            int size = listeners.size();

            for (int i = 0; i < size; i++) {
                StateChangeListener listener = listeners.get(i);

                if (listener != null) {
                    listener.onStateChanged(newState, prevState);
                }
            }
        }

        if (mapControls != null) {
            for (MapControl mc : mapControls) {
                if (mc != null && MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogI("MapControl",
                            LogMessageBuilder.begin("onQuadaRixStateChanged() - ")
                                    .append(SdkState.describeState(prevState))
                                    .append(" -> ")
                                    .append(SdkState.describeState(newState))
                                    .toString());
                }
            }
        }
    }

    synchronized void clearStateListeners() {
        stateListeners = null;
        // Also drops pendingStateListener, so a later synchronizeContentInternal call during
        // initialization registers a null listener.
        pendingStateListener = null;
    }

    private void onSyncDone(OnSyncDataReadyListener callback, MIError quadaRixError) {
        // Trigger a sync again
        synchronizeContentInternal(false, callback);

        syncCallback = null;
    }

    private void continueSyncWithState(int state, OnSyncDataReadyListener callback, MIError error) {
        continueSynchronizeContent(state, callback);
    }

    /**
     * Registers the caller's listener for the end-of-sync notification and resets the first map
     * control's selection and handler. It then posts the sync start to the IO thread, so the
     * caller is not blocked by loading.
     */
    private void continueSynchronizeContent(int state, OnSyncDataReadyListener callback) {
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogI("QuadaRix", "continueSynchronizeContent() state:" + state);
        }

        if (callback != null) {
            addSyncListener(callback);
        }

        stateFlags.clearFlag(64);

        MapControl mapControl = getInstance().getFirstMapControl();

        if (mapControl != null) {
            // Deselection is posted to the UI thread, while the map handler reset runs on the
            // current thread.
            ThreadManager.postUi( () -> mapControl.deSelectLocation() );
            mapControl.getMapHandler().reset();
        }

        ThreadManager.postIo(this::continueSynchronizeContentDone);
    }

    /**
     * Adds a status listener which will be notified about changes to the location sources.
     *
     * @param listener - The strong-reference listener to add.
     */
    void registerStatusListener(LocationsStatusListener listener) {
        if (statusListeners == null) {
            statusListeners = new ArrayList<>(2);
        }
        statusListeners.remove(listener);
        statusListeners.add(listener);
    }

    /**
     * Synchronized on the instance; remove-then-add keeps one entry per listener.
     */
    synchronized void addSyncListener(OnSyncDataReadyListener listener) {
        if (syncListeners == null) {
            syncListeners = new ArrayList<>(2);
        }
        syncListeners.remove(listener);
        syncListeners.add(listener);
    }

    synchronized void notifySyncListeners(MIError quadaRixError) {
        if (syncListeners != null) {
            // Delivery is posted to the main thread, and the list is cleared there after the
            // listeners have been told.
            ThreadManager.postMain(() -> notifyPendingSyncListeners(quadaRixError));
        }
    }

    /**
     * Runs after the solution load of a sync. On a timeout the SDK can try again, while any other
     * error is final for this key.
     */
    private void onVenueLoadComplete(MPVenue v, MIError err) {
        if (err != null) {
            notifyQuadaRixReady(err, true);

            // For example, status 408 (HttpURLConnection.HTTP_CLIENT_TIMEOUT) returns to state 4,
            // ready for another sync, while 401 gives state -1 with MIError(10, 401).
            int code = err.status;

            if (code != HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                setStateInternal(-1, new MIError(10, code), true);
            }
            else {
                setStateInternal(4, null, true);
            }
            return;
        }
        LanguageManager.getInstance().applyPendingLanguage();

        // The count of nine matches the nine callbacks below that call onLoaderLatched;
        // loadDataSet is deliberately not counted.
        CountDownLatch latch = new CountDownLatch(9);

        loadAppConfig((error1) -> onAppConfigLatched(latch, error1) );

        loadVenues((error2) ->  onVenuesLatched(latch, error2) );

        loadBuildings((error3) -> onBuildingsLatched(latch, error3) );

        loadCategories((error4) -> onCategoriesLatched(latch, error4) );

        loadDataGeometry((error5) -> onDataGeometryLatched(latch, error5) );

        loadUserRoles((error6) -> onUserRolesLatched(latch, error6) );

        loadGraph((error7) -> onGraphLatched(latch, error7) );

        loadRoutes((error8) -> onRoutesLatched(latch, error8) );

        syncDataSetCache((error9) -> onDataSetCacheLatched(latch, error9) );

        loadDataSet((error10) -> markDataSetLoaded(error10) );

        // Wait for the loaders to complete
        try {
            // Blocks this thread until all nine loaders have reported. An interrupt is swallowed,
            // and finishSync still runs with whatever errors were recorded.
            latch.await();
        } catch (InterruptedException e1) {
            // Ignore
        }

        finishSync(syncErrors, v);
    }

    @SuppressLint("SwitchIntDef")
    void retryFailedSync(MPVenue v) {
        // The latch is sized by the number of recorded errors, and each error either re-runs the
        // loader its code maps to or counts down immediately when the code is unknown.
        CountDownLatch latch = new CountDownLatch(syncErrors.size());
        ArrayList<MIError> errs = new ArrayList<>(syncErrors);

        // Cleared before retrying, so only failures from this round are left when finishSync
        // checks again.
        syncErrors.clear();

        // Both connect and read timeouts are raised to 100000 ms through the shared network
        // options, and they stay set after the retry; a base URL set before is kept.
        MPNetworkOptions options = ScopingQueue.getOptions();
        setNetworkOptions(new MPNetworkOptions.Builder().setConnectionTimeout(100000).setReadTimeout(100000)
                .setBaseUrl(options != null ? options.getBaseUrl() : null).build());

        for (MIError e : errs) {
            switch (e.code) {
                case 1003 -> {
                    loadAppConfig( (err) -> onAppConfigRetried ( latch, err) );
                }
                case 1007 -> {
                    loadVenues( (err) -> onVenuesRetried ( latch, err) );
                }
                case 1009 -> {
                    loadBuildings( (err) -> onBuildingsRetried ( latch, err) );
                }
                case 1011 -> {
                    loadCategories( (err) -> onCategoriesRetried ( latch, err) );
                }
                case 1022 -> {
                    loadGraph(  (err) -> onGraphRetried ( latch, err) );
                }
                case 1038 -> {
                    loadUserRoles(  (err) ->  onUserRolesRetried( latch, err) );
                }
                case 1041 -> {
                    loadRoutes( (err) -> onRoutesRetried ( latch, err) );
                }
                case 1043 -> {
                    // Code 1043 re-runs both the data geometry and the routes loader.
                    loadDataGeometry(  (err) -> onDataGeometryRetried ( latch, err) );
                    loadRoutes( (err) ->  onRoutesRetried ( latch, err));
                }
                default -> latch.countDown();
            }
        }

        // Wait for sync
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Ignore
        }

        // If errors remain, finishSync calls this method again, so retries continue until every
        // loader succeeds or termination starts.
        finishSync(syncErrors, v);
    }

    private void onAppConfigRetried(CountDownLatch latch, MIError err) {
        onLoaderLatched(latch, err, syncErrors);
    }

    void loadSolution(OnResultReadyListener callback) {
        if (solutionLoader == null) {
            // The solution loader is built without a language, unlike most other loaders.
            solutionLoader = new SolutionLoader(contextRef, getAPIKey());
        }

        solutionLoader.setCallback((solution, error) ->
                notifySolutionResult(callback, solution, error));
    }

    private static void notifySolutionResult(OnResultReadyListener callback, MPSolution solution, MIError err) {
        callback.onResultReady(err);
    }

    private static void notifyAppConfigResult(OnResultReadyListener callback, MPAppConfig appConfig, MIError err) {
        callback.onResultReady(err);
    }

    private static void notifyCategoryResult(OnResultReadyListener callback, MPCategoryCollection categoryCollection, MIError err) {
        callback.onResultReady(err);
    }

    private static void notifyUserRoleResult(OnResultReadyListener callback, MPUserRoleCollection userRoleCollection, MIError err) {
        callback.onResultReady(err);
    }

    private static void notifyVenueResult(OnResultReadyListener callback, MPVenueCollection venueCollection, MIError err) {
        callback.onResultReady(err);
    }

    private static void notifyBuildingResult(OnResultReadyListener callback, MPBuildingCollection buildingCollection, MIError err) {
        callback.onResultReady(err);
    }

    private static void notifyDataResult(OnResultReadyListener callback, DerivedGeometryIndex geometry, MIError err) {
        callback.onResultReady(err);
    }

    private void notifyGraphResult(OnResultReadyListener callback, GraphSet graph, MIError err) {
        if (err == null) {
            // A null graph means the callback carried no payload and the memory-cached graph is
            // used. A delivered graph is always set on MPDirectionsService, while a cached one is
            // set only if the service has no graph yet.
            boolean memoryCached = (graph == null);

            if (graph == null) {
                graph = graphLoader.getMemoryCached();
            }

            if (!memoryCached || !MPDirectionsService.hasGraphData()) {
                if (graph != null) {
                    MPDirectionsService.setGraphData(graph);
                }
                else if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.Assert(false, "loadGraphData() --> No graph to be set");
                }
            }
        }
        callback.onResultReady(err);
    }

    private void notifyRouteResult(OnResultReadyListener callback, RouteObstacleFinder routeData, MIError err) {
        if (err == null) {
            // Same rule as for the graph: delivered routing data always replaces the service's
            // data, while cached data is used only to fill an empty service.
            boolean memoryCached = (routeData == null);

            if (routeData == null) {
                routeData = routeLoader.getMemoryCached();
            }

            if (!memoryCached || !MPDirectionsService.hasRoutingData()) {
                if (routeData != null) {
                    MPDirectionsService.setRoutingData(routeData);
                }
            }
        }
        callback.onResultReady(err);
    }

    private void notifyDataSetResult(OnResultReadyListener callback, MPDataSet dataSet, MIError err) {
        if (err == null) {
            String dataKey = resolveCurrentDataKeyNoLang();

            // A delivered data set always replaces the stored one. Without a payload, the loader's
            // memory cache is used only when nothing is stored for this key yet.
            if (dataSet != null) {
                dataSets.put(dataKey, dataSet);
            }
            else if (dataSets.get(dataKey) == null) {
                MPDataSet cached = dataSetLoader.getMemoryCached();

                if (cached != null) {
                    dataSets.put(dataKey, cached);
                }
            }
        }

        if (callback != null) {
            callback.onResultReady(err);
        }
    }

    void finishSync(List<MIError> errs, MPVenue v) {
        // Results that arrive after termination, or after the instance lost its initialized state,
        // are discarded.
        if (isTerminating() || !isInitialized()) {
            return;
        }

        // Any recorded loader error sends the sync into another retry round instead of finishing.
        if (!errs.isEmpty()) {
            retryFailedSync(v);
            return;
        }

        if (locationsReadyListener != null) {
            ThreadManager.postMain( () -> notifySyncReadyAndClear() );
        }

        // Locations are loaded next, and finishLoading then builds the display rules and moves the
        // state to 7.
        ensureLocationsLoaded((error) -> finishLoading(errs, error));

        MPVenueCollection venueCollection = getVenueCollection();
        MPBuildingCollection buildingCollection = getBuildingCollection();
        MPCategoryCollection categoryCollection = null;

        if (!isTerminating() && categoryLoader != null) {
            categoryCollection = categoryLoader.getMemoryCached();
        }

        // Group data is applied only when venues, buildings, categories and a location service are
        // all available.
        if (venueCollection != null && buildingCollection != null && categoryCollection != null && locationService != null) {
            applyGroupData(venueCollection.getVenueList(), buildingCollection.buildings, categoryCollection.getCategoryList());
        }
    }

    List<MPLocation> getLocationsInRect(MPMapExtend extend, int floorIndex) {
        if (locationService == null) {
            if (MPDebugLog.isDeveloperMode()) {
                throw new QuadaRixException(MPDebugLog.GENERAL_TAG +
                        "QuadaRix.getLocationsOverlappingRect() - locationService hasn't been setup yet");
            }
            return new ArrayList<>(0);
        }

        // The filter ignores each location's searchable status, so non-searchable locations inside
        // the rectangle are returned as well.
        MPFilter filter = new MPFilter.Builder().setMapExtend(extend).setFloorIndex(floorIndex).setIgnoreLocationSearchableStatus(true).build();
        return locationService.queryLocations(query, filter);
    }

    /**
     * Adds a listener for events related to position updates.
     *
     * @param listener - The listener instance.
     */
    void addPositionUpdateListener(OnPositionUpdateListener listener) {
        if (positionListeners == null) {
            positionListeners = new ArrayList<>();
        }

        positionListeners.remove(listener);
        positionListeners.add(listener);

        // Activation re-attaches every listener, including the new one, to the current provider if
        // one is set.
        setPositionListenersActive(true);
    }

    private static void cancelHttpRequests(CountDownLatch countDownLatch) {
        // All queued and running HTTP calls are cancelled and idle pooled connections are closed;
        // the count-down then releases onApplicationTerminate.
        ScopingQueue.getHttpClient().dispatcher().cancelAll();
        ScopingQueue.getHttpClient().connectionPool().evictAll();
        countDownLatch.countDown();
    }

    void clearServices() {
        // Memory copies are cleared for the location service and seven loaders; dataLoader and
        // dataSetLoader keep theirs.
        if (locationService != null) {
            locationService.clearCache();
        }

        if (solutionLoader != null) {
            solutionLoader.clearMemory();
        }

        if (appConfigLoader != null) {
            appConfigLoader.clearMemory();
        }

        if (venueLoader != null) {
            venueLoader.clearMemory();
        }
        if (buildingLoader != null) {
            buildingLoader.clearMemory();
        }
        if (categoryLoader != null) {
            categoryLoader.clearMemory();
        }
        if (graphLoader != null) {
            graphLoader.clearMemory();
        }
        if (routeLoader != null) {
            routeLoader.clearMemory();
        }
        if (userRoleLoader != null) {
            userRoleLoader.clearMemory();
        }
    }

    synchronized void addStateListener(StateChangeListener listener) {
        if (stateListeners == null) {
            stateListeners = new ArrayList<>(2);
        }
        stateListeners.remove(listener);
        stateListeners.add(listener);
    }

    void applyGroupData(List<MPVenue> venues, List<MPBuilding> buildings, List<MPCategory> categories) {
        // Posted to the location thread, so the location service is updated in order with other
        // location work.
        ThreadManager.postLocation(() -> applyGroupDataNow(venues, buildings, categories));
    }

    private void applyGroupDataNow(List<MPVenue> venues, List<MPBuilding> buildings, List<MPCategory> categories) {
        locationService.updateGroups(venues, buildings, categories);
    }

    void synchronizeWithSources(boolean onUiThread, List<MPLocationSource> locationSources, OnResultReadyListener callback) {
        // The caller's callback is wrapped so the result goes back to the UI thread or to the main
        // handler, depending on where the request came from.
        attachSources(locationSources, (quadaRixError) ->
                notifyResultOnThread(callback, onUiThread, quadaRixError));
    }

    private static void notifyResult(OnResultReadyListener callback, MIError quadaRixError) {
        callback.onResultReady(quadaRixError);
    }

    private static void notifyResultNow(OnResultReadyListener callback, MIError quadaRixError) {
        callback.onResultReady(quadaRixError);
    }

    private static void notifyResultOnThread(OnResultReadyListener callback, boolean onUiThread, MIError quadaRixError) {
        if (callback != null) {
            if (onUiThread) {
                ThreadManager.postUi(() -> notifyResult(callback, quadaRixError));
            }
            else {
                ThreadManager.postMain(() -> notifyResultNow(callback, quadaRixError));
            }
        }
    }

    void attachSources(List<MPLocationSource> locationSources, OnResultReadyListener callback) {
        // Creates a location service if termination or an earlier path left none.
        if (locationService == null) {
            locationService = new LocationManager();
        }

        QuadaRix mi = this;
        sourcesCallback = callback;

        // The observer is built once per instance and reports to the callback from the latest
        // call.
        if (locationsObserver == null) {
            locationsObserver = new MPLocationsObserver() {
                @Override
                public void onLocationsUpdated(List<MPLocation> locations, MPLocationSource dataLoader) {
                    if (locations != null) {
                        int sourceId = dataLoader.getSourceId();
                        // Dispatch holds the instance monitor, so the status listener list cannot
                        // change during the loop.
                        synchronized (mi) {
                            List<LocationsStatusListener> listeners = mi.statusListeners;
                            if (listeners != null) {
                                for (LocationsStatusListener listener : listeners) {
                                    if (listener != null) {
                                        listener.onLocationsUpdated(locations, sourceId);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onLocationsDeleted(List<MPLocation> locations, MPLocationSource dataLoader) {
                    if (locations != null) {
                        int sourceId = dataLoader.getSourceId();
                        synchronized (mi) {
                            List<LocationsStatusListener> listeners = mi.statusListeners;
                            if (listeners != null) {
                                for (LocationsStatusListener listener : listeners) {
                                    if (listener != null) {
                                        listener.onLocationsDeleted(locations, sourceId);
                                    }
                                }
                            }
                        }
                    }
                }

                private void handleStatus(MPLocationSourceStatus dataLoaderStatus, MPLocationSource dataLoader, OnResultReadyListener callback) {
                    int sourceId = dataLoader.getSourceId();

                    synchronized (mi) {
                        List<LocationsStatusListener> listeners = mi.statusListeners;
                        if (listeners != null) {
                            for (LocationsStatusListener listener : listeners) {
                                if (listener != null) {
                                    listener.onStatusChanged(dataLoaderStatus, sourceId);
                                }
                            }
                        }

                        List<MPLocationSourceOnStatusChangedListener> statusChangedListeners = mi.locationSourceListeners;
                        if (statusChangedListeners != null) {
                            // No null check is needed here because
                            // addLocationSourceOnStatusChangedListener ignores null listeners.
                            for (MPLocationSourceOnStatusChangedListener listener : statusChangedListeners) {
                                listener.onStatusChanged(dataLoaderStatus, sourceId);
                            }
                        }

                    }

                    // Only a QuadaRix location source completes the callback: AVAILABLE reports
                    // success and UNAVAILABLE a network error. Status changes of other sources, or
                    // other statuses, leave it untouched.
                    if (dataLoader instanceof MPQuadaRixLocationSource)
                    {
                        if (dataLoaderStatus == MPLocationSourceStatus.AVAILABLE) {
                            if (callback != null) {
                                callback.onResultReady(null);
                            }
                        } else if (dataLoaderStatus == MPLocationSourceStatus.UNAVAILABLE) {
                            if (callback != null) {
                                callback.onResultReady(new MIError(MIErrorEnum.DATALOADER_LOCATIONS_NETWORK_ERROR));
                            }
                        }
                    }
                }

                @Override
                public void onStatusChanged(final MPLocationSourceStatus dataLoaderStatus, final MPLocationSource dataLoader) {
                    // Posted to the main thread, and sourcesCallback is read at that point, so the
                    // latest attachSources callback receives the result.
                    ThreadManager.postMain(() -> handleStatus(dataLoaderStatus, dataLoader, mi.sourcesCallback));
                }
            };
        }

        LocationManager ls = locationService;
        if (ls != null) {
            // The result of setSources only updates the source flags; the callback is answered
            // later through status changes.
            ls.setSources(locationSources, locationsObserver, (error) ->
                    onLocationSourcesSet(locationSources, error));
        }
    }

    // Flags 1 and 2: a QuadaRix location source / another location source is set
    private void onLocationSourcesSet(List<MPLocationSource> locationSources, MIError error) {
        if (error == null) {
            // Clearing 3 clears bits 1 and 2 together. The sources then set them again: [QuadaRix
            // source, custom source] sets both, while a null list counts as the default QuadaRix
            // source and sets only 1.
            stateFlags.clearFlag(3);

            if (locationSources != null) {
                for (MPLocationSource source : locationSources) {
                    if (source instanceof MPQuadaRixLocationSource) {
                        stateFlags.setFlag(1);
                        continue;
                    }
                    stateFlags.setFlag(2);
                }
            }
            else {
                stateFlags.setFlag(1);
            }
        }
    }

    private static void deliverAuthDetails(OnAuthDetailsReadyListener callback, MIError e) {
        // A resolution error gives the callback null instead of details, so it is called in both
        // cases.
        if (e == null) {
            callback.onAuthDetailsReady(ScopingQueue.getGateway().toAuthDetails());
        }
        else {
            callback.onAuthDetailsReady(null);
        }
    }
}

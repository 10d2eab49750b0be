/*
 * Loads MPLocation data through a LocationRepository, merges it with locations built from venue
 * and building data, keeps the result per data key in locationCache and reports every change to
 * registered observers. A load starts in tryStartLoading on a background thread, where
 * requestLocationData hands dataReadyCallback to the repository. On success the callback waits for
 * venue and building data through loadVenueAndBuildingData, and buildLocations passes its three
 * groups on to dispatchLocations. dispatchLocations merges added, updated and deleted entries into
 * the cache under its lock, notifies observers, sets the status and then calls resultListener.
 * Each status change goes through setStatus, which notifies the observers and then the internal
 * status listener.
 */
package com.quadarix.core;

import android.content.Context;

import com.quadarix.core.errors.MIError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The observer list, the status and the cache are used both by callers and by the loader thread
 * started in tryStartLoading, which is why a lock and concurrent types are used.
 */
public class MPQuadaRixLocationSource implements MPLocationSource {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Keyed by QuadaRix.resolveCurrentDataKey(); every read and write uses the current key, so lists
     * stored under other keys stay untouched until clearCache().
     */
    private final HashMap<String, List<MPLocation>> locationCache = new HashMap<>(1);
    /**
     * Copy-on-write lets dispatchLocations and setStatus loop over a snapshot while observers are
     * added or removed from another thread.
     */
    private final List<MPLocationsObserver> observers = new CopyOnWriteArrayList<>();
    /**
     * Set by terminate(). tryStartLoading, requestLocationData and loadVenueAndBuildingData all
     * check it, so no new load and no new venue wait begins after termination.
     */
    private final AtomicBoolean terminated = new AtomicBoolean();

    private static final Object statusLock = new Object();      // Lock guarding the status flag
    private MPLocationSourceStatus status;                      // Status of the data set this source provides
    /**
     * Only one load runs at a time: tryStartLoading starts a new thread only when this one is null
     * or has finished.
     */
    private Thread loaderThread;                                // Thread running the location data request
    private LocationRepository loader;                          // Repository that loads the location data
    private MPLocationSourceOnStatusChangedListener internalStatusListener; // Optional internal listener to be notified of location source result status changes

    // QuadaRix related instance variables
    private OnResultReadyListener resultListener;   // Optional listener to be notified when a location request completes
    /**
     * Overwritten by each repository callback, with null on success, and handed to resultListener.
     */
    private MIError error;                          // Last location source error

    // Receives the location data loaded by the repository
    private final ResultCallback<LocationCollection> dataReadyCallback = new ResultCallback<LocationCollection>() {
        // Runs when the repository finishes a load. With an error, the listener is told at once;
        // on success the report waits in dispatchLocations until venue and building data is ready.
        @Override
        public void onResult(LocationCollection result, MIError miError) {
            // A null set marks the source UNAVAILABLE and reports the error to resultListener.
            if (result == null) {
                setStatus(MPLocationSourceStatus.UNAVAILABLE);
                error = miError != null ? new MIError(miError) : null;
                if (resultListener != null)
                    resultListener.onResultReady(error);
                return;
            }

            // getUpdatedLocations and getDeletedIds must return non-null lists here, because
            // isEmpty is called on them with no null check; added may be null.
            List<MPLocation> added = result.getAddedLocations();
            List<MPLocation> updated = result.getUpdatedLocations();
            List<String> deleted = result.getDeletedIds();

            if (MPDebugLog.isDeveloperMode())
                MPDebugLog.LogD("MPQuadaRixLocationSource", "Got locations - continue(1) - Got error: " + miError);
            error = miError != null ? new MIError(miError) : null;

            boolean hasErrors = miError != null;
            boolean hasAdded = (added != null && !added.isEmpty());
            boolean hasUpdated = !updated.isEmpty();
            boolean hasDeleted = !deleted.isEmpty();

            // Any repository error drops the whole change set: the cache stays as it is and the
            // source turns UNAVAILABLE, even when locations came along with the error.
            if (!hasErrors) {
                // The flags and repository lists are captured by the lambda and merged only once
                // venue data is ready. The lambda's shownLocations, searchableLocations and
                // blueDotIds reach dispatchLocations as _added, _updated and _deleted.
                loadVenueAndBuildingData(
                        (shownLocations, searchableLocations, blueDotIds, miError1) -> dispatchLocations(
                                hasAdded, hasUpdated, hasDeleted,
                                added, updated, deleted,
                                shownLocations, searchableLocations, blueDotIds, miError1)
                );
            } else {
                setStatus(MPLocationSourceStatus.UNAVAILABLE);
                if (MPDebugLog.isDeveloperMode())
                    MPDebugLog.LogI("MPQuadaRixLocationSource",
                                    LogMessageBuilder.begin("onLocationsReady( updated ): status: ")
                                            .append(readStatus())
                                            .append(", miError: ")
                                            .append(error).toString());
                if (resultListener != null) {
                    if (MPDebugLog.isDeveloperMode())
                        MPDebugLog.LogI("MPQuadaRixLocationSource", "Invoking listener (2) ");
                    resultListener.onResultReady(error);
                }
            }
        }

        // Merges the repository change set with the three venue-derived groups. State-1 locations
        // join the added set, state-2 locations the updated set and state-3 ids the deleted set,
        // so each group is applied to the current cache the same way as repository data. The has*
        // flags describe the repository lists; the hasLocal* flags describe the venue-derived
        // ones.
        private void dispatchLocations(boolean hasAdded,
                                       boolean hasUpdated,
                                       boolean hasDeleted,
                                       List<MPLocation> added,
                                       List<MPLocation> updated,
                                       List<String> deleted,
                                       List<MPLocation> _added,
                                       List<MPLocation> _updated,
                                       List<String> _deleted,
                                       MIError miError) {
            List<MPLocation> SEP_VENUES;
            List<MPLocation> SEP_BUILDINGS;
            List<MPLocation> DELETED_LOCATIONS = null;

            boolean hasLocalAdded = _added != null && !_added.isEmpty();
            boolean hasLocalUpdated = _updated != null && !_updated.isEmpty();
            boolean hasLocalDeleted = _deleted != null && !_deleted.isEmpty();
            // A venue-data error replaces the stored error; a null one keeps whatever the
            // repository reported.
            if (miError != null)
                error = new MIError(miError);

            boolean bAdded, bUpdated, bDeleted;
            bAdded = hasAdded || hasLocalAdded;
            bUpdated = hasUpdated || hasLocalUpdated;
            bDeleted = hasDeleted || hasLocalDeleted;

            // Example: an empty repository delta with no venue changes lands here, and the status
            // then follows only whether the current key already has cached locations.
            if (!bAdded && !bUpdated && !bDeleted) {
                // There is nothing to do but update the status
                String cacheKey = QuadaRix.resolveCurrentDataKey();
                boolean hasCache;
                synchronized (locationCache) {
                    List<MPLocation> cache = locationCache.get(cacheKey);
                    hasCache = cache != null && !cache.isEmpty();
                }
                setStatus(hasCache ? MPLocationSourceStatus.AVAILABLE : MPLocationSourceStatus.UNAVAILABLE);
            } else {
                // Merge the added items into the cache
                if (bAdded) {
                    // The cache helpers read and change locationCache without locking themselves,
                    // so each call must run inside this block.
                    synchronized (locationCache) {
                        bAdded = cacheAddedItems(added, _added);
                    }
                }

                // Compile all the added items, both main results, and those added locally
                if (bAdded) {
                    // Example: 3 repository additions and 5 venue-derived ones give one list of 8
                    // for every observer; the cache already holds all of them by now.
                    int maxRetriveResultSize = hasAdded ? added.size() : 0;
                    if (hasLocalAdded)
                        maxRetriveResultSize += _added.size();

                    if (maxRetriveResultSize > 0) {
                        SEP_VENUES = new ArrayList<>(maxRetriveResultSize);
                        if (hasAdded)
                            SEP_VENUES.addAll(added);
                        if (hasLocalAdded)
                            SEP_VENUES.addAll(_added);
                        for (MPLocationsObserver observer : observers) {
                            observer.onLocationsUpdated(SEP_VENUES, MPQuadaRixLocationSource.this);
                        }
                    }
                }

                if (bUpdated) {
                    synchronized (locationCache) {
                        // Replaces cached entries by location id. Ids not yet cached are not
                        // inserted, but they are still reported to observers below.
                        bUpdated = cacheUpdatedItems(updated, _updated);
                    }
                }

                // Compile all the updated items, both main results, and those updated locally
                if (bUpdated) {
                    int maxRetriveResultSize = hasUpdated ? updated.size() : 0;
                    if (hasLocalUpdated)
                        maxRetriveResultSize += _updated.size();

                    if (maxRetriveResultSize > 0) {
                        SEP_BUILDINGS = new ArrayList<>(maxRetriveResultSize);
                        if (hasUpdated)
                            SEP_BUILDINGS.addAll(updated);
                        if (hasLocalUpdated)
                            SEP_BUILDINGS.addAll(_updated);
                        for (MPLocationsObserver observer : observers)
                            observer.onLocationsUpdated(SEP_BUILDINGS, MPQuadaRixLocationSource.this);
                    }
                }

                if (bDeleted) {
                    synchronized (locationCache) {
                        // Returns null when the current key has no cache, and observers then hear
                        // of no deletion.
                        DELETED_LOCATIONS = removeDeletedItems(deleted, _deleted);
                    }
                }

                if (DELETED_LOCATIONS != null && !DELETED_LOCATIONS.isEmpty()) {
                    for (MPLocationsObserver observer : observers)
                        observer.onLocationsDeleted(DELETED_LOCATIONS, MPQuadaRixLocationSource.this);
                }

                // After any merge the source is AVAILABLE, even if the merge left the cache empty.
                setStatus(MPLocationSourceStatus.AVAILABLE);
            }
            // Reached from both branches, carrying the error left by the repository step or the
            // venue step.
            if (resultListener != null) {
                if (MPDebugLog.isDeveloperMode())
                    MPDebugLog.LogI("MPQuadaRixLocationSource", "Invoking listener (1)");
                resultListener.onResultReady(error);
            }
        }
    };

    // Removes the deleted locations from the cache and returns the removed locations
    private List<MPLocation> removeDeletedItems(List<String> deleted, List<String> _deleted) {
        // A null list is skipped, so either list may be absent.
        boolean hasDeleted = deleted != null;
        boolean hasLocalDeleted = _deleted != null;
        if (!hasDeleted && !hasLocalDeleted)
            return null;

        String cacheKey = QuadaRix.resolveCurrentDataKey();
        List<MPLocation> existing = locationCache.get(cacheKey);
        if (existing == null)
            return null;

        int maxRetriveResultSize = hasDeleted ? deleted.size() : 0;
        if (hasLocalDeleted)
            maxRetriveResultSize += _deleted.size();

        String id;
        ArrayList<MPLocation> delLocations = new ArrayList<>(maxRetriveResultSize);
        // Matches are collected first and removed afterwards, because removing from the ArrayList
        // while iterating over it would throw ConcurrentModificationException.
        for (MPLocation s : existing) {
            id = s.getLocationId();
            if (hasDeleted && deleted.contains(id)) {
                delLocations.add(s);
            }
            if (hasLocalDeleted && _deleted.contains(id)) {
                delLocations.add(s);
            }
        }

        if (!delLocations.isEmpty()) {
            for (MPLocation ml : delLocations) {
                // existing is the list stored in locationCache, so the cache shrinks in place;
                // remove drops the first element equal to ml.
                existing.remove(ml);
            }
        }

        // The result is empty rather than null when ids were given but none of them was cached.
        return delLocations;
    }

    /**
     * Applies updates by location id to the current key's list. The caller must hold the
     * locationCache lock.
     */
    private boolean cacheUpdatedItems(List<MPLocation> updated, List<MPLocation> _updated) {
        boolean hasUpdated = updated != null;
        boolean hasLocalUpdated = _updated != null;
        if (!hasUpdated && !hasLocalUpdated)
            return false;

        int maxRetriveResultSize = (hasUpdated ? updated.size() : 0) + (hasLocalUpdated ? _updated.size() : 0);

        String cacheKey = QuadaRix.resolveCurrentDataKey();
        List<MPLocation> existing = locationCache.get(cacheKey);

        if (existing == null) {
            existing = new ArrayList<>(maxRetriveResultSize);
        }
        // Later entries win: a _updated location with the same id as one in updated replaces it in
        // the map.
        HashMap<String, MPLocation> tmpMap = new HashMap<>(maxRetriveResultSize);
        if (hasUpdated)
            for (MPLocation s : updated)
                tmpMap.put(s.getLocationId(), s);
        if (hasLocalUpdated)
            for (MPLocation s : _updated)
                tmpMap.put(s.getLocationId(), s);
        MPLocation updatedLoc;
        // Example: cache [A, B] with updates A2 (same id as A) and C gives cache [A2, B]; C is not
        // added.
        for (int i = existing.size() - 1; i >= 0; --i) {
            updatedLoc = tmpMap.get(existing.get(i).getLocationId());
            if (updatedLoc != null) {
                existing.set(i, updatedLoc);
            }
        }
        // A new list is stored only when none existed before; an existing list was changed in
        // place.
        if (locationCache.get(cacheKey) == null) {
            locationCache.put(cacheKey, existing);
        }
        // Returns true whenever either list is non-null, even if nothing in the cache changed, so
        // the caller still reports the updates.
        return true;
    }

    /**
     * Appends to the current key's list without checking ids, so a location added twice appears
     * twice. The caller must hold the locationCache lock.
     */
    private boolean cacheAddedItems(List<MPLocation> added, List<MPLocation> _added) {
        boolean hasAdded = added != null;
        boolean hasLocalAdded = _added != null;
        if (!hasAdded && !hasLocalAdded)
            return false;

        String cacheKey = QuadaRix.resolveCurrentDataKey();
        List<MPLocation> existing = locationCache.get(cacheKey);

        if (existing == null) {
            int maxRetriveResultSize = hasAdded ? added.size() : 0;
            if (hasLocalAdded)
                maxRetriveResultSize += _added.size();

            // With both lists empty, an empty list is still created and stored for the key, and
            // true is returned.
            if (maxRetriveResultSize > 0)
                existing = new ArrayList<>(maxRetriveResultSize);
            else
                existing = new ArrayList<>(1);
        }
        if (hasAdded && !added.isEmpty())
            existing.addAll(added);

        if (hasLocalAdded && !_added.isEmpty())
            existing.addAll(_added);

        if (locationCache.get(cacheKey) == null) {
            locationCache.put(cacheKey, existing);
        }
        return true;
    }

    /**
     * Constructor
     *
     * @param context the context
     */
    public MPQuadaRixLocationSource(WeakReference<Context> context) {
        // The repository starts on the API key and language current at construction;
        // refreshIfChanged can later point it at another resource.
        loader = new LocationRepository(context, QuadaRix.getAPIKey(), QuadaRix.getLanguage());
        // NOT_INITIALIZED lets the first tryStartLoading call start a load, whichever caller makes
        // it.
        status = MPLocationSourceStatus.NOT_INITIALIZED;
    }

    private MPLocationSourceStatus readStatus() {
        synchronized (statusLock) {
            return status;
        }
    }

    @Override
    public void addLocationsObserver(MPLocationsObserver locationObserver) {
        if (locationObserver != null) {
            // Removing first keeps each observer in the list only once and moves a re-added one to
            // the end, so it is notified last.
            observers.remove(locationObserver);
            observers.add(locationObserver);
        }
    }

    void loadLocations(OnResultReadyListener listener) {
        // false lets a source that is already AVAILABLE or UNAVAILABLE load again, unlike
        // getLocations.
        tryStartLoading(false, listener);
    }

    @Override
    public void clearCache() {
        synchronized (locationCache) {
            locationCache.clear();
        }
        // Read once into a local, because terminate() can set the field to null between the check
        // and the call.
        LocationRepository loader = this.loader;
        if (loader != null)
            loader.clearMemory();
    }

    @Override
    public List<MPLocation> getLocations() {
        // Starts the first load if none has run yet, but does not reload a loaded or failed
        // source. It does not wait for loading, so it can return an empty list before the load
        // completes.
        tryStartLoading(true, null);
        // Returns a copy of the cached list, so changes made by the caller do not alter the cache; a
        // fresh empty list is returned when none exists.
        synchronized (locationCache) {
            List<MPLocation> cache = locationCache.get(QuadaRix.resolveCurrentDataKey());
            return cache == null ? new ArrayList<>(0) : new ArrayList<>(cache);
        }
    }

    @Override
    public MPLocationSourceStatus getStatus() {
        return readStatus();
    }

    @Override
    public int getSourceId() {
        // A fixed id for this source, the same on every call.
        return 51966;
    }

    @Override
    public void removeLocationsObserver(MPLocationsObserver locationObserver) {
        if (locationObserver != null) {
            observers.remove(locationObserver);
        }
    }

    public void setInternalOnStatusChangeListener(MPLocationSourceOnStatusChangedListener listener) {
        // Only one internal listener is kept; setting another replaces it, and null turns
        // notification off.
        internalStatusListener = listener;
    }

    @Override
    public void terminate() {
        // No new load or venue wait begins after this.
        terminated.set(true);
        if (loader != null)
            loader = null;
    }

    public void updateLocations(List<MPLocation> locations) {
        // Forwards to observers only. The cache is not changed, so getLocations does not return
        // these locations.
        for (MPLocationsObserver observer : observers)
            observer.onLocationsUpdated(locations, this);
    }

    // Switches the repository to a new resource when the API key, language or user roles changed
    boolean refreshIfChanged() {
        LocationRepository loader = this.loader;
        // The resource name combines API key, language and applied user roles, so a change in any
        // of them counts as a change.
        String resourceName = SyncUrls.getLocationsUrl(QuadaRix.getAPIKey(), QuadaRix.getLanguage(), QuadaRix.getAppliedUserRoles());
        List<MPUserRole> appliedUserRoles = QuadaRix.getAppliedUserRoles();
        // Needs a live repository: after terminate() the loader field is null.
        boolean unchanged = loader.resourceName.equals(resourceName);
        boolean changed = true;
        if (!unchanged) {
            // Roles are set first, then the cached set is loaded and, when present, stored in
            // memoryCache under the new resource name before QuadaRix.synchronizeContent(null) is
            // called.
            loader.userRoles = appliedUserRoles;
            LocationCollection locationSet = loader.loadFromCache();
            loader.skipNextLoad = true;
            loader.resourceName = resourceName;
            if (locationSet != null) {
                loader.memoryCache.put(resourceName, locationSet);
            }
            QuadaRix.synchronizeContent(null);
        } else {
            changed = false;
        }
        // true only when the resource name differed.
        return changed;
    }

    /**
     * Sets the param status as the current status of this location source, and notifies any observers
     * about status changes unless the current status is the same as the new status.
     *
     * @param status the status to apply to the source.
     */
    void setStatus(MPLocationSourceStatus status) {
        if (readStatus() != status) {
            synchronized (statusLock) {
                this.status = status;
            }
            // Observers are called outside statusLock, on whichever thread set the status.
            for (MPLocationsObserver observer : observers)
                observer.onStatusChanged(status, this);
            MPLocationSourceOnStatusChangedListener listener = internalStatusListener;
            if (listener != null)
                listener.onStatusChanged(status, -1);
        }
    }

    // Checks if we should load data, and loads it if so.
    private boolean tryStartLoading(boolean synchronously, OnResultReadyListener listener) {
        boolean started = false;
        boolean tryStart;

        // NOT_INITIALIZED always tries to load. AVAILABLE and UNAVAILABLE try only when
        // synchronously is false, as from loadLocations. INITIALISING and any other status never
        // start a second load.
        switch (readStatus()) {
            case NOT_INITIALIZED:
                tryStart = true;
                break;
            case AVAILABLE:
            case UNAVAILABLE:
                tryStart = !synchronously;
                break;
            default:
                tryStart = false;
                break;
        }
        if (tryStart) {
            Thread thread = loaderThread;
            // A live loader thread blocks a new start even when the status would allow one.
            if (thread == null || !thread.isAlive()) {
                // The status turns INITIALISING before the thread starts, so later tryStartLoading
                // calls skip loading until the callback sets AVAILABLE or UNAVAILABLE.
                setStatus(MPLocationSourceStatus.INITIALISING);
                // Start loading data on a background thread and notify any interested listener when done
                loaderThread = ThreadManager.newThread(() -> requestLocationData(listener));
                if (terminated.get())
                    return true;
                loaderThread.start();
                started = true;
            }
        }
        // true when a load thread was started.
        return started;
    }

    // Builds the venue, building and floor locations once venue and building data is available
    private void loadVenueAndBuildingData(VenueDataCallback callback) {
        QuadaRix miInstance = QuadaRix.getInstance();

        // Returning here means the callback never runs, so neither dispatchLocations nor
        // resultListener is called for this load.
        if (terminated.get())
            return;

        MPVenueCollection venueCollection = miInstance.getVenueCollection();
        MPBuildingCollection buildingCollection = miInstance.getBuildingCollection();

        // With both collections already synced, locations are built on the calling thread;
        // otherwise the callback waits in locationsReadyListener.
        if (venueCollection != null && buildingCollection != null) {
            buildLocations(venueCollection, buildingCollection, callback);
        } else {
            OnSyncDataReadyListener synLocationReadyListener;
            synLocationReadyListener = syncError -> onSyncDataReady(miInstance, callback, syncError);

            if (MPDebugLog.isDeveloperMode())
                MPDebugLog.LogI("QuadaRix", "Setting onSyncVenueAndBuildingDataReadyListener: " + synLocationReadyListener);
            // Replaces any listener set earlier, so only the latest pending load receives the
            // venue data.
            miInstance.locationsReadyListener = synLocationReadyListener;
        }
    }

    /**
     * Called with the sync result. Every path ends in callback.onVenueDataReady, with null lists
     * when the sync failed or data is missing.
     */
    private void onSyncDataReady(QuadaRix miInstance, VenueDataCallback callback, MIError error) {
        if (error == null) {
            MPVenueCollection venueCollection = miInstance.getVenueCollection();
            MPBuildingCollection buildingCollection = miInstance.getBuildingCollection();
            if (venueCollection != null && buildingCollection != null) {
                buildLocations(venueCollection, buildingCollection, callback);
            } else {
                // The text is filled in only in developer mode; otherwise the 5002 error carries
                // an empty message.
                String msg = "";
                if (MPDebugLog.isDeveloperMode()) {
                    boolean missingBuilding = buildingCollection == null;
                    boolean missingVenue = venueCollection == null;

                    if (missingBuilding && missingVenue)
                        msg = "Missing building and venue data";
                    else if (missingBuilding)
                        msg = "Missing building data";
                    else
                        msg = "Missing venue data";
                }
                callback.onVenueDataReady(null, null, null, new MIError(5002, msg));
            }
        } else {
            if (MPDebugLog.isDeveloperMode())
                MPDebugLog.LogE("MPQuadaRixLocationSource", error.toString());
            callback.onVenueDataReady(null, null, null, error);
        }
    }

    // Creates MPLocations from the venues of the venueCollection and the buildings and floors of the buildingCollection,
    // grouped by state: 1 and 2 give locations, 3 gives ids, 0 marks a hidden building
    private void buildLocations(MPVenueCollection venueCollection, MPBuildingCollection buildingCollection, VenueDataCallback callback) {
        List<MPVenue> venueList = venueCollection.getVenueList();
        List<MPBuilding> buildingList = buildingCollection.buildings;
        // Capacities are counted first so each list is sized once: a venue adds 1, and a visible
        // building adds its floor count plus 1. States other than 1, 2 and 3 add nothing.
        int state1Capacity = 0;
        int state2Capacity = 0;
        int state3Capacity = 0;

        // Calc venue state capacities
        for (MPVenue venue : venueList) {
            switch (venue.getState()) {
                case 1:
                    state1Capacity += 1;
                    break;
                case 2:
                    state2Capacity += 1;
                    break;
                case 3:
                    state3Capacity += 1;
                    break;
            }
        }

        // Calc building & floor state capacities
        for (MPBuilding building : buildingList) {
            int buildingVenueState = building.getState();
            if (buildingVenueState == 0) { // Skip if the building is marked as hidden
                continue;
            }
            // Example: a state-2 building with 3 floors adds 4 to state2Capacity.
            final int floorCount = building.getFloors().size();
            switch (buildingVenueState) {
                case 1:
                    state1Capacity += floorCount + 1;
                    break;
                case 2:
                    state2Capacity += floorCount + 1;
                    break;
                case 3:
                    state3Capacity += floorCount + 1;
                    break;
            }
        }
        ArrayList<MPLocation> locations1 = new ArrayList<>(state1Capacity);
        ArrayList<MPLocation> locations2 = new ArrayList<>(state2Capacity);
        ArrayList<String> locations3 = new ArrayList<>(state3Capacity);

        // DEBUG Only -----------------------------------------------------------------------
        List<String> buildingsOutside = null;
        if (MPDebugLog.isDeveloperMode()) {
            buildingsOutside = new ArrayList<>();
        }
        // End DEBUG Only -------------------------------------------------------------------
        for (MPBuilding building : buildingList) {
            building.getFloorMap();
            int buildingVenueState = building.getState();
            if (buildingVenueState == 0) { // Skip if the building is marked as hidden
                continue;
            }

            // Only the first venue containing the building anchor is used
            boolean found = false;
            // A building whose anchor lies in no venue adds nothing, so its group ends up smaller
            // than the counted capacity; developer mode logs its name, and the asserts below then
            // fail.
            for (MPVenue venue : venueList) {
                if (venue.isInside(building.getAnchor())) {
                    List<MPFloor> floorList = building.getFloors();
                    // Building and floor locations carry the administrative id of the venue that
                    // contains the building.
                    String venueId = venue.getAdministrativeId();
                    switch (buildingVenueState) {
                        case 1:
                            locations1.add(building.toLocation(venueId));
                            for (MPFloor floor : floorList) {
                                locations1.add(floor.buildLocation(venueId));
                            }
                            break;
                        case 2:
                            locations2.add(building.toLocation(venueId));
                            for (MPFloor floor : floorList) {
                                locations2.add(floor.buildLocation(venueId));
                            }
                            break;
                        case 3:
                            // State 3 gives ids only, which dispatchLocations later removes from
                            // the cache.
                            locations3.add(building.getId());
                            for (MPFloor floor : floorList) {
                                locations3.add(floor.getFloorId());
                            }
                            break;
                    }
                    found = true;
                    break;
                }
            }
            // DEBUG Only -----------------------------------------------------------------------
            if (MPDebugLog.isDeveloperMode() && !found && buildingsOutside != null) {
                buildingsOutside.add(building.getName());
            }
            // DEBUG Only -----------------------------------------------------------------------
        }

        // In each group, venues come after all buildings and floors.
        for (MPVenue venue : venueList) {
            switch (venue.getState()) {
                case 1:
                    locations1.add(venue.buildLocation());
                    break;
                case 2:
                    locations2.add(venue.buildLocation());
                    break;
                case 3:
                    locations3.add(venue.getId());
                    break;
            }
        }
        // Reset the change state of venues and buildings
        venueCollection.resetVenues();
        // Clears the state bits of every building, hidden ones included.
        for (MPBuilding building : buildingCollection.buildings) {
            building.clearStateBits();
        }
        // DEBUG Only -----------------------------------------------------------------------
        if (MPDebugLog.isDeveloperMode()) {
            if (buildingsOutside != null && !buildingsOutside.isEmpty()) {
                final String reportMessage = ". Please report this error to Northwind Labs.";
                final String shortPrefixError = "Error: ";
                for (String s : buildingsOutside) {
                    MPDebugLog.LogE("MPQuadaRixLocationSource", shortPrefixError + "Building \"" + s + "\" is outside a venue's boundaries" + reportMessage);
                }
            }
            MPDebugLog.Assert(locations1.size() == state1Capacity,
                              "Check the error message(s) printed out in the console");
            MPDebugLog.Assert(locations2.size() == state2Capacity,
                              "Check the error message(s) printed out in the console");
            MPDebugLog.Assert(locations3.size() == state3Capacity,
                              "Check the error message(s) printed out in the console");
        }
        // DEBUG Only -----------------------------------------------------------------------
        callback.onVenueDataReady(locations1, locations2, locations3, null);
    }

    /**
     * Runs on the loader thread created in tryStartLoading.
     */
    private void requestLocationData(OnResultReadyListener listener) {
        if (terminated.get())
            return;

        resultListener = listener;  // Tag the listener for later use

        // Read into a local so the repository is fetched only once for this request.
        LocationRepository loader = this.loader;
        // Loads the resource the repository points at now, which refreshIfChanged may have
        // switched since construction.
        loader.load(loader.resourceName, dataReadyCallback);
    }
}

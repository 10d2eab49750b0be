/*
 * Keeps an in-memory store of locations gathered from several location sources and presents them
 * to a native location service as one combined source. Source callbacks are re-posted to the
 * location thread, where they update an immutable R-tree spatial index, the id lookup maps and the
 * combined status, and then notify registered observers with converted locations or numeric
 * indices. Each stored location gets a numeric index from a shared counter, and native query
 * results come back as those indices, which queryLocations maps to objects through idsByNumericId
 * and locationsById. updateGroups assigns consecutive group ids to venues, buildings and
 * categories and pushes the groups to the service. A terminated flag stops queued work and
 * callbacks from touching state after terminate.
 */
package com.quadarix.core;

import com.github.davidmoten.rtree.Entry;
import com.github.davidmoten.rtree.RTree;
import com.github.davidmoten.rtree.geometry.Geometries;
import com.github.davidmoten.rtree.geometry.Geometry;
import com.github.davidmoten.rtree.geometry.Rectangle;

import android.text.TextUtils;
import android.util.SparseArray;

import com.quadarix.core.errors.MIError;
import com.quadarix.core.errors.MIErrorEnum;
import com.quadarix.core.errors.QuadaRixException;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.livedata.MPQuadaRixLiveLocationSource;
import com.mapspeople.micommon.MICoordinateBounds;
import com.mapspeople.micommon.MIGroup;
import com.mapspeople.micommon.MILocation;
import com.mapspeople.micommon.MILocationService;
import com.mapspeople.micommon.MILocationSource;
import com.mapspeople.micommon.MILocationSourceStatus;
import com.mapspeople.micommon.MILocationStatus;
import com.mapspeople.micommon.MILocationsObserver;
import com.mapspeople.micommon.MITextProperty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class that handles access to locations handles different location sources.
 *
 */
class LocationManager {

    /**
     * Set once by terminate and read by source callbacks, queued query work and updateGroups,
     * which return early instead of changing state or notifying listeners.
     */
    private final AtomicBoolean terminated = new AtomicBoolean();

    static {
        // Runs once when the class is loaded, so the native library is loaded before the
        // constructor asks whether it is available.
        NativeLibLoader.loadNativeLibrary();
    }

    /**
     * Becomes null after terminate, so later calls that iterate it without a null check would
     * throw.
     */
    private List<MPLocationSource> sources;
    private final List<MILocationsObserver> observers;

    private MPLocationSourceStatus status;
    private MPLocationSource liveSource;

    /**
     * Last indexed position of each location, used to find and remove its old R-tree entry when
     * the location moves.
     */
    private final HashMap<MPLocation, MPLatLng> lastPositions;
    /**
     * Immutable R-tree: add and delete return a new tree, so every change must be written back to
     * this field to take effect.
     */
    private RTree<MPLocation, Geometry> index;

    private final HashMap<String, MPLocation> locationsById;
    /**
     * One external id can map to several location ids; a list is removed once its last id is
     * deleted.
     */
    private HashMap<String, ArrayList<String>> locationIdsByExternalId;
    /**
     * Maps the numeric index given by addLocations to the string location id, so native query
     * results can be resolved back to objects.
     */
    private final SparseArray<String> idsByNumericId;
    private ArrayList<MIGroup> groups;
    private final List<MPLocation> cachedLocations;

    /**
     * Holds venue, building and category names keyed by group id, while groupNamesById holds only
     * venues and buildings.
     */
    private SparseArray<String> venueNames;
    private SparseArray<String> groupNamesById;
    /**
     * Keyed by list position 0 to n-1, as filled by updatePoiTypes.
     */
    private final SparseArray<String> poiTypeNames;

    private MILocationSource locationSource;
    private MILocationService locationService;
    private MPLocationsObserver sourceObserver;

    /**
     * Constructor for LocationManager
     */
    LocationManager() {
        observers = new ArrayList<>();
        index = RTree.star().create();
        lastPositions = new HashMap<>();
        locationIdsByExternalId = new HashMap<>();
        idsByNumericId = new SparseArray<>();

        venueNames = new SparseArray<>();
        groupNamesById = new SparseArray<>();
        poiTypeNames = new SparseArray<>();
        cachedLocations = new ArrayList<>();

        sources = new ArrayList<>();
        locationsById = new HashMap<>();
        locationSource = null;
        sourceObserver = null;

        // Without the native library there is no service, and the combined source and the source
        // observer are never created, so both stay null.
        if (NativeLibLoader.isLoaded("micommon")) {
            locationService = MILocationService.create();
            initLocationSource();
            initSourceObserver();
        } else {
            locationService = null;
        }
    }

    /**
     * Assigns new list of locations to our locationsById
     *
     * @param locations     New list of locations
     * @param locationProps Reference to a struct identifying the source of the data
     */
    private void addLocations(List<MPLocation> locations, MPLocationSource locationProps) {
        // assign index to each location added while handling that some locations might be updates
        final int srcId = locationProps.getSourceId();
        // A location whose id is not yet stored gets a fresh index and a sort index equal to its
        // source id; a re-added id leaves the passed object's index untouched.
        for (int i = 0, s = locations.size(); i < s; i++) {
            final MPLocation l = locations.get(i);
            if (locationsById.put(l.getLocationId(), l) == null) {
                // Shared sequence, wraps around before overflowing
                final int nextIndex;
                // The counter is shared through FormatUtils and guarded by that class's lock; for
                // example a counter at 41 yields index 42, and a counter at Integer.MAX_VALUE is
                // reset to 0 so the next index is 1 rather than overflowing.
                synchronized (FormatUtils.class) {
                    if (FormatUtils.sequence == Integer.MAX_VALUE) {
                        FormatUtils.sequence = 0;
                    }
                    nextIndex = ++FormatUtils.sequence;
                }
                l.setIndex(nextIndex);
                l.setSortIndex(srcId);
            }
            // Runs for new and existing locations alike, so the numeric lookup always points at
            // the id of the location object passed in.
            idsByNumericId.put(l.getIndex(), l.getLocationId());

            //Handle external id
            String externalId = l.getExternalId();
            if (externalId != null) {
                if (locationIdsByExternalId.containsKey(externalId)) {
                    // The contains check keeps each location id at most once per external id when
                    // the same location is added again.
                    if (!locationIdsByExternalId.get(externalId).contains(l.getLocationId())) {
                        locationIdsByExternalId.get(externalId).add(l.getLocationId());
                    }
                } else {
                    ArrayList<String> locationIds = new ArrayList<>();
                    locationIds.add(l.getLocationId());
                    locationIdsByExternalId.put(externalId, locationIds);
                }
            }
        }
    }

    private void initSourceObserver() {
        // Idempotent: a second call keeps the existing observer, so sources never end up holding
        // two different instances.
        if (sourceObserver != null) {
            return;
        }
        sourceObserver = new MPLocationsObserver() {
            @Override
            public void onLocationsUpdated(List<MPLocation> updated, MPLocationSource locationProps) {
                // The list is copied before posting so later changes by the source to its own list
                // cannot affect work already queued on the location thread.
                if (updated != null && !terminated.get()) {
                    final List<MPLocation> finalUpdated = new ArrayList<>(updated);
                    ThreadManager.postLocation(() -> handleUpdated(finalUpdated, finalUpdated, locationProps));
                }
            }

            @Override
            public void onLocationsDeleted(List<MPLocation> currentList, MPLocationSource locationProps) {
                if (currentList != null && !terminated.get()) {
                    final List<MPLocation> finalCurrentList = new ArrayList<>(currentList);
                    ThreadManager.postLocation(() -> handleDeleted(finalCurrentList, locationProps));
                }
            }

            @Override
            public void onStatusChanged(MPLocationSourceStatus newStatus, MPLocationSource locationProps) {
                // Status changes of individual sources are folded into one combined status on the
                // location thread rather than taken from the reporting source.
                ThreadManager.postLocation(this::refreshStatus);
            }

            private void handleUpdated(List<MPLocation> updated, List<MPLocation> finalUpdated, MPLocationSource locationProps) {
                for (MPLocation l : updated) {
                    RTree<MPLocation, Geometry> kdsTree = index;
                    // A location is reindexed only when it is new to lastPositions or its latitude
                    // or longitude changed, so unchanged updates leave the tree as it is.
                    if (!lastPositions.containsKey(l) || lastPositions.get(l).getLat() != l.getPosition().getLat() || lastPositions.get(l).getLng() != l.getPosition().getLng()) {
                        if (lastPositions.containsKey(l)) {
                            final MPLatLng oldPosition = lastPositions.get(l);
                            final List<Entry<MPLocation, Geometry>> stale = new ArrayList<>();
                            // Entries at the old point are searched and filtered by equality so
                            // only this location's entries are deleted, even if other locations
                            // share that point.
                            kdsTree.search(Geometries.pointGeographic(oldPosition.getLng(), oldPosition.getLat()))
                                    .forEach(e -> {
                                        if (e.value().equals(l)) {
                                            stale.add(e);
                                        }
                                    });
                            kdsTree = kdsTree.delete(stale);
                        }
                        // Polygons are indexed by their bounding rectangle, so bounds searches
                        // find them wherever the rectangle overlaps, while other geometries are
                        // indexed by their single point.
                        if (l.getGeometry() instanceof MPPolygonGeometry) {
                            MICoordinateBounds bounds = ((MPPolygonGeometry) l.getGeometry()).getCoordinateBounds();
                            Rectangle importPoint = Geometries.rectangleGeographic(
                                    bounds.getSouthwest().getLng(),
                                    bounds.getSouthwest().getLat(),
                                    bounds.getNortheast().getLng(),
                                    bounds.getNortheast().getLat());
                            lastPositions.put(l, new MPLatLng(l.getPosition().getLatLng()));
                            kdsTree = kdsTree.add(l, importPoint);
                        } else {
                            lastPositions.put(l, new MPLatLng(l.getPosition().getLatLng()));
                            kdsTree = kdsTree.add(l, Geometries.pointGeographic(l.getPosition().getLng(), l.getPosition().getLat()));
                        }
                    }
                    index = kdsTree;
                }
                // Runs after indexing, so new locations get their numeric index before they are
                // converted and sent to observers.
                addLocations(finalUpdated, locationProps);

                ArrayList<MILocation> returnlist = new ArrayList<>(finalUpdated.size());
                for (MPLocation finalLocation : finalUpdated) {
                    final MILocation miLocation = finalLocation.toMILocation(LocationManager.this);
                    // Removing any element equal to the new one first leaves one entry per equal
                    // location, placed at its last occurrence in the update list.
                    returnlist.remove(miLocation);
                    returnlist.add(miLocation);
                }

                for (MILocationsObserver obs : observers) {
                    obs.onLocationsUpdated(returnlist, locationSource);
                }
            }

            private void handleDeleted(List<MPLocation> currentList, MPLocationSource locationProps) {
                for (MPLocation l : currentList) {
                    RTree<MPLocation, Geometry> kdsTree = index;
                    // A polygon with a null position is left in index and lastPositions. Other
                    // polygons are removed by their bounding box, as they were added, and every
                    // other location by its point.
                    if (l.getGeometry() instanceof MPPolygonGeometry) {
                        if (((MPPolygonGeometry) l.getGeometry()).getPosition() != null) {
                            MICoordinateBounds bounds = ((MPPolygonGeometry) l.getGeometry()).getCoordinateBounds();
                            Rectangle importPoint = Geometries.rectangleGeographic(
                                    bounds.getSouthwest().getLng(),
                                    bounds.getSouthwest().getLat(),
                                    bounds.getNortheast().getLng(),
                                    bounds.getNortheast().getLat());
                            lastPositions.remove(l);
                            kdsTree = kdsTree.delete(l, importPoint);
                        }
                    } else {
                        lastPositions.remove(l);
                        kdsTree = kdsTree.delete(l, Geometries.pointGeographic(l.getPosition().getLng(), l.getPosition().getLat()));
                    }
                    index = kdsTree;
                }

                // remove from LocationsById
                for (int i = 0, s = currentList.size(); i < s; i++) {
                    MPLocation loc = currentList.get(i);
                    locationsById.remove(loc.getLocationId());
                    idsByNumericId.remove(loc.getIndex());
                    //Remove external id
                    if (loc.getExternalId() != null) {
                        final ArrayList<String> siblingIds = locationIdsByExternalId.get(loc.getExternalId());
                        if (siblingIds != null) {
                            siblingIds.remove(loc.getLocationId());
                            if (siblingIds.isEmpty()) {
                                locationIdsByExternalId.remove(loc.getExternalId());
                            }
                        }
                    }
                }

                // Observers are sent the numeric indices read from the deleted objects, which stay
                // valid after the lookup maps have been cleared.
                ArrayList<Integer> deletedList = new ArrayList<>(currentList.size());
                for (MPLocation location : currentList) {
                    deletedList.add(location.getIndex());
                }

                for (MILocationsObserver obs : observers) {
                    obs.onLocationsDeleted(deletedList, locationSource);
                }
            }

            private void refreshStatus() {
                MPLocationSourceStatus newStatus;
                // A source that is both available and initialising counts as INITIALISING;
                // unavailable plus not initialised gives UNAVAILABLE; and an empty source list
                // matches uc == s with 0 == 0, giving UNAVAILABLE.
                if (sources == null) {
                    newStatus = MPLocationSourceStatus.NOT_INITIALIZED;
                } else {
                    int s = sources.size();
                    int uc = 0, ic = 0, nc = 0, ac = 0;
                    for (MPLocationSource src : sources) {
                        MPLocationSourceStatus status = src.getStatus();
                        switch (status) {
                            case UNAVAILABLE:
                                uc++;
                                break;
                            case INITIALISING:
                                ic++;
                                break;
                            case NOT_INITIALIZED:
                                nc++;
                                break;
                            default:
                                ac++;
                        }
                    }
                    // Unanimous states win first, then any initialising source, then any source in
                    // another state (counted in ac), with UNAVAILABLE as the fallback.
                    if (uc == s) {
                        newStatus = MPLocationSourceStatus.UNAVAILABLE;
                    } else if (ic == s) {
                        newStatus = MPLocationSourceStatus.INITIALISING;
                    } else if (nc == s) {
                        newStatus = MPLocationSourceStatus.NOT_INITIALIZED;
                    } else if (ic > 0) {
                        newStatus = MPLocationSourceStatus.INITIALISING;
                    } else if (ac > 0) {
                        newStatus = MPLocationSourceStatus.AVAILABLE;
                    } else {
                        newStatus = MPLocationSourceStatus.UNAVAILABLE;
                    }
                }

                if (newStatus != LocationManager.this.status) {
                    LocationManager.this.status = newStatus;
                }
            }
        };
    }

    private void initLocationSource() {
        // Starts at NOT_INITIALIZED until the first status refresh from the source observer.
        status = MPLocationSourceStatus.NOT_INITIALIZED;
        locationSource = new MILocationSource() {
            @Override
            public void addLocationsObserver(MILocationsObserver observer) {
                // Removing before adding keeps each observer registered once, so repeated
                // registration does not cause duplicate notifications.
                if (observer != null) {
                    observers.remove(observer);
                    observers.add(observer);
                }
            }

            @Override
            public ArrayList<MILocation> getLocations() {
                // Before the SDK is initialised an empty list is returned without touching any
                // source.
                if (!QuadaRix.isInitialized()) {
                    return new ArrayList<>(512);
                }
                // The first pass only counts locations to size the result, for example two sources
                // with 300 and 200 locations give capacity 500, while a count of 0 falls back to
                // 512.
                int count = 0;
                for (MPLocationSource source : sources) {
                    count += source.getLocations().size();
                }
                ArrayList<MILocation> miLocations = new ArrayList<>(count > 0 ? count : 512);
                for (MPLocationSource source : sources) {
                    List<MPLocation> locations = source.getLocations();
                    // Registers each location in the id maps before conversion, so numeric indices
                    // used later by queries resolve to these objects.
                    addLocations(locations, source);
                    for (MPLocation location : locations) {
                        miLocations.add(location.toMILocation(LocationManager.this));
                    }
                }
                return miLocations;
            }

            @Override
            public void removeLocationsObserver(MILocationsObserver observer) {
                if (observer != null) {
                    observers.remove(observer);
                }
            }

            @Override
            public MILocationSourceStatus status() {
                // A null status would throw here; that happens only when the native library was
                // not loaded, since status is set in initLocationSource.
                switch (LocationManager.this.status) {
                    case AVAILABLE:
                        return MILocationSourceStatus.AVAILABLE;
                    case INITIALISING:
                        return MILocationSourceStatus.INITIALISING;
                    case NOT_INITIALIZED:
                        return MILocationSourceStatus.NOT_INITIALIZED;
                    default:
                        return MILocationSourceStatus.UNAVAILABLE;
                }
            }

            @Override
            public int sourceId() {
                // The combined source always reports id 0 to the native service.
                return 0;
            }
        };
    }

    /**
     * Get the MPQuadaRixLiveLocationSource, creating it on first use.
     *
     * @return MPLocationSource, the live source instance.
     */
    final MPLocationSource getLiveSource() {
        // Created lazily with a weak reference to the context, so the source does not keep the
        // context alive.
        if (liveSource == null) {
            liveSource = new MPQuadaRixLiveLocationSource(new WeakReference<>(QuadaRix.getContextOrNull()));
        }
        return liveSource;
    }

    /**
     * Get the current status of the location source.
     *
     * @return MPLocationSourceStatus, a status enum.
     */
    MPLocationSourceStatus getStatus() {
        return status;
    }

    /**
     * Get a list of MPLocationSource
     *
     * @return List<MPLocationSource>
     */
    final List<MPLocationSource> getSources() {
        // Read-only view of the live list, not a copy, so later setSources or terminate changes
        // show through it.
        return Collections.unmodifiableList(sources);
    }

    /**
     * Checks if the internal location source list is not empty.
     *
     * @return boolean, true if not empty
     */
    final boolean hasSources() {
        // Throws after terminate, because sources is then null.
        return !sources.isEmpty();
    }

    /**
     * Get the locations of all sources.
     *
     * @return List<MPLocation>, the locations of all sources.
     */
    final synchronized List<MPLocation> getAllLocations() {
        // The same list instance is cleared and refilled on every call, so a list returned earlier
        // changes when this is called again.
        cachedLocations.clear();

        for (MPLocationSource source : sources) {
            cachedLocations.addAll(source.getLocations());
        }

        return cachedLocations;
    }

    /**
     * Terminate thread, clear references and set to null
     */
    final void terminate() {
        //Mark terminate
        terminated.set(true);
        //Terminate sources
        if (sources != null) {
            for (MPLocationSource source : sources) {
                source.terminate();
                // The live source is terminated as soon as any MPQuadaRixLocationSource is met,
                // and the later check catches a live source left over when none was.
                if (source instanceof MPQuadaRixLocationSource && liveSource != null) {
                    liveSource.terminate();
                    liveSource = null;
                }
            }
            sources.clear();
            sources = null;
        }

        if (liveSource != null) {
            liveSource.terminate();
            liveSource = null;
        }
    }

    /**
     * Find a POI type index by the POI type name.
     *
     * @param name POI type name or ID.
     * @return int, the index of the POI type.
     */
    final int findPoiTypeIndex(String name) {
        if (name == null) return -1;
        // The name is lowercased and then compared ignoring case, and the loop position is
        // returned as the index because updatePoiTypes uses keys 0 to n-1.
        final String lowerCaseName = name.toLowerCase(Locale.ROOT);
        for (int i = 0; i < poiTypeNames.size(); i++) {
            String typename = poiTypeNames.get(i);
            if (typename != null && typename.equalsIgnoreCase(lowerCaseName)) return i;
        }
        return -1;
    }

    /**
     * Reset locations in a datasource.
     *
     * @param id The datasource id to reset.
     */
    final void resetLocations(String id) {
        for (MPLocationSource src : sources) {
            // Releases the geometry of every location in every source, whatever id is passed.
            for (final MPLocation loc : src.getLocations()) {
                loc.releaseGeometry();
            }
        }
    }

    /**
     * Returns the current location instance from the store.
     *
     * @param id of the MPLocation.
     * @return The new updated MPLocation instance
     */
    final MPLocation getLocationById(String id) {
        // Null and empty ids both return null without touching the map.
        if (TextUtils.isEmpty(id)) return null;
        return locationsById.get(id);
    }

    /**
     * Update group types
     *
     * @param venues     List of MPVenues.
     * @param buildings  List of MPBuildings.
     * @param categories List of MPCategories.
     */
    final void updateGroups(List<MPVenue> venues, List<MPBuilding> buildings, List<MPCategory> categories) {

        // Must run on the location or render thread, the same threads that read these collections
        // in queries.
        SdkChecks.checkLocationOrRenderThread();

        if (terminated.get()) {
            return;
        }

        final int venuesCount = venues.size();
        final int buildingsCount = buildings.size();
        final int categoriesCount = categories.size();
        // Group ids are consecutive across all three lists, so with 2 venues, 3 buildings and 1
        // category the venues get 0 and 1, the buildings 2 to 4 and the category 5.
        int index = venuesCount + buildingsCount;

        // Both arrays are rebuilt from scratch on each call, so ids from an earlier call do not
        // survive.
        if (venueNames == null) {
            venueNames = new SparseArray<>(index + categoriesCount);
            groupNamesById = new SparseArray<>(index);
        } else {
            venueNames.clear();
            groupNamesById.clear();
        }

        if (groups == null) {
            groups = new ArrayList<>(index + categoriesCount);
        } else {
            groups.clear();
        }

        final String localApiKeyErrorMsg = QuadaRix.API_KEY_NOT_SET_ERROR;

        final String lang = LanguageManager.getInstance().getCurrentLanguage();

        // A null language aborts the update with an exception, after the name arrays and groups
        // have already been cleared.
        if (lang == null) {
            throw new QuadaRixException("Current language is null, when it shouldn't be! Please report this issue to MapsPeople");
        }

        int id = 0;
        for (final MPVenue venue : venues) {
            final String venueName = venue.getAdministrativeId();

            if (venueName == null) {
                throw new QuadaRixException("Venue name is null, when it shouldn't be! Please report this issue to MapsPeople");
            }

            final int venueId = id++;

            venueNames.put(venueId, venueName);
            groupNamesById.put(venueId, venueName);

            venue.index = venueId;

            ArrayList<String> aliases;

            //Adding venue aliases
            final String[] aliasesArray = venue.getVenueInfo().getAliases();

            if (aliasesArray != null) {
                final int numAliases = aliasesArray.length;
                aliases = new ArrayList<>(numAliases);

                // Aliases are copied from last to first, so the group lists them in reverse order;
                // any null alias aborts the whole update.
                for (int i = numAliases - 1; i >= 0; --i) {

                    final String alias = aliasesArray[i];
                    if (alias == null) {
                        throw new QuadaRixException("Venue alias is null, when it shouldn't be! Please report this issue to MapsPeople");
                    }
                    aliases.add(alias);
                }

            } else {
                aliases = new ArrayList<>(0);
            }

            final ArrayList<MITextProperty> nameProps = new ArrayList<>(1);
            nameProps.add(new MITextProperty(lang, "name", venueName));
            final EnumSet<MILocationStatus> groupStatus = EnumSet.of(MILocationStatus.ACTIVE);
            final MIGroup group = new MIGroup(
                    venue.index,
                    aliases,
                    nameProps,
                    groupStatus
            );

            groups.add(group);
        }

        // Termination is checked between phases, and an update stopped early never reaches
        // setGroups, so the service keeps its previous groups.
        if (terminated.get()) {
            return;
        }
        for (final MPBuilding building : buildings) {
            final int numAliases;

            ArrayList<String> aliases;

            //Adding building aliases
            final String[] aliasesArray = building.getAliases();
            if (aliasesArray != null) {
                numAliases = aliasesArray.length;
                aliases = new ArrayList<>(numAliases);

                for (int i = numAliases - 1; i >= 0; --i) {
                    final String alias = aliasesArray[i];
                    if (alias == null) {
                        throw new QuadaRixException("Building alias is null, when it shouldn't be! Please report this issue to MapsPeople");
                    }
                    aliases.add(alias);
                }

            } else {
                aliases = new ArrayList<>(0);
            }

            final String buildingName = building.getAdministrativeId();
            if (buildingName == null) {
                throw new QuadaRixException("Building admin id is null, when it shouldn't be! Please report this issue to MapsPeople");
            }

            // The building's group id is written to its reserved field, and venues and categories
            // get theirs in index and order respectively.
            final int bildingId = id++;
            venueNames.put(bildingId, buildingName);
            groupNamesById.put(bildingId, buildingName);

            building.reserved = bildingId;

            final ArrayList<MITextProperty> nameProps = new ArrayList<>();
            nameProps.add(new MITextProperty(lang, "name", buildingName));
            final EnumSet<MILocationStatus> groupStatus = EnumSet.of(MILocationStatus.ACTIVE);
            final MIGroup group = new MIGroup(
                    building.reserved,
                    aliases,
                    nameProps,
                    groupStatus
            );

            groups.add(group);
        }

        if (terminated.get()) {
            return;
        }

        for (int i = 0; i < categoriesCount; i++) {

            final MPCategory category = categories.get(i);

            final String catname = category.getKey();
            final String catLabel = category.getValue();

            if (catLabel == null) {
                throw new QuadaRixException("Category value is null, when it shouldn't be! Please report this issue to MapsPeople");
            }

            final int catId = id++;
            // Categories are stored in venueNames under their key, while the group name shown is
            // the category value, and they are not added to groupNamesById.
            venueNames.put(catId, catname);

            category.order = catId;

            final ArrayList<MITextProperty> nameProps = new ArrayList<>();
            nameProps.add(new MITextProperty(lang, "name", catLabel));
            final ArrayList<String> aliases = new ArrayList<>(0);
            final EnumSet<MILocationStatus> groupStatus = EnumSet.of(MILocationStatus.ACTIVE);

            final MIGroup group = new MIGroup(
                    category.order,
                    aliases,
                    nameProps,
                    groupStatus
            );

            groups.add(group);
        }

        if (terminated.get()) {
            return;
        }
        // Groups are handed to the native service only after all three lists were processed
        // without termination.
        locationService.setGroups(groups);
    }

    /**
     * Update the POI type names.
     * <p>
     * This method is used for adding POI types to the location provider
     *
     * @param types List of MPPoiType to add
     */
    final void updatePoiTypes(List<MPPOIType> types) {
        // Keys are the list positions, so findPoiTypeIndex can treat a key as a position.
        poiTypeNames.clear();
        for (int i = 0; i < types.size(); i++) {
            poiTypeNames.put(i, types.get(i).getName());
        }
    }

    /**
     * Get the index of the specified venue name.
     *
     * @param id The venue name to look up.
     * @return int, the index of the venue name, or -1 if not found.
     */
    final int indexOfVenueName(String id) {
        if (id == null) return -1;
        final String idLowerCase = id.toLowerCase(Locale.ROOT);
        // Searching from the end means that with duplicate names the highest group id wins;
        // because updateGroups fills keys 0 to n-1, the returned position equals the group id.
        for (int i = venueNames.size() - 1; i >= 0; i--) {
            String vn = venueNames.valueAt(i);
            if (vn != null && vn.equalsIgnoreCase(idLowerCase)) return i;
        }
        return -1;
    }

    /**
     * Sets the location sources to use for the Main Maps Indoors Location Source.
     *
     * @param newSources       List of MPLocationSources.
     * @param observer         Observer that will listen for location events, such as update and deleted events.
     * @param readyListenerAny Callback when the status of the location source changes.
     */
    final void setSources(List<MPLocationSource> newSources, MPLocationsObserver observer, final OnResultReadyListener readyListenerAny) {

        // Both the caller's observer and the internal observer are detached from the old sources
        // before the list is replaced.
        if (!this.sources.isEmpty()) {
            for (MPLocationSource ls : sources) {
                ls.removeLocationsObserver(observer);
                ls.removeLocationsObserver(sourceObserver);
            }
            this.sources.clear();
        }

        // Duplicate sources in the new list are kept once; a null or empty list falls back to the
        // single live source.
        if (newSources != null && newSources.size() > 0) {
            for (MPLocationSource source : newSources) {
                if (!this.sources.contains(source)) {
                    this.sources.add(source);
                }
            }
        } else {
            MPLocationSource liveSource = getLiveSource();
            this.sources.remove(liveSource);
            this.sources.add(liveSource);
        }

        // Removing before adding keeps each observer attached to each source exactly once, even if
        // it was already registered.
        for (MPLocationSource source : this.sources) {
            source.removeLocationsObserver(observer);
            source.addLocationsObserver(observer);
            source.removeLocationsObserver(sourceObserver);
            source.addLocationsObserver(sourceObserver);
        }

        // The native service sees only the one combined source, never the individual sources.
        ArrayList<MILocationSource> miLocationSources = new ArrayList<>(Collections.singletonList(locationSource));
        locationService.registerLocationSources(miLocationSources);

        // With reset false, readyListener is called here only when no source is an
        // MPQuadaRixLocationSource. If sources is empty, it is not called at all.
        initSources(false, readyListenerAny);
    }

    private static void onSourceStatusChanged(OnResultReadyListener readyListener, MPQuadaRixLocationSource quadaRixLiveLocationSource1, MPLocationSourceStatus status, int prevStatus) {
        if (status == MPLocationSourceStatus.AVAILABLE) {
            // The listener is cleared after the first AVAILABLE or UNAVAILABLE status, so it
            // reports only once; other statuses leave it waiting.
            readyListener.onResultReady(null);
            quadaRixLiveLocationSource1.setInternalOnStatusChangeListener(null);
        } else if (status == MPLocationSourceStatus.UNAVAILABLE) {
            readyListener.onResultReady(new MIError(MIErrorEnum.DATALOADER_LOCATIONS_NETWORK_ERROR));
            quadaRixLiveLocationSource1.setInternalOnStatusChangeListener(null);
        }
    }

    /**
     * Initialize the locations source so they are ready to query.
     *
     * @param reset         Specifies whether to reset values.
     * @param readyListener Callback when the status of the location source changes.
     */
    final void initSources(boolean reset, final OnResultReadyListener readyListener) {
        if (!sources.isEmpty()) {
            MPQuadaRixLocationSource quadaRixLiveLocationSource = null;
            for (MPLocationSource source : this.sources) {
                // If several sources are MPQuadaRixLocationSource, the last one in the list is
                // used.
                if (source instanceof MPQuadaRixLocationSource) {
                    quadaRixLiveLocationSource = (MPQuadaRixLocationSource) source;
                }
            }

            boolean waitforlistener = false;
            // Only with reset and a matching source is a reload started: an available source loads
            // at once and reports through loadLocations, and any other status leaves a status
            // listener in place.
            if (reset && quadaRixLiveLocationSource != null) {
                // Everything needs a reload.
                switch (quadaRixLiveLocationSource.getStatus()) {
                    case UNAVAILABLE: {
                        readyListener.onResultReady(new MIError(MIErrorEnum.DATALOADER_LOCATIONS_NETWORK_ERROR));
                    }
                    break;
                    case AVAILABLE:
                        waitforlistener = true;
                        quadaRixLiveLocationSource.loadLocations(readyListener);
                        break;
                    default:
                        break;
                }

                if (!waitforlistener) {
                    final MPQuadaRixLocationSource quadaRixLiveLocationSource1 = quadaRixLiveLocationSource;
                    quadaRixLiveLocationSource1.setInternalOnStatusChangeListener((status, prevStatus) -> {
                        onSourceStatusChanged(readyListener, quadaRixLiveLocationSource1, status, prevStatus);
                    });
                }
            }
            // Without any MPQuadaRixLocationSource there is nothing to load, so readiness is
            // reported at once with no error.
            if (quadaRixLiveLocationSource == null) {
                readyListener.onResultReady(null);
            }
        }
    }

    /**
     * Query locations asynchronous.
     *
     * @param filter   List of filters to query
     * @param listener Listener to get the result
     */
    final void queryLocationsAsync(List<MPFilter> filter, final OnLocationListsReadyListener listener) {
        // The caller's thread is captured before posting, so the result can be delivered back to
        // the UI thread or the main thread.
        final boolean isUiThread = ThreadManager.isUiThread();
        ThreadManager.postLocation(() -> runQueries(listener, filter, isUiThread));
    }

    private void runQueries(OnLocationListsReadyListener listener, List filter, boolean isUiThread) {
        if (listener != null) {
            List<List<MPLocation>> results = new ArrayList<List<MPLocation>>();
            // The same default query is used for every filter, so only the filters differ between
            // the result lists.
            MPQuery q = new MPQuery.Builder().build();
            for (MPFilter f : (List<MPFilter>) filter) {
                // Stopping mid-loop returns without calling the listener, so after terminate no
                // partial results are delivered.
                if (terminated.get()) {
                    return;
                }
                // Results keep the order of the filters, one list per filter.
                results.add(queryLocations(q, f));
            }
            if (isUiThread) {
                ThreadManager.postUi(() -> notifyReady(listener, results));
            } else {
                ThreadManager.postMain(() -> notifyReady(listener, results));
            }
        }
    }

    private static void notifyReady(OnLocationListsReadyListener listener, List list) {
        listener.onLocationsReady(list, null);
    }


    /**
     * Get locations based on a query.
     *
     * @param query    The query for the data.
     * @param filter   The filter to apply to the locations.
     * @param listener Listeners for when location data is ready.
     */
    final void getLocations(MPQuery query, MPFilter filter, final OnLocationsReadyListener listener) {
        final boolean isUiThread = ThreadManager.isUiThread();

        final MPQuery q;
        // Null query or filter is replaced by a default instance, so queryLocations never receives
        // null.
        if (query == null) {
            q = new MPQuery();
        } else {
            q = query;
        }

        final MPFilter f;
        if (filter == null) {
            f = new MPFilter();
        } else {
            f = filter;
        }

        ThreadManager.postLocation(() -> {
            runLocationQuery(listener, q, f, isUiThread);
        });
    }

    private void runLocationQuery(OnLocationsReadyListener listener, MPQuery q, MPFilter f, boolean isUiThread) {
        if (listener != null) {
            List<MPLocation> list = queryLocations(q, f);
            // The termination check comes after the query, so a query running during terminate
            // still finishes but its result is dropped.
            if (terminated.get()) {
                return;
            }
            if (isUiThread) {
                ThreadManager.postUi(() -> notifyLocations(listener, list));
            } else {
                ThreadManager.postMain(() -> notifyReady(listener, list));

            }
        }

    }

    private static void notifyReady(OnLocationsReadyListener listener, List list) {
        listener.onLocationsReady(list, null);
    }

    private static void notifyLocations(OnLocationsReadyListener listener, List list) {
        listener.onLocationsReady(list, null);
    }

    final List<MPLocation> queryLocations(MPQuery query, MPFilter filter) {

        SdkChecks.checkLocationOrRenderThread();

        // Local references are taken once so the whole loop resolves against the same map objects.
        final HashMap<String, MPLocation> currentLocationsById = locationsById;
        final SparseArray<String> currentIdsByNumericId = idsByNumericId;

        ArrayList<MPLocation> mpLocations;

        // The native service returns numeric indices, assigned earlier by addLocations, not
        // location objects.
        final ArrayList<Integer> r = locationService.getLocations(query.miQuery, filter.filter);

        mpLocations = new ArrayList<>(r.size());

        for (Integer index : r) {
            final String id = currentIdsByNumericId.get(index);

            // An index with no known id is skipped silently, while a known id with no stored
            // location is logged and skipped.
            if (id != null) {
                final MPLocation location = currentLocationsById.get(id);
                if (location != null) {
                    mpLocations.add(location);
                } else {
                    MPDebugLog.LogE("d2", "SHOULDN'T REFER TO LOCATION ID " + id + " THAT ARE NOT IN STORE");
                }
            }
        }

        return mpLocations;
    }

    /**
     * Clears the location store and the cache of every location source.
     */
    final void clearCache() {

        // Only the id maps, name arrays and cached list are cleared; the R-tree, lastPositions and
        // the external id map keep their contents.
        locationsById.clear();
        idsByNumericId.clear();
        venueNames.clear();
        groupNamesById.clear();
        cachedLocations.clear();

        for (MPLocationSource source : sources) {
            source.clearCache();
        }
    }

    /**
     * Get the locations that are within the provided bounds.
     *
     * @param searchPoint The bounds to check
     * @return List<MPLocation> locations. The list of locations within the bounds.
     */
    List<MPLocation> getLocationsInBounds(Rectangle searchPoint) {

        List<MPLocation> list = new ArrayList<MPLocation>(100);

        // The score is 0 for entries that intersect the rectangle and Double.MAX_VALUE otherwise,
        // so with a maximum distance of 0.1 only intersecting entries are returned.
        index.search(searchPoint, 0.1D, LocationManager::intersectsScore)
                .forEach(n -> collectValue(list, n));
        return list;
    }

    private static Double intersectsScore(Geometry node, Rectangle searchPoint) {
        return node.intersects(searchPoint) ? 0.0D : Double.MAX_VALUE;
    }

    private static void collectValue(List<MPLocation> list, Entry<MPLocation, Geometry> n) {
        list.add((MPLocation) n.value());
    }


    /**
     * Get all locations for venue on a specific floor
     *
     * @param venue Venue to search in
     * @param floor Floor to search at
     * @return List<MPLocation> locationList
     */
    List<MPLocation> getLocationsOnFloor(MPMapExtend venue, int floor) {
        List<MPLocation> locationList;
        // The venue's lat/lng bounds are turned into a geographic rectangle for the spatial
        // search.
        Rectangle screenBounds = Geometries.rectangleGeographic(venue.toLatLngBounds().getSouthWest().getLng(), venue.toLatLngBounds().getSouthWest().getLat(), venue.toLatLngBounds().getNorthEast().getLng(), venue.toLatLngBounds().getNorthEast().getLat());
        locationList = getLocationsInBounds(screenBounds);

        for (int i = 0; i < locationList.size(); i++) {
            if (locationList.get(i).getFloorIndex() != floor) {
                // Removing in place shifts later elements left, and the decrement makes the loop
                // check the element that moved into position i.
                locationList.remove(i);
                i--;
            }
        }
        return locationList;
    }
}

package com.quadarix.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class responsible for buffering and dispatching locations.
 */
class LocationUpdateBuffer {
    /**
     * Keyed by location id. For a repeated id, the first location added is kept.
     */
    private final HashMap<String, MPLocation> pendingLocations = new HashMap<>();

    private OnWillUpdateLocationsOnMap updateListener;

    private static LocationUpdateBuffer instance;

    private LocationUpdateBuffer() {
    }

    static LocationUpdateBuffer getInstance() {
        if (instance == null) {
            instance = new LocationUpdateBuffer();
        }

        return instance;
    }

    /**
     * Runs on the main thread, posted from dispatchPendingLocations().
     */
    private void notifyWillUpdateLocationsOnMap(final List<MPLocation> locations) {
        this.updateListener.willUpdateLocationsOnMap(locations);
    }

    /**
     * Filters the given {@code locations} against the currently pending locations
     * and dispatches the ones that correspond to the pending locations via
     * the {@code willUpdateLocationsOnMap()}-callback.
     *
     * @param locations Locations to check against currently pending locations.
     */
    void dispatchPendingLocations(final List<MPLocation> locations) {
        // With no listener, nothing is removed, so pending locations wait for a later dispatch.
        if (updateListener == null) {
            return;
        }

        if (pendingLocations.size() == 0) {
            return;
        }

        final ArrayList<MPLocation> buffer = new ArrayList<>(pendingLocations.size());
        // Each matched id is removed, so it is dispatched at most once. A repeated id in the same
        // list is only sent for its first occurrence, and the dispatched objects come from this
        // list, not from the stored ones.
        for (final MPLocation location : locations) {
            if (pendingLocations.containsKey(location.getLocationId())) {
                buffer.add(location);
                pendingLocations.remove(location.getLocationId());
            }
        }

        if (buffer.size() > 0) {
            ThreadManager.postMain(() -> notifyWillUpdateLocationsOnMap(buffer));
        }
    }

    void setUpdateListener(final OnWillUpdateLocationsOnMap updateListener) {
        this.updateListener = updateListener;
    }

    void addPendingLocations(final List<MPLocation> locations) {
        for (final MPLocation location : locations) {
            // Existing entries are never replaced, even by a newer location with the same id.
            if (!pendingLocations.containsKey(location.getLocationId())) {
                pendingLocations.put(location.getLocationId(), location);
            }
        }
    }
}

package com.quadarix.core;

import java.util.List;

/**
 * A source of locations the SDK queries and shows, such as the solution's own location data.
 */
public interface MPLocationSource {

    List<MPLocation> getLocations();

    void addLocationsObserver(MPLocationsObserver observer);

    void removeLocationsObserver(MPLocationsObserver observer);

    MPLocationSourceStatus getStatus();

    int getSourceId();

    void clearCache();

    void terminate();
}

package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library.
 */
public interface MILocationSource {
    ArrayList<MILocation> getLocations();

    void addLocationsObserver(MILocationsObserver observer);

    void removeLocationsObserver(MILocationsObserver observer);

    MILocationSourceStatus status();

    int sourceId();
}

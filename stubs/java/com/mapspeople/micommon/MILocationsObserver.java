package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library.
 */
public interface MILocationsObserver {
    void onLocationsUpdated(List<MILocation> locations, MILocationSource source);

    void onLocationsDeleted(List<Integer> locationIndexes, MILocationSource source);

    void onStatusChanged(MILocationSourceStatus status, MILocationSource source);
}

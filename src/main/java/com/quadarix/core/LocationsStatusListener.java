package com.quadarix.core;

import java.util.List;

/**
 * Told of location changes and status changes of a location source, by its id.
 */
interface LocationsStatusListener {

    void onLocationsUpdated(List<MPLocation> locations, int sourceId);

    void onLocationsDeleted(List<MPLocation> locations, int sourceId);

    void onStatusChanged(MPLocationSourceStatus status, int sourceId);
}

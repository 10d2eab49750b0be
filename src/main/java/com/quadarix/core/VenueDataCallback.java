package com.quadarix.core;

import com.quadarix.core.errors.MIError;

import java.util.List;

/**
 * Receives the venue and building locations split into shown and searchable ones, and the ids
 * of blue-dot locations, or an error.
 */
interface VenueDataCallback {

    void onVenueDataReady(List<MPLocation> shownLocations, List<MPLocation> searchableLocations, List<String> blueDotIds, MIError error);
}

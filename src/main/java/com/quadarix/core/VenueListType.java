/*
 * Captures ArrayList<MPVenue> as a Gson TypeToken so that venue list JSON is parsed with its
 * element type.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class VenueListType extends TypeToken<ArrayList<MPVenue>> {
    VenueListType(final VenueCollectionLoader venueCollectionLoader) {
        super();
    }
}

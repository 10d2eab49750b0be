package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList<MPVenue> as a concrete generic type for Gson deserialization.
 */
class VenueListType2 extends TypeToken<ArrayList<MPVenue>> {

    VenueListType2(VenueCollectionLoader vc ) {
        super();
    }
}

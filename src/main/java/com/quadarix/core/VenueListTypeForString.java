/*
 * Subclasses Gson's TypeToken so getType() yields the generic type ArrayList<MPVenue>.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class VenueListTypeForString extends TypeToken<ArrayList<MPVenue>> {

    VenueListTypeForString(VenueCollectionLoader vc ) {
        super();
    }
}

/*
 * Subclasses Gson's TypeToken so getType() yields the generic type ArrayList<Location> for
 * deserialization.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class LocationListTypeForString extends TypeToken<ArrayList<Location>> {

    LocationListTypeForString(LocationRepository repository) {
        super();
    }
}

/*
 * Captures the generic type ArrayList<Location> as a Gson TypeToken, for parsing location lists.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class LocationListType extends TypeToken<ArrayList<Location>> {
    LocationListType(final LocationRepository locationLoader) {
        super();
    }
}

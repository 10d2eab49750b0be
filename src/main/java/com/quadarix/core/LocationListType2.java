package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList<Location> as a concrete generic type for Gson deserialization.
 */
class LocationListType2 extends TypeToken<ArrayList<Location>> {

    LocationListType2(LocationRepository repository) {
        super();
    }
}

/*
 * Gson-mapped record holding an id, a geometry and a properties object that is read into data.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

class Location {
    @com.google.gson.annotations.SerializedName("id")
    String id;

    @com.google.gson.annotations.SerializedName("geometry")
    MPGeometry geometry;

    /**
     * Initialised here, so data stays non-null when the JSON has no properties member.
     */
    @com.google.gson.annotations.SerializedName("properties")
    LocationData data = new LocationData();

    String getId() { return id; }

    MPGeometry getGeometry() { return geometry; }

    LocationData getData() { return data; }
}

/*
 * Holds one geocoded waypoint read by Gson from JSON, exposing its status, place id and types
 * through getters only, with no setters.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MPGeocodedWaypoints {

    @SerializedName("geocoder_status")
    private String geocoderStatus;

    @SerializedName("place_id")
    private String placeId;

    /**
     * Gson leaves this null, not empty, when the JSON has no types key.
     */
    @SerializedName("types")
    private List<String> types;

    public String getGeocoderStatus() {
        return geocoderStatus;
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<String> getTypes() {
        return types;
    }

}

package com.quadarix.core;

import java.util.List;

/**
 * There are no setters. Values arrive only through deserialization, keyed by the JSON field
 * aliases.
 */
public class MPGeocodedWaypoints {

    @JsonKey.FieldAlias("geocoder_status")
    private String geocoderStatus;

    @JsonKey.FieldAlias("place_id")
    private String placeId;

    @JsonKey.FieldAlias("types")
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

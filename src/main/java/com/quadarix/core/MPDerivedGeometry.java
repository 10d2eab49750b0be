/*
 * Gson data holder; each field is filled from the JSON key named in its annotation.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

public class MPDerivedGeometry {

    @SerializedName("geodataType")
    String geodataType;

    @SerializedName("type")
    String type;

    @SerializedName("geodataId")
    String geodataId;

    /**
     * The nested JSON object is parsed into an MPGeometry, which stays null when the key is
     * absent.
     */
    @SerializedName("geometry")
    MPGeometry geometry;
}

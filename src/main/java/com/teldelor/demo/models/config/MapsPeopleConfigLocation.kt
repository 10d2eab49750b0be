/*
 * Holds coordinates as raw JSON strings and parses them lazily into doubles and a LatLng, each
 * computed once on first access.
 */
package com.teldelor.demo.models.config

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class MapsPeopleConfigLocation(
    @SerializedName("lat")
    val latText: String? = null,

    @SerializedName("lon")
    val lonText: String? = null
) {
    @delegate:Transient
    val lat: Double? by lazy { latText?.toDoubleOrNull() }

    @delegate:Transient
    val lon: Double? by lazy { lonText?.toDoubleOrNull() }

    @delegate:Transient
    val latLng: LatLng? by lazy {
        // Local copies allow smart casts; if either text is missing or unparseable, latLng is
        // null.
        val lat = lat
        val lon = lon
        if (lat == null || lon == null) { null } else {
            LatLng(lat, lon)
        }
    }
}

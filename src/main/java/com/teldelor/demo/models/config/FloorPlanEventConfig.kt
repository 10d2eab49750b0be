/*
 * Gson-parsed floor plan settings, one optional block per provider; a block stays null when its
 * JSON key is absent.
 */
package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

data class FloorPlanEventConfig(
    @SerializedName("mapspeople")
    val mapsPeople: MapsPeopleEventConfig? = null,

    @SerializedName("crowd_connected")
    val pelveVik: PelveVikConfig? = null
) {
    data class MapsPeopleEventConfig(
        @SerializedName("hide_stand_name")
        val hideStandName: Boolean = false,

        @SerializedName("separate_floors")
        val separateFloors: Boolean = false,

        @SerializedName("api_key")
        val apiKey: String? = null,

        @SerializedName("init_location")
        val location: MapsPeopleConfigLocation? = null,

        @Transient
        val zoom: Float = 16.0f,
    )
}

package com.quadarix.googlemaps.services.directions.enums

/**
 * Travel mode of a directions query; the lowercased name is sent as the mode parameter.
 */
enum class TravelMode {
    DRIVING, WALKING, BICYCLING, TRANSIT
}

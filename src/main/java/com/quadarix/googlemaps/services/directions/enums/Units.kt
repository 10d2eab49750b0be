package com.quadarix.googlemaps.services.directions.enums

/**
 * Unit system of the answer; the lowercased name is sent as units.
 */
enum class Units {
    METRIC, IMPERIAL
}

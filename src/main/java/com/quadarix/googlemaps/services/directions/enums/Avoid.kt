package com.quadarix.googlemaps.services.directions.enums

/**
 * Route features a directions query avoids; lowercased names are sent joined with "|".
 */
enum class Avoid {
    TOLLS, HIGHWAYS, FERRIES, INDOOR
}

package com.quadarix.googlemaps.services.directions.enums

/**
 * Transit modes a directions query prefers; lowercased names are sent joined with "|".
 */
enum class TransitMode {
    BUS, SUBWAY, TRAIN, TRAM, RAIL
}

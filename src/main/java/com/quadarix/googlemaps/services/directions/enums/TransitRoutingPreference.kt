package com.quadarix.googlemaps.services.directions.enums

/**
 * Transit routing preference; the lowercased name is sent as transit_routing_preference.
 */
enum class TransitRoutingPreference {
    LESS_WALKING, FEWER_TRANSFERS
}

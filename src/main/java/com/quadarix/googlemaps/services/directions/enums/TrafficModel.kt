package com.quadarix.googlemaps.services.directions.enums

/**
 * Traffic model of a directions query; the lowercased name is sent as traffic_model.
 */
enum class TrafficModel {
    BEST_GUESS, PESSIMISTIC, OPTIMISTIC
}

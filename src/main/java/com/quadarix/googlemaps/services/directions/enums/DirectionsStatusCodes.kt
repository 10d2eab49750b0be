package com.quadarix.googlemaps.services.directions.enums

/**
 * Top-level status of a directions answer; only OK carries routes.
 */
enum class DirectionsStatusCodes {
    OK
}

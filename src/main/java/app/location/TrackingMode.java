package app.location;

/**
 * The rate at which LocationEngine asks for location fixes.
 */
enum TrackingMode {
    IDLE,
    BALANCED,
    HIGH_ACCURACY,
    LOW_POWER
}

package app.service;

/**
 * Which positioning mode a measurement comes from.
 */
public enum MeasurementMode {
    version1,
    other
}

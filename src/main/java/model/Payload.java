package model;

/**
 * Settings, beacons, surfaces or geofences handed from the core to each module.
 */
public interface Payload {
}

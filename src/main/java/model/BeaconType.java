/*
 * The two beacon formats that a Beacon can carry.
 */
package model;

public enum BeaconType {
    IBEACON,
    EDDYSTONE
}

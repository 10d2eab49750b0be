/*
 * Payload that carries a list of beacons, which is kept by reference without a copy.
 */
package model;

import java.util.List;

public final class BeaconBatch implements Payload {

    private final List<Beacon> beacons;

    public BeaconBatch(List<Beacon> beacons) {
        this.beacons = beacons;
    }

    public List<Beacon> getBeacons() {
        return beacons;
    }
}

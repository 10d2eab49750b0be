/*
 * Payload carrying a list of geofences (LocationPoint). The test hands one to
 * LocationSource.onUpdate before a session starts.
 */
package model;

import java.util.List;

public final class RegionBatch implements Payload {

    private final List<LocationPoint> locationPoints;

    public RegionBatch(List<LocationPoint> locationPoints) {
        this.locationPoints = locationPoints;
    }

    public List<LocationPoint> getLocationPoints() {
        return locationPoints;
    }
}

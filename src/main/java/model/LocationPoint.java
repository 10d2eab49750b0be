/*
 * One geofence stored as an immutable Room row keyed by id. It holds a centre in degrees and two
 * radii in metres that the location engine compares with a fix's distance.
 */
package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A geofence of the project: a centre with the radii (metres) at which location tracking steps up.
 */
@Entity
public final class LocationPoint {

    @PrimaryKey
    @NonNull
    private final String id;
    private final String uuid;
    /**
     * These are degrees, as the test's fixNorthOf uses them: a fix 120 m north lies about 0.00108
     * degrees of latitude away.
     */
    private final double latitude;
    private final double longitude;
    /**
     * Nothing here checks the two radii against each other. The test passes enter 50 and exit 200,
     * and expects a different mode inside 50 m, between 50 and 200 m, and beyond 200 m.
     */
    private final int enterRadius;
    private final int exitRadius;

    public LocationPoint(@NonNull String id, String uuid, double latitude, double longitude, int enterRadius, int exitRadius) {
        this.id = id;
        this.uuid = uuid;
        this.latitude = latitude;
        this.longitude = longitude;
        this.enterRadius = enterRadius;
        this.exitRadius = exitRadius;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getEnterRadius() {
        return enterRadius;
    }

    public int getExitRadius() {
        return exitRadius;
    }
}

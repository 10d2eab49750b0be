package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library (not available): a latitude/longitude pair.
 */
public class MICoordinate {
    private final double lat;
    private final double lng;

    public MICoordinate(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() { return lat; }

    public double getLng() { return lng; }

    @Override
    public boolean equals(Object o) {
        return o instanceof MICoordinate && ((MICoordinate) o).lat == lat && ((MICoordinate) o).lng == lng;
    }

    @Override
    public int hashCode() { return Objects.hash(lat, lng); }
}

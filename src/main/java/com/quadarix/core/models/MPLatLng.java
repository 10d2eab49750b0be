/*
 * Immutable latitude/longitude pair with value equality.
 */
package com.quadarix.core.models;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.*;

public class MPLatLng {
    private final double lat;
    private final double lng;

    public MPLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Copy constructor; other must not be null.
     */
    public MPLatLng(MPLatLng other) {
        this(other.lat, other.lng);
    }

    public double getLat() { return lat; }

    public double getLng() { return lng; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MPLatLng)) return false;
        MPLatLng other = (MPLatLng) o;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches the
        // boxed Double hashes that Objects.hash uses.
        return Double.compare(lat, other.lat) == 0 && Double.compare(lng, other.lng) == 0;
    }

    @Override
    public int hashCode() { return Objects.hash(lat, lng); }

    @Override
    public String toString() { return "MPLatLng(" + lat + ", " + lng + ")"; }
}

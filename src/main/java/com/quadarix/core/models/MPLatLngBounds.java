/*
 * An axis-aligned latitude/longitude box held by its south-west and north-east corners. The
 * Builder grows a min/max box over each included point. including rebuilds the box from both
 * corners plus one more point, and contains tests a point, with the edges counting as inside.
 */
package com.quadarix.core.models;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.*;

public class MPLatLngBounds {
    private final MPLatLng southWest;
    private final MPLatLng northEast;

    public MPLatLngBounds(MPLatLng southWest, MPLatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public MPLatLng getSouthWest() { return southWest; }

    public MPLatLng getNorthEast() { return northEast; }

    public MPLatLng getCenter() {
        // Plain average of the corners: latitudes 10 and 20 give 15.
        return new MPLatLng((southWest.getLat() + northEast.getLat()) / 2, (southWest.getLng() + northEast.getLng()) / 2);
    }

    public boolean contains(MPLatLng point) {
        // Edges count as inside: with south-west (0,0) and north-east (10,10), the point (10,5) is
        // contained.
        return point.getLat() >= southWest.getLat() && point.getLat() <= northEast.getLat()
                && point.getLng() >= southWest.getLng() && point.getLng() <= northEast.getLng();
    }

    public MPLatLngBounds including(MPLatLng point) {
        return new Builder().include(southWest).include(northEast).include(point).build();
    }

    public static class Builder {
        /**
         * Starting at opposite infinities lets the first include set all four values.
         */
        private double minLat = Double.POSITIVE_INFINITY, minLng = Double.POSITIVE_INFINITY;
        private double maxLat = Double.NEGATIVE_INFINITY, maxLng = Double.NEGATIVE_INFINITY;

        public Builder include(MPLatLng point) {
            minLat = Math.min(minLat, point.getLat());
            minLng = Math.min(minLng, point.getLng());
            maxLat = Math.max(maxLat, point.getLat());
            maxLng = Math.max(maxLng, point.getLng());
            return this;
        }

        public MPLatLngBounds build() {
            // With no point included, minLat is still +infinity and maxLat -infinity, so this test
            // catches an empty builder.
            if (minLat > maxLat) throw new IllegalStateException("no included points");
            return new MPLatLngBounds(new MPLatLng(minLat, minLng), new MPLatLng(maxLat, maxLng));
        }
    }
}

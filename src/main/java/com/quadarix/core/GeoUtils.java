/*
 * Static spherical-earth geometry for latitude/longitude points. destinationPoint projects a point
 * along a bearing and wraps the result back into valid coordinate ranges through wrapValue.
 * haversineDistance and greatCircleDistance both measure the distance in meters between two points
 * on a sphere of radius 6371009. The first finishes with atan2 and the second with asin. The class
 * keeps no state.
 */
package com.quadarix.core;

import com.quadarix.core.models.MPLatLng;

class GeoUtils {

    public static MPLatLng destinationPoint(MPLatLng location, double distMeters, double bearingDegrees) {
        // The product is used directly as the angular distance in radians by the sine and cosine
        // below.
        final double radianDist = distMeters * 1.569610088449098E-7;
        final double radianBearing = Math.toRadians(bearingDegrees);
        final double radianLat1 = Math.toRadians(location.getLat());
        final double radianLon1 = Math.toRadians(location.getLng());
        double cosDistance = Math.cos(radianDist);
        double sinDistance = Math.sin(radianDist);
        double sinLat1 = Math.sin(radianLat1);
        double cosLat1 = Math.cos(radianLat1);
        double cosLatTimesSinDist = sinDistance * cosLat1;
        double sinLat2 = cosDistance * sinLat1 +
                cosLatTimesSinDist * Math.cos(radianBearing);
        double lat2 = Math.asin(sinLat2);
        double y = Math.sin(radianBearing) * cosLatTimesSinDist;
        double x = cosDistance - sinLat1 * sinLat2;
        // atan2 of the east and north components gives the longitude change, so the result keeps
        // the correct quadrant for any bearing.
        double lng2 = radianLon1 + Math.atan2(y, x);

        lat2 = Math.toDegrees(lat2);
        lng2 = Math.toDegrees(lng2);

        // Latitude from asin already lies within ±90, while longitude can pass ±180 once the
        // offset is added, so both are passed through wrapValue.
        return new MPLatLng(wrapValue(lat2, -90.0, 90.0), wrapValue(lng2, -180.0, 180.0));
    }

    static double wrapValue(double value, double lowBound, double highBound) {
        // The accepted range is half-open, so a value equal to highBound wraps to lowBound: 180
        // with bounds -180..180 becomes -180.
        if (value >= lowBound && value < highBound) {
            return value;
        }
        double range = highBound - lowBound;
        // Adding range before the second modulo keeps negative remainders positive. Example: 190
        // in -180..180 gives (370 % 360 = 10, +360 = 370, % 360 = 10), then -180, so -170.
        return ((((value - lowBound) % range) + range) % range) + lowBound;
    }
    /**
     * Distance in meters between two points, using the Haversine formula.
     */
    public static double haversineDistance(MPLatLng from, MPLatLng to) {

        final double lat1 = from.getLat();
        final double lng1 = from.getLng();
        final double lat2 = to.getLat();
        final double lng2 = to.getLng();
        final double radius = 6371009;

        //Convert to radians
        double latDistanceRad = Math.toRadians(lat2 - lat1);
        double lngDistanceRad = Math.toRadians(lng2 - lng1);

        double sinForLat = Math.sin(0.5 * latDistanceRad);
        double sinForLon = Math.sin(0.5 * lngDistanceRad);

        double a0 = Math.cos(Math.toRadians(lat1));
        double a1 = Math.cos(Math.toRadians(lat2));
        // a2 is the haversine of the central angle and stays in 0..1 for valid inputs, which keeps
        // both square roots real.
        double a2 = sinForLat * sinForLat + a0 * a1 * sinForLon * sinForLon;

        return 2.0 * radius * Math.atan2(Math.sqrt(a2), Math.sqrt(1 - a2));
    }

    /**
     * Great circle distance in meters between two points, using the Haversine formula solved with asin.
     */
    public static double greatCircleDistance(MPLatLng from, MPLatLng to) {
        final double radianLat1 = Math.toRadians(from.getLat());
        final double radianLng1 = Math.toRadians(from.getLng());
        final double radianLat2 = Math.toRadians(to.getLat());
        final double radianLng2 = Math.toRadians(to.getLng());
        final double radiusEarth = 6371009;

        double lngDiff = radianLng1 - radianLng2;

        double a0 = Math.sin(0.5 * (radianLat1 - radianLat2));
        double a1 = Math.sin(0.5 * lngDiff);
        double a2 = a1 * a1 * Math.cos(radianLat1) * Math.cos(radianLat2);
        double a3 = a0 * a0 + a2;

        // asin of the square root gives half the central angle, so doubling it and scaling by the
        // radius yields the arc length in meters.
        return 2 * radiusEarth * Math.asin(Math.sqrt(a3));
    }

}

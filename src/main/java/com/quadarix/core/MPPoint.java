/*
 * Represents a single point as a GeoJSON-ordered array [longitude, latitude] or [longitude,
 * latitude, floor index], while constructors and accessors take latitude first. Every constructor
 * and setter that writes the array calls clearGeoJsonCache, which drops the cached MICoordinate,
 * MPLatLng and bounds so they are rebuilt from the new values. It also computes bearings and
 * great-circle distances to other points, and serializes through a Gson instance that emits a
 * GeoJSON Feature.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.quadarix.core.models.MPLatLng;
import com.mapspeople.micommon.MICoordinate;
import com.mapspeople.micommon.MICoordinateBounds;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Locale;

public class MPPoint extends MPGeometry {

    /**
     * Threshold for equals(MPPoint): points count as equal when GeoUtils.haversineDistance returns
     * less than this.
     */
    public static final double EQUAL_POINT_MAX_DISTANCE = 1.0;

    @SerializedName("coordinates")
    protected double[] coordinates; // single point
    /**
     * Caches derived from coordinates, nulled by clearGeoJsonCache; tag is an arbitrary reference
     * that the cache clear leaves alone.
     */
    private MICoordinate coordinate;
    private MPLatLng latLng;
    private MICoordinateBounds bounds;
    private Object tag;

    /**
     * Leaves coordinates null, so it must be set through setCoordinates before any accessor reads
     * it.
     */
    public MPPoint() {
        super();
        this.type = "Point";
        this.iType = 0;
        this.latLng = null;
    }

    public MPPoint(double latitude, double longitude) {
        super();
        this.type = "Point";
        this.iType = 0;
        setLatLngValues(latitude, longitude);
    }

    public MPPoint(double latitude, double longitude, double z) {
        super();
        this.type = "Point";
        this.iType = 0;
        setLatLngFloorValues(latitude, longitude, z);
    }

    /**
     * The array is kept, not copied, so a later write to it by the caller changes this point,
     * though caches built before that write are not refreshed.
     */
    public MPPoint(double[] coordinates) {
        super();
        this.type = "Point";
        this.iType = 0;
        this.coordinates = coordinates;
        clearGeoJsonCache();
    }

    /**
     * Only latitude and longitude are taken from the Location; no floor is stored.
     */
    public MPPoint(android.location.Location location) {
        super();
        this.type = "Point";
        this.iType = 0;
        setLatLngValues(location.getLatitude(), location.getLongitude());
    }

    public MPPoint(MPLatLng latLng) {
        super();
        this.type = "Point";
        this.iType = 0;
        setLatLngValues(latLng.getLat(), latLng.getLng());
    }

    /**
     * Builds a fresh array so the copy never shares coordinates with other, while the tag
     * reference is shared.
     */
    public MPPoint(MPPoint other) {
        super();
        this.type = other.getType();
        this.iType = other.getIType();
        this.tag = other.getTag();
        if (other.coordinates.length > 2) {
            setLatLngFloorValues(other.getLat(), other.getLng(), other.coordinates[2]);
        } else {
            setLatLngValues(other.getLat(), other.getLng());
        }
    }

    public MPPoint(String latitude, String longitude, String floor) {
        super();
        this.type = "Point";
        this.iType = 0;
        setLatLngFloorValues(Double.parseDouble(latitude), Double.parseDouble(longitude), Double.parseDouble(floor));
    }

    /**
     * Expects "lat,lng" or "lat,lng,floor": "55.1,10.2,3" gives [10.2, 55.1, 3.0]. Parts past the
     * third are ignored, the length check runs only in developer mode, and a single part makes
     * elementArray[1] throw.
     */
    public MPPoint(String pointAsString) {
        super();
        this.type = "Point";
        this.iType = 0;
        String[] elementArray = pointAsString.split(",");
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.Assert(elementArray.length > 1, "elementArray not set");
        }

        if (elementArray.length > 2) {
            setLatLngFloorValues(Double.parseDouble(elementArray[0]), Double.parseDouble(elementArray[1]), Double.parseDouble(elementArray[2]));
        } else {
            setLatLngValues(Double.parseDouble(elementArray[0]), Double.parseDouble(elementArray[1]));
        }
    }

    private void setLatLngValues(double latitude, double longitude) {
        coordinates = new double[]{longitude, latitude};
        clearGeoJsonCache();
    }

    private void setLatLngFloorValues(double latitude, double longitude, double floorIndex) {
        coordinates = new double[]{longitude, latitude, floorIndex};
        clearGeoJsonCache();
    }

    public static double getRad(double degrees) {
        return degrees * (Math.PI / 180.0);
    }

    public double angleBetween(MPPoint to) {
        double lat1 = coordinates[1];
        double lon1 = coordinates[0];
        double lat2 = to.getLat();
        double lon2 = to.getLng();

        double latRad1 = getRad(lat1);
        double latRad2 = getRad(lat2);
        double deltaLon = getRad(lon2 - lon1);

        double y = Math.sin(deltaLon) * Math.cos(latRad2);
        double x = Math.cos(latRad1) * Math.sin(latRad2) - Math.sin(latRad1) * Math.cos(latRad2) * Math.cos(deltaLon);

        // Initial bearing to the other point in degrees clockwise from north; adding 360 before
        // the modulo maps atan2's negative range into [0, 360). Example: from (0, 0) to (0, 1), y
        // > 0 and x = 0, giving 90.
        return (Math.atan2(y, x) * (180 / Math.PI) + 360.0) % 360.0;
    }

    final MICoordinate getMICoordinate() {
        if (coordinate == null) {
            coordinate = new MICoordinate(getLat(), getLng());
        }
        return coordinate;
    }

    /**
     * Degenerate box with both corners at this point.
     */
    final MICoordinateBounds getMICoordinateBounds() {
        if (bounds == null) {
            double lat = coordinates[1];
            double lng = coordinates[0];
            bounds = new MICoordinateBounds(new MICoordinate(lat, lng), new MICoordinate(lat, lng));
        }
        return bounds;
    }

    public double distanceTo(MPPoint to) {
        // Haversine formula
        double lat1 = coordinates[1];
        double lon1 = coordinates[0];
        double lat2 = to.getLat();
        double lon2 = to.getLng();

        final double earthRad = 6371000; // m
        double deltaLat = getRad(lat2 - lat1);
        double deltaLon = getRad(lon2 - lon1);
        double a1 = Math.sin(deltaLat * 0.5f) * Math.sin(deltaLat * 0.5f);
        double a2 = Math.cos(getRad(lat2)) * Math.cos(getRad(lat1)) * Math.sin(deltaLon * 0.5f) * Math.sin(deltaLon * 0.5f);
        double a = a1 + a2;
        // Example: one degree of latitude apart gives a = sin²(0.5°) and c = 1° = 0.017453 rad, so
        // about 111195 m.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return earthRad * c; // meters
    }

    public boolean equals(MPPoint other) {
        if (other == null) {
            return false;
        }
        // Equal means closer than EQUAL_POINT_MAX_DISTANCE and on the same integer floor; two
        // points without a floor both report Integer.MAX_VALUE, so they match each other but not a
        // point on floor 0.
        return Double.compare(GeoUtils.haversineDistance(this.getLatLng(), other.getLatLng()), EQUAL_POINT_MAX_DISTANCE) < 0 && Math.abs(this.getFloorIndex() - other.getFloorIndex()) < 1;
    }

    public double[] getCoordinates() {
        return coordinates;
    }

    public String getCoordinatesAsString() {
        // Prints latitude, longitude and the truncated floor, the order the String constructor
        // parses, so "55.1,10.2,3" comes back as "55.10000000,10.20000000,3"; Locale.ROOT keeps a
        // period as decimal mark.
        if (coordinates.length > 2) {
            double lat = getLat();
            double lng = getLng();
            int floor = getFloorIndex();
            return String.format(Locale.ROOT, "%.8f,%.8f,%d", lat, lng, floor);
        } else {
            return FormatUtils.formatLatLng(getLat(), getLng());
        }
    }

    public int getFloorIndex() {
        if (coordinates.length > 2) {
            // The cast truncates toward zero: 2.7 gives 2 and -0.5 gives 0.
            return (int) coordinates[2];
        } else {
            // no floor index stored
            return Integer.MAX_VALUE;
        }
    }

    @Override
    protected Gson getGson() {
        return new com.google.gson.GsonBuilder().registerTypeAdapter(MPPoint.class, new GeoJSONFeatureAdapter()).create();
    }

    public double getLat() {
        return coordinates[1];
    }

    /**
     * Returns an MPLatLng with the same location as this MPPoint. The instance is cached until the
     * coordinates of this MPPoint change.
     *
     * @return The MPLatLng of this MPPoint.
     */
    public MPLatLng getLatLng() {
        if (latLng == null) {
            latLng = new MPLatLng(coordinates[1], coordinates[0]);
        }
        return latLng;
    }

    public double getLng() {
        return coordinates[0];
    }

    /**
     * Arbitrary tag.
     *
     * @return the tag object
     */
    public Object getTag() {
        return tag;
    }

    @Override
    public boolean isInside(MPLatLng LatLng) {
        // Exact match only: bit patterns are compared, so 0.0 and -0.0 differ and NaN matches NaN;
        // the floor is ignored.
        return (Double.doubleToLongBits(coordinates[1]) == Double.doubleToLongBits(LatLng.getLat()) && (Double.doubleToLongBits(coordinates[0]) == Double.doubleToLongBits(LatLng.getLng())));
    }

    public void setCoordinates(double[] coordinates) {
        // Kept by reference, as in the array constructor.
        this.coordinates = coordinates;
        clearGeoJsonCache();
    }

    /**
     * Sets the floor index of this MPPoint. If this is a 2D location, a third coordinate is appended with this value.
     *
     * @param inFloorIndex number (z).
     */
    public void setFloorIndex(double inFloorIndex) {
        if (coordinates.length == 2) {
            // A 2-element array is copied into a new 3-element one, so other holders of the old
            // array keep the 2D values; a 3-element array is updated in place.
            double[] newCoordinates = Arrays.copyOf(coordinates, 3);
            coordinates = newCoordinates;
        }
        coordinates[2] = inFloorIndex;
        clearGeoJsonCache();
    }

    public void setLat(double lat) {
        // Writes into the current array in place, which may be one handed in through
        // setCoordinates or the array constructor; the cache clear lets getLatLng and
        // getMICoordinate see the new value.
        coordinates[1] = lat;
        clearGeoJsonCache();
    }

    public void setLatLng(MPLatLng other) {
        coordinates[1] = other.getLat();
        coordinates[0] = other.getLng();
        clearGeoJsonCache();
    }

    public void setLng(double lng) {
        coordinates[0] = lng;
        clearGeoJsonCache();
    }

    /**
     * Arbitrary tag.
     *
     * @param handle a reference to an object.
     */
    public void setTag(Object handle) {
        tag = handle;
    }

    @Override
    public String toString() {
        if (MPDebugLog.isDeveloperMode()) {
            return getCoordinatesAsString();
        } else {
            return super.toString();
        }
    }

    @Override
    void clearGeoJsonCache() {
        // Only values derived from coordinates are dropped; tag and the array itself stay.
        super.clearGeoJsonCache();
        latLng = null;
        bounds = null;
        coordinate = null;
    }

    /**
     * Emits
     * {"type":"Feature","geometry":{"type":...,"coordinates":[lng,lat(,floor)]},"properties":{}}
     * with no bbox; a floor index goes out as the third coordinate.
     */
    private static class GeoJSONFeatureAdapter implements JsonSerializer<MPPoint> {
        @Override
        public JsonElement serialize(MPPoint src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonFeature = new JsonObject();
            jsonFeature.addProperty("type", "Feature");

            JsonObject geometryNode = new JsonObject();
            JsonObject properties = new JsonObject();
            geometryNode.addProperty("type", src.type);
            JsonArray coordinatesA = new JsonArray();
            for (double coord : src.coordinates) {
                coordinatesA.add(coord);
            }
            geometryNode.add("coordinates", coordinatesA);
            jsonFeature.add("geometry", geometryNode);
            jsonFeature.add("properties", properties);
            return jsonFeature;
        }
    }
}

package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.quadarix.core.models.MPLatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Base abstract place geometry class, derived to hold the actual geometry of a polygon, point, etc.
 */
public abstract class MPGeometry {
    /**
     * GeoJSON Point geometry type
     */
    public static final String POINT = "Point";

    public static final String GEOMETRYCOLLECTION = "GeometryCollection";
    public static final String MULTIPOLYGON = "MultiPolygon";
    public static final String POLYGON = "Polygon";
    public static final String MULTIPOINT = "MultiPoint";
    public static final String MULTILINESTRING = "MultiLineString";
    public static final String LINESTRING = "LineString";

    /**
     * GeoJSON geometry types
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GeometryType {
    }

    public static final int TYPE_POINT = 0;
    public static final int TYPE_MULTIPOINT = 1;
    public static final int TYPE_LINESTRING = 2;
    public static final int TYPE_MULTILINESTRING = 3;
    public static final int TYPE_POLYGON = 4;
    public static final int TYPE_MULTIPOLYGON = 5;
    public static final int TYPE_GEOMETRYCOLLECTION = 6;

    /**
     * GeoJSON geometry types names (type as string)
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GeometryTypeName {
    }

    /**
     * Numeric type read by getIType(), getArea() and asString(). The string field type is
     * separate, and nothing here keeps the two in step.
     */
    int iType;

    @SerializedName("type")
    protected String type;

    /**
     * Holds the result of toGeoJSONFeature(). Any code that changes the geometry must call
     * clearGeoJsonCache(), or the old JSON keeps being returned.
     */
    private String geoJsonCache;

    /**
     * Index order within a bounding box array is south-west longitude, south-west latitude,
     * north-east longitude, north-east latitude.
     */
    public static final int BBOX_SW_LNG = 0;
    public static final int BBOX_SW_LAT = 1;
    public static final int BBOX_NE_LNG = 2;
    public static final int BBOX_NE_LAT = 3;

    // To access a single point in geometry coordinates array
    public static final int LNG = 0;
    public static final int LAT = 1;
    public static final int FLOOR_INDEX = 2;

    /**
     * The same 0.5 is returned by getArea() for points, lines and collections.
     */
    public static final float POINT_AREA = 0.5F;

    /**
     * Tests if a given point lies within the geometry, else returns false.
     *
     * @param point
     * @return true if the point is within the geometry.
     */
    abstract boolean isInside(MPLatLng point);

    /**
     * Returns the area covered by the geometry.
     * <p>
     * Points, line strings and geometry collections report a fixed area of 0.5.
     *
     * @return the area as float value.
     */
    public float getArea() {
        float area;
        // Geometries without a real area report 0.5, and an unknown type reports 0.
        switch (getIType()) {
            case MPGeometry.TYPE_POINT:
            case MPGeometry.TYPE_MULTIPOINT:
                return 0.5f;
            case MPGeometry.TYPE_LINESTRING:
            case MPGeometry.TYPE_MULTILINESTRING:
                return 0.5f;
            case MPGeometry.TYPE_GEOMETRYCOLLECTION:
                area = 0.5f;
                break;
            case MPGeometry.TYPE_POLYGON:
            case MPGeometry.TYPE_MULTIPOLYGON:
                area = getArea();
                break;
            default:
                area = 0.f;
        }
        return area;
    }

    /**
     * A geometry type getter.
     *
     * @return Numeric geometry type.
     */
    public int getIType() {
        return iType;
    }

    /**
     * Translates the numeric geometry type into a string value, where the internal type matches the types specified in the RFC-7946 (GeoJSON specification)
     *
     * @return The geometry type as a string value specified in RFC-7946.
     */
    public String asString() {
        // Any iType outside 0..6 falls back to "Point".
        switch (iType) {
            case MPGeometry.TYPE_POINT:
                return MPGeometry.POINT;
            case MPGeometry.TYPE_POLYGON:
                return MPGeometry.POLYGON;
            case MPGeometry.TYPE_MULTIPOINT:
                return MPGeometry.MULTIPOINT;
            case MPGeometry.TYPE_MULTIPOLYGON:
                return MPGeometry.MULTIPOLYGON;
            case MPGeometry.TYPE_LINESTRING:
                return MPGeometry.LINESTRING;
            case MPGeometry.TYPE_MULTILINESTRING:
                return MPGeometry.MULTILINESTRING;
            case MPGeometry.TYPE_GEOMETRYCOLLECTION:
                return MPGeometry.GEOMETRYCOLLECTION;
        }

        return POINT;
    }

    /**
     * Creates a static String representation of the geometry type.
     *
     * @param type The @GeometryType of the Place Geometry.
     * @return The name of the geometry type.
     */
    @GeometryTypeName
    public static String asString(@GeometryType int type) {
        // Any type outside 0..6 falls back to "Point", the same as the instance method.
        switch (type) {
            case TYPE_POINT:
                return POINT;
            case TYPE_POLYGON:
                return POLYGON;
            case TYPE_MULTIPOINT:
                return MULTIPOINT;
            case TYPE_MULTIPOLYGON:
                return MULTIPOLYGON;
            case TYPE_LINESTRING:
                return LINESTRING;
            case TYPE_MULTILINESTRING:
                return MULTILINESTRING;
            case TYPE_GEOMETRYCOLLECTION:
                return GEOMETRYCOLLECTION;
        }
        return POINT;  // Default
    }

    /**
     * Returns the geometry type as a string (RFC-7946 specification) to be used in JSON serialized forms of MPPlace's geometries.
     *
     * @return Geometry as a string value.
     */
    public String getType() {
        return type;
    }

    void clearGeoJsonCache() {
        geoJsonCache = null;
    }

    /**
     * Returns a serialized (GeoJSON Geometry) object from stored (parsed/derived) geometry information.
     *
     * @return Serialized form of geometry (GeoJSON object)
     */
    public String toGeoJSONFeature() {
        if (geoJsonCache != null) {
            return geoJsonCache;
        }

        // The whole object is serialized by the subclass's Gson, and the result is cached until
        // cleared.
        geoJsonCache = getGson().toJson(this);

        return geoJsonCache;
    }

    protected abstract Gson getGson();

}

package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import com.quadarix.core.models.MPLatLng;

/**
 * A coordinate along a route, with latitude, longitude and floor z-index.
 */
public class MPRouteCoordinate {

    /**
     * Latitude based on WGS84 standards
     */
    @SerializedName("lat")
    public double latitude;
    /**
     * Longitude based on WGS84 standards
     */
    @SerializedName("lng")
    public double longitude;
    /**
     * Stored as a double; floor lookups cast it to int, which truncates, e.g. 1.7 becomes floor 1.
     */
    @SerializedName("zLevel")
    private double zIndex;

    @SerializedName("floor_name")
    private String floorName;

    /**
     * Cached by getLatLng and cleared only by setLat and setLng; writing the public latitude or
     * longitude fields directly leaves this cache stale.
     */
    MPLatLng latLng;
    public String label;

    /**
     * @hide
     */
    public MPRouteCoordinate() {
        //Default constructor.
    }

    /**
     * @hide
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * @hide
     */
    public MPRouteCoordinate( double latitude, double longitude, double zLevel ) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zIndex = zLevel;
    }

    /**
     * @hide
     */
    public MPRouteCoordinate( MPPoint point ) {
        this.latitude = point.getLat();
        this.longitude = point.getLng();
        this.zIndex = point.getFloorIndex();
    }

    /**
     * Measure and estimate the bearing in angles
     */
    public double bearing( MPRouteCoordinate dst ) {

        double srcLat = getRad( latitude );
        double dstLat = getRad( dst.getLat() );
        double deltaLng = getRad( dst.getLng() - longitude );

        double cosDLng = Math.cos( deltaLng );
        double sinDLng = Math.sin( deltaLng );

        double cosDstLat = Math.cos( dstLat );
        double sinDstLat = Math.sin( dstLat );

        double cosSrcLat = Math.cos( srcLat );
        double sinSrcLat = Math.sin( srcLat );

        // atan2 returns -180° to 180° once converted to degrees.
        double radian = Math.atan2(
            sinDLng * cosDstLat, cosSrcLat * sinDstLat - sinSrcLat * cosDstLat * cosDLng
        );
        // Adding 360 and taking the remainder maps the result into 0° to 360°, e.g. -90° becomes
        // 270°.
        return (radian * (180.0 / Math.PI) + 360) % 360;
    }

    /**
     * Haversine estimation of distance between the position and point.
     * @param to MPRouteCoordinate
     * @return distance in meters between the position and the given point parameter
     */
    public double distanceTo( MPRouteCoordinate to ) {

        double dLat = getRad( to.getLat() - this.latitude ),
            dLon = getRad( to.getLng() - this.longitude ),
            sinDLat = Math.sin( dLat * 0.5 ),
            sinDLon = Math.sin( dLon * 0.5 );

        double a = Math.cos( getRad( to.latitude ) )
            * Math.cos( getRad( this.latitude ) )
            * sinDLon * sinDLon
            + sinDLat * sinDLat;

        // c is the central angle in radians; multiplying it by the radius gives meters.
        double c = 2 * Math.atan2( Math.sqrt( a ), Math.sqrt( 1 - a ) );
        // The haversine formula treats the earth as a sphere with a mean radius of 6371 km.
        return 6.371E6 * c;
    }

    /**
     *
     * @return Returns the floor display name: the stored floor name if set, otherwise the display name of the
     * building floor at this z-index, otherwise the z-index number plain.
     */
    public String getFloorName() {

        // A null or empty stored name falls back to a building floor lookup by position. If that
        // fails, the truncated z-index is returned, e.g. 2.0 gives "2".
        if( floorName == null || TextUtils.isEmpty( floorName ) ) {
            if( QuadaRix.getBuildings() != null ) {
                MPBuilding building = QuadaRix.getBuildings().getBuilding( getLatLng() );
                if( building != null ) {
                    MPFloor floor = building.getFloorByZIndex( (int) this.zIndex );
                    if( floor != null && floor.getDisplayName() != null ) {
                        return floor.getDisplayName();
                    }
                }
            }

            return Integer.toString( (int) zIndex );
        } else {
            return floorName;
        }
    }

    /**
     * @return Returns Latitude
     */
    public double getLat() {
        return this.latitude;
    }

    /**
     * @return Returns MPLatLng object
     */
    public MPLatLng getLatLng() {

        if( latLng == null ) {
            latLng = new MPLatLng( this.latitude, this.longitude );
        }

        return latLng;
    }

    /**
     * @return Returns Longitude
     */
    public double getLng() {
        return this.longitude;
    }

    /**
     * @return Returns Z-Level
     */
    public double getZIndex() {
        return this.zIndex;
    }

    /**
     * @hide
     */
    public void setFloorName( String floorName ) {
        this.floorName = floorName;
    }

    /**
     * @hide
     */
    public void setLat( double lat ) {
        this.latitude = lat;
        // Clears the cached MPLatLng so the next getLatLng rebuilds it from the new latitude.
        latLng = null;
    }

    /**
     * @hide
     */
    public void setLng( double lng ) {
        this.longitude = lng;
        latLng = null;
    }

    /**
     * @hide
     */
    public void setZIndex( double zIndex ) {
        this.zIndex = zIndex;
    }

    /**
     * @hide
     */
    public static double getRad( double deg ) {
        return (deg * (Math.PI / 180.0));
    }
}

package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import com.quadarix.core.models.MPLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 *  MPRouteLeg object represent a Direction response
 *  within a single time or distance frame.
 */
public class MPRouteLeg {

    @SerializedName("start_location")
    private MPRouteCoordinate startLocation;
    @SerializedName("end_location")
    private MPRouteCoordinate endLocation;

    @SerializedName("start_address")
    private String startAddress;
    @SerializedName("end_address")
    private String endAddress;

    @SerializedName("distance")
    private MPRouteProperty   distance;
    @SerializedName("duration")
    private MPRouteProperty   duration;
    @SerializedName("steps")
    private List<MPRouteStep> steps;
    @SerializedName("arrival_time")
    private MPRouteProperty arrivalTime;
    @SerializedName("departure_time")
    private MPRouteProperty departureTime;

    /**
     * Set only through setQuadaRix and false by default; MPRoute uses it to decide whether the
     * nearest-segment search records the step index.
     */
    private boolean quadaRix;
    /**
     * These three lists are built lazily from steps and cleared only by setSteps. Changing the
     * list returned by getSteps in place leaves them stale.
     */
    private List<MPPoint> points;
    private List<MPLatLng> latLngs;
    private List<MPRouteCoordinate> geometry;

    /**
     * @hide
     */
    public MPRouteLeg(){
        this.steps = new ArrayList<>();
    }

    /**
     * Copy constructor
     *
     * @param rhs MPRouteLeg object to copy from
     */
    public MPRouteLeg(MPRouteLeg rhs){
        // Only the numeric value survives, because getDistance returns a float; text and time zone
        // are dropped. Start and end are rebuilt from the first and last step's points, not from
        // rhs's locations, so they are null when rhs has no steps.
        distance = new MPRouteProperty(rhs.getDistance());
        duration = new MPRouteProperty(rhs.getDuration());
        startLocation = (rhs.getStartPoint()!=null) ? new MPRouteCoordinate(rhs.getStartPoint()) : null;
        endLocation = (rhs.getEndPoint()!=null) ? new MPRouteCoordinate(rhs.getEndPoint()) : null;
        arrivalTime = null;
        departureTime = null;
        startAddress = rhs.getStartAddress();
        endAddress = rhs.getEndAddress();
        // The step objects are shared with rhs. The caches and the quadaRix flag are not
        // copied, so the flag starts false.
        steps = new ArrayList<>(rhs.getSteps()); // shallow copy
    }

    /**
     * @param distance estimated distance from A to B in the leg object
     * @param duration estimated leg travel time
     * @param startPoint MPPoint that holds start position
     * @param endPoint MPPoint hat holds destination position
     * @param steps the list of Directions steps between both destinations.
     *
     * @hide
     */
    public MPRouteLeg( float distance, float duration, MPPoint startPoint, MPPoint endPoint, List<MPRouteStep> steps ) {
        // startPoint and endPoint must be non-null, since MPRouteCoordinate reads their
        // coordinates.
        this.distance = new MPRouteProperty( distance );
        this.duration = new MPRouteProperty( duration );
        this.startLocation = new MPRouteCoordinate( startPoint );
        this.endLocation = new MPRouteCoordinate( endPoint );
        this.arrivalTime = null;
        this.departureTime = null;
        this.steps = steps;
    }

    public MPRouteLeg( MPRouteProperty distance, MPRouteProperty duration, MPPoint startPoint, MPPoint endPoint, List<MPRouteStep> steps ) {
        // These properties are shared by reference, so later setValue calls on them change this
        // leg.
        this.distance = distance;
        this.duration = duration;
        this.startLocation = new MPRouteCoordinate( startPoint );
        this.endLocation = new MPRouteCoordinate( endPoint );
        this.arrivalTime = null;
        this.departureTime = null;
        this.steps = steps;
    }

    /**
     * @hide
     */
    /* package */ void setQuadaRix(boolean isQuadaRix) {
        this.quadaRix = isQuadaRix;
    }

    /**
     * @hide
     */
    /* package */ void setStartLocation(MPRouteCoordinate coord) {
        this.startLocation = coord;
    }

    /**
     *
     * @return distance of this leg
     */
    public float getDistance() {
        // Requires distance to be set; a leg without it throws here.
        return this.distance.getValue();
    }

    /**
     *
     * @return duration
     */
    public float getDuration() {
        return this.duration.getValue();
    }

    /**
     *
     * @return A human readable end-address
     */
    public String getEndAddress() {
        return this.endAddress;
    }

    /**
     *
     * @return The floor name where the route leg ends
     */
    public String getEndFloorName() {

        String floorName = "";

        // The stored end location wins; otherwise the last step's end is used, and "" is returned
        // when there are neither.
        if (this.endLocation != null){
            floorName = this.endLocation.getFloorName();
        } else if (this.steps != null && this.steps.size() > 0){
            floorName = this.steps.get(this.steps.size() - 1).getEndLocation().getFloorName();
        }

        return floorName;
    }

    /**
     *
     * @return The MPPoint where the route leg ends
     */
    public MPRouteCoordinate getEndLocation() {
        return this.endLocation;
    }

    /**
     *
     * @return The end point of the last step, or null if there are no steps.
     *
     * @hide
     */
    public MPPoint getEndPoint() {
        // Requires steps to be non-null; the size check only covers an empty list.
        return ( this.steps.size() > 0 ) ? this.steps.get( this.steps.size() - 1 ).getEndPoint() : null;
    }

    /**
     *
     * @return An ordered collection of all MPRouteCoordinate.
     *
     * @hide
     */
    public List<MPRouteCoordinate> getGeometry() {

        // Built once and cached. Null steps and steps with null geometry are skipped.
        if( this.geometry == null ) {
            this.geometry = new ArrayList<>();

            for( MPRouteStep step : this.steps ) {
                if( step != null ){
                    List<MPRouteCoordinate> geometry = step.getGeometry();
                    if( geometry != null ) {
                        this.geometry.addAll( geometry );
                    }
                }
            }
        }
        return this.geometry;
    }

    /**
     *
     * @return latLngs.
     *
     * @hide
     */
    public List<MPLatLng> getLatLngs() {
        if( this.latLngs == null ) {
            // The capacity only matches the step count; the list grows to the total coordinate
            // count. Every step must be non-null here.
            this.latLngs = new ArrayList<>( this.steps.size() );
            for( final MPRouteStep step : this.steps ) {
                this.latLngs.addAll( step.getLatLngs() );
            }
        }
        return this.latLngs;
    }

    /**
     *
     * @return MPPoints
     *
     * @hide
     */
    public List<MPPoint> getPoints() {
        if( this.points == null ) {
            this.points = new ArrayList<>();
            for( final MPRouteStep step : this.steps ) {
                this.points.addAll( step.getPoints() );
            }
        }
        return this.points;
    }

    /**
     *
     * @return A human readable start-adress
     */
    public String getStartAddress() {
        return this.startAddress;
    }

    /**
     *
     * @return The floor name where the route leg starts from
     */
    public String getStartFloorName() {

        String floorName = "";

        if (this.startLocation != null){
            floorName = this.startLocation.getFloorName();
        } else if (this.steps != null && this.steps.size() > 0){
            floorName = this.steps.get(0).getStartLocation().getFloorName();
        }

        return floorName;
    }

    /**
     *
     * @return startPoint
     */
    public MPRouteCoordinate getStartLocation() {
        return this.startLocation;
    }

    /**
     * @return The start point of the first step, or null if there are no steps.
     *
     * @hide
     */
    public MPPoint getStartPoint() {
        return ( this.steps.size() > 0 ) ? this.steps.get( 0 ).getStartPoint() : null;
    }

    /**
     *
     * @return steps.
     */
    public List<MPRouteStep> getSteps() {
        return this.steps;
    }

    /**
     * @return true if this leg was created by QuadaRix
     *
     * @hide
     */
    public boolean isQuadaRix() {
        return quadaRix;
    }

    /**
     * @hide
     */
    public void setDistance(MPRouteProperty distance) {
        this.distance = distance;
    }

    /**
     * @hide
     */
    public void setDuration(MPRouteProperty duration) {
        this.duration = duration;
    }

    /**
     * @hide
     */
    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    /**
     * @hide
     */
    /* package */ void setEndLocation(MPRouteCoordinate endLocation) {
        this.endLocation = endLocation;
    }

    /**
     * @hide
     */
    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    /**
     * @hide
     */
    public void setSteps(List<MPRouteStep> steps) {
        this.steps = steps;
        // The derived caches are reset so they are rebuilt from the new steps.
        this.geometry = null;
        this.points = null;
        this.latLngs = null;
    }
}

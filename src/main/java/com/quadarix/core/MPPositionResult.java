package com.quadarix.core;

import android.location.Location;

import java.util.Locale;

/**
 * The MPPositionResult object represents a result from a position provider.
 */
public class MPPositionResult implements MPPositionResultInterface {

    private MPPositionProvider provider;
    private final MPPoint point;
    /**
     * The flags record which optional values were supplied. Unset values read as 0, so callers
     * must check the matching has* method.
     */
    private boolean bearingSet, accuracySet, floorSet;
    private float bearing, accuracy;
    private int floorIndex;
    private Location androidLocation;

    public MPPositionResult() {
        // This instance has no point. setFloorIndex checks for null, but the floor constructors
        // call point.setFloorIndex directly.
        point = null;
        bearingSet = false;
        accuracySet = false;
        floorSet = false;
        bearing = 0;
        accuracy = 0;
        floorIndex = 0;
        androidLocation = null;
    }

    /**
     * Get the accuracy of the position result.
     *
     * @return the accuracy in meters.
     */
    @Override
    public float getAccuracy() {
        return accuracy;
    }

    @Override
    public Location getAndroidLocation() {
        return androidLocation;
    }

    /**
     * Get the bearing (direction) of the position result. In degrees, measured clockwise
     * from the direction of geographic north.
     *
     * @return the bearing in degrees
     */
    @Override
    public float getBearing() {
        return bearing;
    }

    /**
     * Get the floor index of the position result.
     *
     * @return the floor index.
     */
    @Override
    public int getFloorIndex() {
        return floorIndex;
    }

    /**
     * Get the MPPoint object representing the map coordinate of the position result.
     *
     * @return the location represented as an MPPoint object.
     */
    @Override
    public MPPoint getPoint() {
        return point;
    }

    /**
     * Get the MPPositionProvider provider that created the position result.
     *
     * @return the provider of the location.
     */
    @Override
    public MPPositionProvider getProvider() {
        return provider;
    }

    /**
     * Has the accuracy property been set.
     *
     * @return true if the accuracy property has been set, and false if not.
     */
    @Override
    public boolean hasAccuracy() {
        return accuracySet;
    }

    /**
     * Has the bearing property been set.
     *
     * @return true if the bearing property has been set, and false if not.
     */
    @Override
    public boolean hasBearing() {
        return bearingSet;
    }

    /**
     * Has the floor property been set.
     *
     * @return true if the floor property has been set, and false if not.
     */
    @Override
    public boolean hasFloor() {
        return floorSet;
    }

    /**
     * Set the accuracy of the position result, in meters.
     *
     * @param accuracy the accuracy in meters.
     */
    @Override
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
        accuracySet = true;
    }

    @Override
    public void setAndroidLocation(Location androidLocation) {
        this.androidLocation = androidLocation;
    }

    /**
     * Set the bearing (direction) of the position result, measured clockwise in degrees from geographic north.
     *
     * @param bearing the bearing in degrees
     */
    @Override
    public void setBearing(float bearing) {
        this.bearing = bearing;

        // Keeps an already attached Android Location in step. A Location attached later does not
        // receive the bearing.
        if (getAndroidLocation() != null) {
            getAndroidLocation().setBearing(bearing);
        }

        bearingSet = true;
    }

    /**
     * Set the floor index of the position result.
     *
     * @param index the index of the floor that the location is present on.
     */
    @Override
    public void setFloorIndex(int index) {
        // The floor is written into the MPPoint that was passed in, because the constructor stores
        // the caller's object itself.
        if (point != null) {
            point.setFloorIndex(index);
        }
        floorIndex = index;
        floorSet = true;
    }

    /**
     * Set the provider that reported the current position result.
     */
    @Override
    public void setProvider(MPPositionProvider provider) {
        this.provider = provider;
    }

    @Override
    public String toString() {
        if (MPDebugLog.isDeveloperMode()) {
            // Full details only in developer mode. Otherwise the default Object string is
            // returned.
            return getPoint() + String.format(Locale.ROOT, ", prob/accuracy: %.1f / %s / %s", getAccuracy(), getAndroidLocation(), getProvider());
        }
        return super.toString();
    }

    /**
     * Constructs an object of class MPPositionResult with the specified point.
     *
     * @param point the position on the map.
     */
    public MPPositionResult(MPPoint point) {
        this.point = point;
        bearingSet = false;
        accuracySet = false;
        floorSet = false;
        bearing = 0;
        accuracy = 0;
        floorIndex = 0;
        androidLocation = null;
    }

    /**
     * Constructs a MPPositionResult object with position and accuracy.
     *
     * @param point    the position on the map.
     * @param accuracy the accuracy of the position, in meters.
     */
    public MPPositionResult(MPPoint point, float accuracy) {
        this(point);
        this.accuracy = accuracy;
        // Both the accuracy constructors and setAccuracy set accuracySet.
        accuracySet = true;
    }

    /**
     * Constructs an object of class MPPositionResult with specified point, accuracy and bearing.
     *
     * @param point    the position on the map.
     * @param accuracy the accuracy, in meters.
     * @param bearing  the bearing in degrees, measured clockwise from north.
     */
    public MPPositionResult(MPPoint point, float accuracy, float bearing) {
        this(point);
        this.accuracy = accuracy;
        this.bearing = bearing;
        bearingSet = true;
        accuracySet = true;
    }

    /**
     * Constructs an object of MPPositionResult with specified point, accuracy, bearing and floor index.
     *
     * @param point    the position on the map
     * @param accuracy the accuracy, in meters.
     * @param bearing  the bearing in degrees, measured clockwise from north.
     * @param floor    the floor index which indicates the level on a building that this position belongs to
     */
    public MPPositionResult(MPPoint point, float accuracy, float bearing, int floor) {
        this(point);
        // point must be non-null here, and the caller's MPPoint gets this floor.
        this.point.setFloorIndex(floor);
        this.floorIndex = floor;
        this.accuracy = accuracy;
        this.bearing = bearing;
        floorSet = true;
        bearingSet = true;
        accuracySet = true;
    }

    /**
     * Constructs an object of MPPositionResult with specified point, accuracy and floor index.
     *
     * @param point    the position on the map
     * @param accuracy the accuracy, in meters.
     * @param floor    the floor index which indicates the level on a building that this position belongs to
     */
    public MPPositionResult(MPPoint point, float accuracy, int floor) {
        this(point);
        this.point.setFloorIndex(floor);
        this.floorIndex = floor;
        this.accuracy = accuracy;
        floorSet = true;
        accuracySet = true;
    }
}

package com.quadarix.core;

import android.location.Location;

/**
 * The has* methods let callers tell an unset accuracy, bearing or floor from a real zero.
 */
public interface MPPositionResultInterface {

    //Gets the precision of this position in meters
    float getAccuracy();

    Location getAndroidLocation();

    float getBearing();

    //Gets the floor index representing the floor the position is located on
    int getFloorIndex();

    //Gets the point for this position
    MPPoint getPoint();

    //Gets the provider that produced this position
    MPPositionProvider getProvider();

    boolean hasAccuracy();

    //Returns a value indicating whether this position has a bearing
    boolean hasBearing();

    //Returns a value indicating whether this position has a floor index representing the floor the position is located on
    boolean hasFloor();

    //Sets the precision of this position in meters
    void setAccuracy(float accuracy);

    void setAndroidLocation(Location androidLocation);

    /**
     * Degrees measured clockwise from geographic north, as MPPositionResult documents.
     */
    void setBearing(float bearing);

    //Sets the floor representing the floor the position is located on
    void setFloorIndex(int floorIndex);

    void setProvider(MPPositionProvider provider);
}

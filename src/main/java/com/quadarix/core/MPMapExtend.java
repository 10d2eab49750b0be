/*
 * Stores a rectangle as its south-west and north-east corners and converts it to MPLatLngBounds,
 * to MICoordinateBounds or to an area estimate.
 */
package com.quadarix.core;

import com.mapspeople.micommon.MICoordinate;
import com.mapspeople.micommon.MICoordinateBounds;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

/**
 * A rectangular map area given by its south-west and north-east corners.
 */
public class MPMapExtend {

    private final MPLatLng southWest;
    private final MPLatLng northEast;

    public MPMapExtend(MPLatLng southWest, MPLatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    /**
     * A null bounds argument throws a NullPointerException.
     */
    public MPMapExtend(MPLatLngBounds bounds) {
        this(bounds.getSouthWest(), bounds.getNorthEast());
    }

    public MPLatLngBounds toLatLngBounds() {
        return new MPLatLngBounds(southWest, northEast);
    }

    MICoordinateBounds toMICoordinateBounds() {
        // MICoordinateBounds takes the north-east corner first and the south-west corner second.
        return new MICoordinateBounds(new MICoordinate(northEast.getLat(), northEast.getLng()),
                new MICoordinate(southWest.getLat(), southWest.getLng()));
    }

    /**
     * The area in square metres.
     */
    double area() {
        // Width runs along the southern edge and height along the western edge; for example, 200 m
        // by 50 m gives 10000.
        double width = GeoUtils.greatCircleDistance(southWest, new MPLatLng(southWest.getLat(), northEast.getLng()));
        double height = GeoUtils.greatCircleDistance(southWest, new MPLatLng(northEast.getLat(), southWest.getLng()));
        return width * height;
    }
}

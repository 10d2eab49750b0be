package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: a position with its bounding box.
 */
public class MIGeometry {
    private final MICoordinate position;
    private final MICoordinateBounds bounds;

    public MIGeometry(MICoordinate position, MICoordinateBounds bounds) {
        this.position = position;
        this.bounds = bounds;
    }

    public MICoordinate getPosition() { return position; }

    public MICoordinateBounds getBounds() { return bounds; }

    @Override
    public boolean equals(Object o) {
        return o instanceof MIGeometry && ((MIGeometry) o).position.equals(position) && ((MIGeometry) o).bounds.equals(bounds);
    }

    @Override
    public int hashCode() { return Objects.hash(position, bounds); }
}

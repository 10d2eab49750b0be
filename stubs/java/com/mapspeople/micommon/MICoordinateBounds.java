package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: a box given by its north-east and south-west corners.
 */
public class MICoordinateBounds {
    private final MICoordinate southwest;
    private final MICoordinate northeast;

    public MICoordinateBounds(MICoordinate northeast, MICoordinate southwest) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public MICoordinate getSouthwest() { return southwest; }

    public MICoordinate getNortheast() { return northeast; }

    boolean isEmpty() {
        return southwest.getLat() == northeast.getLat() && southwest.getLng() == northeast.getLng()
                && southwest.getLat() == 0 && southwest.getLng() == 0;
    }

    boolean contains(MICoordinate c) {
        return c.getLat() >= southwest.getLat() && c.getLat() <= northeast.getLat()
                && c.getLng() >= southwest.getLng() && c.getLng() <= northeast.getLng();
    }

    boolean intersects(MICoordinateBounds o) {
        return o.southwest.getLat() <= northeast.getLat() && o.northeast.getLat() >= southwest.getLat()
                && o.southwest.getLng() <= northeast.getLng() && o.northeast.getLng() >= southwest.getLng();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MICoordinateBounds && ((MICoordinateBounds) o).southwest.equals(southwest)
                && ((MICoordinateBounds) o).northeast.equals(northeast);
    }

    @Override
    public int hashCode() { return Objects.hash(southwest, northeast); }
}

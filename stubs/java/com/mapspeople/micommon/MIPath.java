package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: a ring of coordinates.
 */
public class MIPath {
    private final ArrayList<MICoordinate> coordinates;

    public MIPath(List<MICoordinate> coordinates) { this.coordinates = new ArrayList<>(coordinates); }

    public ArrayList<MICoordinate> getCoordinates() { return new ArrayList<>(coordinates); }
}

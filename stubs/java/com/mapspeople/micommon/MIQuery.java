package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: free text over named properties, and a point to
 * sort by nearness.
 */
public class MIQuery {
    final List<String> properties;
    final String text;
    final MICoordinate near;
    final float nearFloor;
    final List<MIOrdering> ordering;

    public MIQuery(List<String> properties, String text, MICoordinate near, float nearFloor, List<MIOrdering> ordering) {
        this.properties = properties;
        this.text = text;
        this.near = near;
        this.nearFloor = nearFloor;
        this.ordering = ordering;
    }
}

package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: a route graph node.
 */
public class MINode {
    private final MICoordinate position;
    private final float altitude;
    private final int nodeId;
    private final boolean allowPathOptimization;

    public MINode(MICoordinate position, float altitude, int nodeId, boolean allowPathOptimization) {
        this.position = position;
        this.altitude = altitude;
        this.nodeId = nodeId;
        this.allowPathOptimization = allowPathOptimization;
    }

    public MICoordinate getPosition() { return position; }

    public float getAltitude() { return altitude; }

    public int getNodeId() { return nodeId; }

    public boolean getAllowPathOptimization() { return allowPathOptimization; }
}

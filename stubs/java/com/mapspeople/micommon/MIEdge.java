package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: a route graph edge; distance in millimetres.
 */
public class MIEdge {
    private final MINode u, v;
    private final MIHighwayType highwayType;
    private final int distance;
    private final String context;
    private final int waittime;

    public MIEdge(MINode u, MINode v, MIHighwayType highwayType, int distance, String context, int waittime) {
        this.u = u;
        this.v = v;
        this.highwayType = highwayType;
        this.distance = distance;
        this.context = context;
        this.waittime = waittime;
    }

    public MINode getU() { return u; }

    public MINode getV() { return v; }

    public MIHighwayType getHighwayType() { return highwayType; }

    public int getDistance() { return distance; }

    public String getContext() { return context; }

    public int getWaittime() { return waittime; }
}

package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" path optimizer. It does not shorten paths: it returns the
 * edges of the room segments in their order, which is the path the graph search found.
 */
public class MIPathOptimization {
    public static MIPathOptimization create() { return new MIPathOptimization(); }

    public List<MIEdge> optimizePathEx(List<MIRoomPathSegment> segments, EnumSet<MIPathOptimizationStrategy> strategies, float tolerance) {
        List<MIEdge> path = new ArrayList<>();
        for (MIRoomPathSegment s : segments) path.addAll(s.edges);
        return path;
    }
}

package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: the edges of a route that cross one room.
 */
public class MIRoomPathSegment {
    final MIPolygon room;
    final List<MIEdge> edges;

    public MIRoomPathSegment(MIPolygon room, List<MIEdge> edges) {
        this.room = room;
        this.edges = new ArrayList<>(edges);
    }
}

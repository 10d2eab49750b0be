package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: an outer ring with inner rings (holes).
 */
public class MIPolygon {
    private final MIPath outerRing;
    private final ArrayList<MIPath> innerRings;

    public MIPolygon(MIPath outerRing, List<MIPath> innerRings) {
        this.outerRing = outerRing;
        this.innerRings = new ArrayList<>(innerRings);
    }

    public MIPath getOuterRing() { return outerRing; }

    public ArrayList<MIPath> getInnerRings() { return new ArrayList<>(innerRings); }
}

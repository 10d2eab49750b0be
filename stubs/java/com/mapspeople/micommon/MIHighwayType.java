package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: the kinds of route edges.
 */
public enum MIHighwayType {
    UNCLASSIFIED, FOOTWAY, RESIDENTIAL, SERVICE, STEPS, ELEVATOR, ESCALATOR, LADDER, RAMP, TRAVELATOR, WHEELCHAIRLIFT, WHEELCHAIRRAMP;
}

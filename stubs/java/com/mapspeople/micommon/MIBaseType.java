package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library.
 */
public enum MIBaseType {
    VENUE, BUILDING, FLOOR, AREA, ROOM, POI, ASSET;
}

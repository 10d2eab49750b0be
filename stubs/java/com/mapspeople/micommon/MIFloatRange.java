package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: a closed range of floor indexes.
 */
public class MIFloatRange {
    private final float min;
    private final float max;

    public MIFloatRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public boolean contains(float value) { return value >= min && value <= max; }
}

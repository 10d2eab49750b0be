package com.renlevex.visiomoveessential.internal.impl;

import com.renlevex.visiomoveessential.models.VMECameraDistanceRange;

/**
 * A distance range that uses the map's default altitude.
 */
public class DefaultAltitudeRange extends VMECameraDistanceRange {

    @Override
    public boolean equals(Object o) {
        return o instanceof DefaultAltitudeRange;
    }

    @Override
    public int hashCode() {
        return DefaultAltitudeRange.class.hashCode();
    }
}

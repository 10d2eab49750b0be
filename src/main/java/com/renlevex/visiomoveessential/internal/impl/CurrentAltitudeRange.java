package com.renlevex.visiomoveessential.internal.impl;

import com.renlevex.visiomoveessential.models.VMECameraDistanceRange;

/**
 * A distance range that keeps the camera at its current altitude.
 */
public class CurrentAltitudeRange extends VMECameraDistanceRange {

    @Override
    public boolean equals(Object o) {
        return o instanceof CurrentAltitudeRange;
    }

    @Override
    public int hashCode() {
        return CurrentAltitudeRange.class.hashCode();
    }
}

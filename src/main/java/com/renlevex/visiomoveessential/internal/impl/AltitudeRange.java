package com.renlevex.visiomoveessential.internal.impl;

import com.renlevex.visiomoveessential.models.VMECameraDistanceRange;

/**
 * A camera distance range by altitude. The bounds are put in order, so (80, 20) is the range 20
 * to 80.
 */
public class AltitudeRange extends VMECameraDistanceRange {
    private final double minHeight;
    private final double maxHeight;

    public AltitudeRange(double minHeight, double maxHeight) {
        this.minHeight = Math.min(minHeight, maxHeight);
        this.maxHeight = Math.max(minHeight, maxHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AltitudeRange && Double.compare(minHeight, ((AltitudeRange) o).minHeight) == 0
                && Double.compare(maxHeight, ((AltitudeRange) o).maxHeight) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(minHeight) + Double.hashCode(maxHeight);
    }
}

package com.renlevex.visiomoveessential.internal.impl;

import com.renlevex.visiomoveessential.models.VMECameraDistanceRange;

/**
 * A camera distance range by radius around the target. A negative radius counts as 0 and the
 * bounds are put in order, so (50, -10) is the range 0 to 50.
 */
public class RadiusRange extends VMECameraDistanceRange {
    private final double minRadius;
    private final double maxRadius;

    public RadiusRange(double minRadius, double maxRadius) {
        double a = Math.max(0, minRadius);
        double b = Math.max(0, maxRadius);
        this.minRadius = Math.min(a, b);
        this.maxRadius = Math.max(a, b);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RadiusRange && Double.compare(minRadius, ((RadiusRange) o).minRadius) == 0
                && Double.compare(maxRadius, ((RadiusRange) o).maxRadius) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(minRadius) + Double.hashCode(maxRadius);
    }
}

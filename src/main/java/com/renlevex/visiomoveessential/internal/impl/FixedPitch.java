package com.renlevex.visiomoveessential.internal.impl;

import com.renlevex.visiomoveessential.models.VMECameraPitch;

/**
 * A fixed camera pitch in degrees, clamped to [-90, 0]: -90 looks straight down, 0 at the horizon.
 */
public class FixedPitch extends VMECameraPitch {
    private final double degrees;

    public FixedPitch(double degrees) {
        this.degrees = Math.max(-90, Math.min(0, degrees));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FixedPitch && Double.compare(degrees, ((FixedPitch) o).degrees) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(degrees);
    }
}

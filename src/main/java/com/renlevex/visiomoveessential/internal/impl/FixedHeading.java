/*
 * Holds one heading angle, wrapped into range on construction, and compares instances by that
 * float through Float.compare.
 */
package com.renlevex.visiomoveessential.internal.impl;

import com.renlevex.visiomoveessential.models.VMECameraHeading;

/**
 * A fixed camera heading in degrees, wrapped into [0, 360): 370 is 10 and -90 is 270.
 */
public class FixedHeading extends VMECameraHeading {
    private final float degrees;

    public FixedHeading(float degrees) {
        // The % operator keeps the dividend's sign, so the first remainder can be negative; adding
        // 360 and reducing again lifts it into range.
        this.degrees = ((degrees % 360) + 360) % 360;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FixedHeading && Float.compare(degrees, ((FixedHeading) o).degrees) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(degrees);
    }
}

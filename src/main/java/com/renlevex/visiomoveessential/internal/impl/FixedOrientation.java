/*
 * Stores one orientation angle, wrapped on construction; equality goes through Float.compare, so
 * two NaN orientations are equal and hash alike.
 */
package com.renlevex.visiomoveessential.internal.impl;

import com.renlevex.visiomoveessential.models.VMEPlaceOrientation;

/**
 * A fixed place orientation in degrees, normalized into [0, 360): 370 is 10 and -90 is 270.
 */
public class FixedOrientation extends VMEPlaceOrientation {
    private final float orientation;

    public FixedOrientation(float orientation) {
        // A negative remainder such as -450 % 360 = -90 becomes 270 after adding 360 and taking %
        // again.
        this.orientation = ((orientation % 360) + 360) % 360;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FixedOrientation && Float.compare(orientation, ((FixedOrientation) o).orientation) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(orientation);
    }
}

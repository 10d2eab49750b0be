package com.renlevex.visiomoveessential.models;

import com.renlevex.visiomoveessential.internal.impl.FacingOrientation;
import com.renlevex.visiomoveessential.internal.impl.FixedOrientation;
import com.renlevex.visiomoveessential.internal.impl.FlatOrientation;

/**
 * Represents a place orientation.
 */

public class VMEPlaceOrientation {
    /**
     * Instances should be created by calling static method newXXXX()
     */
    protected VMEPlaceOrientation() {
    }

    /**
     * Get a new flat place orientation
     *
     * @return A new flat place orientation.
     */
    public static VMEPlaceOrientation newPlaceOrientationFlat() {
        // A new instance is returned on every call; the flat orientation carries no value.
        return new FlatOrientation();
    }

    /**
     * Get a new facing place orientation
     *
     * @return A new facing place orientation.
     */
    public static VMEPlaceOrientation newPlaceOrientationFacing() {
        // A new instance is returned on every call; the facing orientation takes no parameter.
        return new FacingOrientation();
    }

    /**
     * Get a new fixed place orientation
     *
     * @param orientation orientation value
     * @return A new fixed place orientation.
     */
    public static VMEPlaceOrientation newPlaceOrientationFixed(float orientation) {
        // The orientation value goes to FixedOrientation as given; it is not normalized here.
        return new FixedOrientation(orientation);
    }
}

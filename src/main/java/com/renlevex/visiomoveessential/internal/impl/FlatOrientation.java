package com.renlevex.visiomoveessential.internal.impl;

import com.renlevex.visiomoveessential.models.VMEPlaceOrientation;

/**
 * A place orientation that lies flat on the floor.
 */
public class FlatOrientation extends VMEPlaceOrientation {

    @Override
    public boolean equals(Object o) {
        return o instanceof FlatOrientation;
    }

    @Override
    public int hashCode() {
        return FlatOrientation.class.hashCode();
    }
}

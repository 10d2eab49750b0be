/*
 * Marks a place orientation that faces the camera; all instances are equal and share the class
 * hash, so any one stands for all.
 */
package com.renlevex.visiomoveessential.internal.impl;

import com.renlevex.visiomoveessential.models.VMEPlaceOrientation;

/**
 * A place orientation that always faces the camera.
 */
public class FacingOrientation extends VMEPlaceOrientation {

    @Override
    public boolean equals(Object o) {
        return o instanceof FacingOrientation;
    }

    @Override
    public int hashCode() {
        return FacingOrientation.class.hashCode();
    }
}

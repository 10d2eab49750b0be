package com.renlevex.visiomoveessential.internal.impl;

import com.renlevex.visiomoveessential.models.VMECameraHeading;

/**
 * A heading that keeps the camera's current heading.
 */
public class CurrentHeading extends VMECameraHeading {

    @Override
    public boolean equals(Object o) {
        return o instanceof CurrentHeading;
    }

    @Override
    public int hashCode() {
        return CurrentHeading.class.hashCode();
    }
}

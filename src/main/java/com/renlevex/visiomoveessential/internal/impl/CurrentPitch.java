package com.renlevex.visiomoveessential.internal.impl;

import com.renlevex.visiomoveessential.models.VMECameraPitch;

/**
 * A pitch that keeps the camera's current pitch.
 */
public class CurrentPitch extends VMECameraPitch {

    @Override
    public boolean equals(Object o) {
        return o instanceof CurrentPitch;
    }

    @Override
    public int hashCode() {
        return CurrentPitch.class.hashCode();
    }
}

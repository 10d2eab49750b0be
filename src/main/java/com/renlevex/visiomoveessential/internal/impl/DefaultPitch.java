package com.renlevex.visiomoveessential.internal.impl;

import com.renlevex.visiomoveessential.models.VMECameraPitch;

/**
 * A pitch that uses the map's default pitch.
 */
public class DefaultPitch extends VMECameraPitch {

    @Override
    public boolean equals(Object o) {
        return o instanceof DefaultPitch;
    }

    @Override
    public int hashCode() {
        return DefaultPitch.class.hashCode();
    }
}

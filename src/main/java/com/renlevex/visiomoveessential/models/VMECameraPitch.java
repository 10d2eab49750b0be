package com.renlevex.visiomoveessential.models;

import com.renlevex.visiomoveessential.internal.impl.CurrentPitch;
import com.renlevex.visiomoveessential.internal.impl.DefaultPitch;
import com.renlevex.visiomoveessential.internal.impl.FixedPitch;

/**
 * Represents a one-of pitch.
 */

public class VMECameraPitch {

    /**
     * Instances should be created by calling static method newXXXX()
     */
    protected VMECameraPitch() {

    }

    /**
     * Returns a new instance of a fixed pitch.
     *
     * @param degrees The pitch.
     * @return A new fixed pitch.
     */
    public static VMECameraPitch newPitch(double degrees) {
        // The degrees value is handed to FixedPitch as given; no range is enforced here.
        return new FixedPitch(degrees);
    }

    /**
     * Returns a new instance of a current pitch.
     *
     * @return A new current pitch.
     */
    public static VMECameraPitch newCurrent() {
        return new CurrentPitch();
    }

    /**
     * Returns a new instance of a default pitch.
     *
     * @return A new default pitch.
     */
    public static VMECameraPitch newDefaultPitch() {
        return new DefaultPitch();
    }

    /**
     * Returns <tt>true</tt> if this {@code VMECameraPitch}
     * is the same as the {@code o} argument.
     *
     * @param o the object to compare this {@code VMECameraPitch} against.
     * @return <tt>true</tt> if the {@code VMECameraPitch}
     * are equal, {@code false} otherwise.
     */
    public boolean equals(VMECameraPitch o) {
        // The cast selects equals(Object) rather than this overload, which would otherwise call
        // itself without end.
        return equals((Object) o);
    }
}

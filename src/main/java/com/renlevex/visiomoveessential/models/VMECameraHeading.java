package com.renlevex.visiomoveessential.models;

import com.renlevex.visiomoveessential.internal.impl.CurrentHeading;
import com.renlevex.visiomoveessential.internal.impl.PlaceIdHeading;
import com.renlevex.visiomoveessential.internal.impl.FixedHeading;

/**
 * Represents a one-of heading.
 */
public class VMECameraHeading {
    /**
     * Instances should be created by calling static method newXXXX()
     */
    protected VMECameraHeading() {

    }

    /**
     * Returns a new instance of a fixed heading.
     *
     * @param degrees The heading.
     * @return A new fixed heading.
     */
    public static VMECameraHeading newHeading(float degrees) {
        // The degrees value is stored by FixedHeading as given, with no wrapping into a range
        // here.
        return new FixedHeading(degrees);
    }

    /**
     * Returns a new instance of a placeId heading.
     *
     * @param placeId The target place.
     * @return A new placeId heading.
     */
    public static VMECameraHeading newPlaceID(String placeId) {
        return new PlaceIdHeading(placeId);
    }

    /**
     * Returns a new instance of a current heading.
     *
     * @return A new current heading.
     */
    public static VMECameraHeading newCurrent() {
        return new CurrentHeading();
    }

    /**
     * Returns <tt>true</tt> if this {@code VMECameraHeading}
     * is the same as the {@code o} argument.
     *
     * @param o the object to compare this {@code VMECameraHeading} against.
     * @return <tt>true</tt> if the {@code VMECameraHeading}
     * are equal, {@code false} otherwise.
     */
    public boolean equals(VMECameraHeading o) {
        // The cast sends the call to equals(Object); without it this overload would recurse
        // forever. The result depends on the equals(Object) the subclass has.
        return equals((Object) o);
    }
}

package com.renlevex.visiomoveessential.models;

import com.renlevex.visiomoveessential.internal.impl.AltitudeRange;
import com.renlevex.visiomoveessential.internal.impl.CurrentAltitudeRange;
import com.renlevex.visiomoveessential.internal.impl.DefaultAltitudeRange;
import com.renlevex.visiomoveessential.internal.impl.RadiusRange;

/**
 * Represents a one-of distance range.
 *
 * <p>Used to specify the camera bounding distance.</p>
 */
public class VMECameraDistanceRange {
    /**
     * Instances should be created by calling static method newXXXX()
     */
    protected VMECameraDistanceRange() {

    }

    /**
     * Returns a new distance range based on radius value.
     *
     * @param minRadius The minimum radius value.
     * @param maxRadius The maximum radius value.
     * @return A new fixed radius based distance range.
     */
    public static VMECameraDistanceRange newRadiusRange(double minRadius, double maxRadius) {
        // Both values go to RadiusRange as given; this method neither orders nor clamps them.
        return new RadiusRange(minRadius, maxRadius);
    }

    /**
     * Returns a new distance range based on altitude value.
     *
     * @param minHeight The minimum height value.
     * @param maxHeight The maximum height value.
     * @return A new fixed altitude based distance range.
     */
    public static VMECameraDistanceRange newAltitudeRange(double minHeight, double maxHeight) {
        // Heights are passed through unchanged, so a minimum above the maximum is not corrected
        // here.
        return new AltitudeRange(minHeight, maxHeight);
    }

    /**
     * Returns a new distance range relying on the current altitude.
     *
     * @return A new current altitude based distance range.
     */
    public static VMECameraDistanceRange newCurrentAltitudeRange() {
        // Takes no value: each call returns a new instance, and the altitude is resolved later
        // from the camera's current state.
        return new CurrentAltitudeRange();
    }

    /**
     * Returns a new distance range relying on the default altitude.
     *
     * @return A new default altitude based distance range.
     */
    public static VMECameraDistanceRange newDefaultAltitudeRange() {
        return new DefaultAltitudeRange();
    }

    /**
     * Returns <tt>true</tt> if this {@code VMECameraDistanceRange}
     * is the same as the {@code o} argument.
     *
     * @param o the object to compare this {@code VMECameraDistanceRange} against.
     * @return <tt>true</tt> if the {@code VMECameraDistanceRange}
     * are equal, {@code false} otherwise.
     */
    public boolean equals(VMECameraDistanceRange o) {
        // The cast makes this call the inherited equals(Object) instead of this overload; without
        // it the method would call itself until the stack overflows.
        return equals((Object) o);
    }
}

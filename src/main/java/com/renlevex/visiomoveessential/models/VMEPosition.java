package com.renlevex.visiomoveessential.models;

import com.renlevex.visiomoveessential.internal.math.DoubleUtils;
import com.renlevex.visiomoveessential.internal.utils.Tolerances;

/**
 * Represents a position.
 */
public class VMEPosition {
    private double latitude;
    private double longitude;
    private double altitude;
    private VMESceneContext scene;

    /**
     * Construct a VMEPosition at an unknown scene.
     *
     * @param latitude  The latitude. (From -90 to 90 degrees)
     * @param longitude The longitude. (From -180 to 180 degrees)
     * @param altitude  The altitude.
     */
    public VMEPosition(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        // A fresh default scene keeps getScene non-null, which equals and toString rely on.
        this.scene = new VMESceneContext();
    }

    /**
     * Construct a VMEPosition at specified scene.
     *
     * @param latitude  The latitude. (From -90 to 90 degrees)
     * @param longitude The longitude. (From -180 to 180 degrees)
     * @param altitude  The altitude.
     * @param scene     The scene context.
     */
    public VMEPosition(double latitude, double longitude, double altitude, VMESceneContext scene) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        // The scene is stored as given; a null scene makes equals and toString throw
        // NullPointerException.
        this.scene = scene;
    }

    /**
     * Copy-constructor
     *
     * @param other the original position.
     */
    public VMEPosition(VMEPosition other) {
        // The copy shares the same scene object as the original; only the three doubles are copied
        // by value.
        this(other.getLatitude(), other.getLongitude(), other.getAltitude(), other.getScene());
    }

    @Override
    public boolean equals(Object anObject) {
        boolean result = false;

        if (this == anObject) {
            result = true;
        } else if (anObject instanceof VMEPosition) {
            VMEPosition other = (VMEPosition) anObject;
            // Coordinates are compared within Tolerances.EPSILON, so equality is not transitive. A
            // and B may each be within the tolerance of C while being outside it of each other.
            if (DoubleUtils.nearlyEquals(this.getLatitude(), other.getLatitude(), Tolerances.EPSILON) == false) {
                return false;
            }
            if (DoubleUtils.nearlyEquals(this.getLongitude(), other.getLongitude(), Tolerances.EPSILON) == false) {
                return false;
            }
            if (DoubleUtils.nearlyEquals(this.getAltitude(), other.getAltitude(), Tolerances.EPSILON) == false) {
                return false;
            }
            // This is evaluated only after all three coordinates match, and it needs this
            // position's scene to be non-null.
            if (!this.getScene().equals(other.getScene())) {
                return false;
            }

            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Coordinates are left out because equals compares them within a tolerance.
        return (getScene() == null) ? 0 : getScene().hashCode();
    }

    /**
     * Get the altitude.
     *
     * @return the altitude.
     */
    public double getAltitude() {
        return this.altitude;
    }

    /**
     * Get the latitude.
     *
     * @return the latitude.
     */
    public double getLatitude() {
        return this.latitude;
    }

    /**
     * Get the longitude.
     *
     * @return the longitude.
     */
    public double getLongitude() {
        return this.longitude;
    }

    /**
     * Get the scene.
     *
     * @return the scene or null if has been not set.
     */
    public VMESceneContext getScene() {
        return this.scene;
    }

    @Override
    public String toString() {
        // Throws NullPointerException when the scene is null.
        return (getClass().getSimpleName() + "{" + "lat=" + getLatitude() + ", lon=" + getLongitude()
                + ", alt=" + getAltitude() + ", scene=" + getScene().toString() + "}");
    }

}

package com.quadarix.core;

import com.google.gson.annotations.SerializedName;


/**
 * A representation of the serverside 3D Settings for the current solution.
 */
public class MPSettings3D {
    @SerializedName("extrusionOpacity")
    private Float extrusionOpacity;

    @SerializedName("wallOpacity")
    private Float wallOpacity;

    /**
     * Package-private; fields are filled through their SerializedName names.
     */
    MPSettings3D() {
    }

    /**
     * Returns the extrusion opacity, or 1 if it is not set.
     */
    Float resolveExtrusionOpacity() {
        // A null opacity resolves to 1, a value the setters reject. Fully opaque is therefore
        // reachable only by leaving it unset.
        return extrusionOpacity == null ? 1f : extrusionOpacity;
    }

    /**
     * Returns the wall opacity, or 1 if it is not set.
     */
    Float resolveWallOpacity() {
        return wallOpacity == null ? 1f : wallOpacity;
    }

    /**
     * Retrieves the opacity applied to the extruded geometries.
     *
     * @return A float value within the range (0, 1) or null if not set.
     */
    public Float getExtrusionOpacity() {
        return extrusionOpacity;
    }

    /**
     * Retrieves the opacity applied to the wall geometries.
     *
     * @return A float value within the range (0, 1) or null if not set.
     */
    public Float getWallOpacity() {
        return wallOpacity;
    }

    /**
     * Defines the opacity applied to the extruded geometries.
     * Opacity must be null or within the range (0, 1).
     * @param value for extrusion opacity.
     */
    public void setExtrusionOpacity(Float value) throws IllegalArgumentException {
        // Both bounds are exclusive: 0.5 is accepted, 0 and 1 throw. Null clears the value.
        if(value != null && (value >= 1f || value <= 0f)) {
            throw new IllegalArgumentException();
        }
        this.extrusionOpacity = value;
    }

    /**
     * Defines the opacity applied to the wall geometries.
     * Opacity must be null or within the range (0, 1).
     * @param value float value for wall opacity.
     */
    public void setWallOpacity(Float value) throws IllegalArgumentException {
        // Same exclusive (0, 1) rule as the extrusion opacity.
        if(value != null && (value >= 1f || value <= 0f)) {
            throw new IllegalArgumentException();
        }
        this.wallOpacity = value;
    }
}

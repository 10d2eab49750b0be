package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

/**
 * A numeric value with optional display text and time zone, used by legs for distance, duration
 * and arrival and departure times.
 */
public class MPRouteProperty {

    /**
     * OPTIONAL - Carrying the string representing human readable value
     */
    @SerializedName("text")
    private String text;
    /**
     * OPTIONAL - Carrying the numeric value that represents time / distance of time
     */
    @SerializedName("value")
    private   float  value;
    /**
     * OPTIONAL - The time zone
     */
    @SerializedName("time_zone")
    private String timeZone;

    /**
     * @hide
     */
    public MPRouteProperty(MPRouteProperty rhs){
        // Copies all three fields, so the copy is independent of rhs for later setValue calls.
        value=rhs.value;
        text=rhs.text;
        timeZone=rhs.timeZone;
    }

    /**
     * @hide
     */
    public MPRouteProperty( float value ) {
        // text and timeZone stay null with this constructor.
        this.value = value;
    }

    /**
     * Return numeric value as specified in property
     *
     * @return Returns float. Should be numeric.
     */
    public float getValue() {
        return value;
    }

    /**
     * Set the property value
     * @param value
     */
    public void setValue(float value) {
        this.value = value;
    }

    /**
     * OPTIONAL - Get the property string representation
     * @return String
     */
    public String getText() {
        return text;
    }

    /**
     * OPTIONAL - Get the time zone
     * @return String
     */
    public String getTimeZone() {
        return timeZone;
    }

    /**
     * @hide
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * @hide
     */
    public MPRouteProperty( float value, String text, String timeZone){
        this.value=value;
        this.text=text;
        this.timeZone=timeZone;
    }
}

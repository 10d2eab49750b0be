package com.quadarix.livedata;

/**
 * Whether a location is free to use.
 */
public class AvailabilityProperty {

    private final boolean available;

    AvailabilityProperty(boolean available) { this.available = available; }

    public boolean isAvailable() { return available; }
}

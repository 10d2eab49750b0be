/*
 * Points the camera heading at a place named by id; equality and hash follow the id alone through
 * Objects, so two null ids are equal and hash to 0.
 */
package com.renlevex.visiomoveessential.internal.impl;

import com.renlevex.visiomoveessential.models.VMECameraHeading;

import java.util.Objects;

/**
 * A camera heading that looks towards a place.
 */
public class PlaceIdHeading extends VMECameraHeading {
    private final String placeId;

    public PlaceIdHeading(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlaceIdHeading && Objects.equals(placeId, ((PlaceIdHeading) o).placeId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(placeId);
    }
}

/*
 * The visible map area as four corner points plus a bounding box; the fields are public final and
 * are also exposed through getters.
 */
package com.quadarix.core.models;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.*;

public class MPVisibleRegion {
    /**
     * Corners are stored as given; nothing checks that they lie inside latLngBounds.
     */
    public final MPLatLng farLeft, farRight, nearLeft, nearRight;
    public final MPLatLngBounds latLngBounds;

    public MPVisibleRegion(MPLatLng farLeft, MPLatLng farRight, MPLatLng nearLeft, MPLatLng nearRight, MPLatLngBounds latLngBounds) {
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.latLngBounds = latLngBounds;
    }

    public MPLatLng getFarLeft() { return farLeft; }

    public MPLatLng getFarRight() { return farRight; }

    public MPLatLng getNearLeft() { return nearLeft; }

    public MPLatLng getNearRight() { return nearRight; }

    public MPLatLngBounds getLatLngBounds() { return latLngBounds; }
}

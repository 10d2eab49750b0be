package com.quadarix.core;

import com.quadarix.core.models.MPLatLngBounds;

/**
 * A venue, building, floor or location: something with a position and bounds on the map.
 */
public interface MPEntity {

    MPLatLngBounds getBounds();

    MPPoint getPosition();

    boolean isPoint();
}

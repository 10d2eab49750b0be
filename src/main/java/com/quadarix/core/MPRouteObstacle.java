package com.quadarix.core;

import java.util.List;

/**
 * A route layer that blocks the rooms it names.
 */
public class MPRouteObstacle {

    private final RouteLayer layer;

    MPRouteObstacle(RouteLayer layer) {
        this.layer = layer;
    }

    public List<String> getLocationIds() {
        return layer.getRoomIds();
    }

    public MPPolygonGeometry getGeometry() {
        return layer.getGeometry();
    }
}

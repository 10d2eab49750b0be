package com.quadarix.core;

import com.quadarix.core.models.MPLatLng;

/**
 * Where on a route a point lies nearest: the leg and step indexes and the point projected onto
 * the route.
 */
public class MPRouteSegmentPath {

    public int leg = -1;
    public int step = -1;
    public MPLatLng projection;
}

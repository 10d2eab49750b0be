/*
 * Immutable holder pairing an MPRouteResult with the request it answered (origin, destination,
 * travel mode, graph id) and a timestamp; it does no matching or expiry itself.
 */
package com.quadarix.core;

/**
 * A computed route kept with the request it answered and when it was made.
 */
class CachedRoute {

    private final MPRouteResult routeResult;
    private final MPPoint origin;
    private final MPPoint destination;
    private final long timestamp;
    private final String travelMode;
    private final String graphId;

    /**
     * Stores every argument as given, with no null checks or copies, so the MPPoint and result
     * objects are shared with the caller.
     */
    CachedRoute(MPRouteResult routeResult, MPPoint origin, MPPoint destination, long timestamp, String travelMode, String graphId) {
        this.routeResult = routeResult;
        this.origin = origin;
        this.destination = destination;
        this.timestamp = timestamp;
        this.travelMode = travelMode;
        this.graphId = graphId;
    }

    MPRouteResult getRouteResult() { return routeResult; }

    MPPoint getOrigin() { return origin; }

    MPPoint getDestination() { return destination; }

    long getTimestamp() { return timestamp; }

    String getTravelMode() { return travelMode; }

    String getGraphId() { return graphId; }
}

package com.quadarix.core;

/**
 * Computes routes outside the venue graphs, through the map provider's directions service.
 */
public interface MPDirectionsServiceExternalInterface {

    void query(MPPoint origin, MPPoint destination, MPDirectionsConfig config, OnRouteResultListener listener);
}

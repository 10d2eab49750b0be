package com.quadarix.core;

/**
 * Computes routes between two points.
 */
public interface MPDirectionsServiceInterface {

    void query(MPPoint origin, MPPoint destination);
}

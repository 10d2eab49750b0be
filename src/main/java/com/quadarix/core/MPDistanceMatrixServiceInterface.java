package com.quadarix.core;

import java.util.List;

/**
 * Computes travel distances and times between each origin and each destination.
 */
public interface MPDistanceMatrixServiceInterface {

    void getMatrix(List<MPPoint> origins, List<MPPoint> destinations, OnDistanceMatrixResultListener listener, boolean travelModeDriving);
}

/*
 * Operations on the map camera: reading its position and projection, jumping with moveCamera, or
 * easing there with animateCamera. Targets are given as a point, a point with zoom, bounds with
 * padding, or a full MPCameraPosition. Some animateCamera forms also take a duration in
 * milliseconds and an MPCameraEventListener.
 */
package com.quadarix.core.models;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.*;

public interface MPICameraOperator {
    MPCameraPosition getCameraPosition();

    MPIProjection getProjection();

    void moveCamera(MPLatLng latLng);

    void moveCamera(MPLatLng latLng, float zoomLevel);

    void moveCamera(MPLatLngBounds bounds, int padding);

    void moveCamera(MPLatLngBounds bounds, int width, int height, int padding);

    void moveCamera(MPCameraPosition cameraPosition);

    void animateCamera(MPLatLng latLng);

    void animateCamera(MPLatLng latLng, MPCameraEventListener callback);

    void animateCamera(MPLatLng latLng, float zoomLevel);

    void animateCamera(MPLatLng latLng, int durationMs, MPCameraEventListener callback);

    void animateCamera(MPLatLngBounds bounds, int padding);

    void animateCamera(MPLatLngBounds bounds, int padding, MPCameraEventListener callback);

    /**
     * Duration comes before padding here, unlike the order in the other bounds forms, so the two
     * int arguments are easy to swap.
     */
    void animateCamera(MPLatLngBounds bounds, int durationMs, int padding, MPCameraEventListener callback);

    void animateCamera(MPCameraPosition cameraPosition);

    void animateCamera(MPCameraPosition cameraPosition, MPCameraEventListener callback);

    void animateCamera(MPCameraPosition cameraPosition, int durationMs, MPCameraEventListener callback);
}

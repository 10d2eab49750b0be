package com.quadarix.core;

import java.util.List;

/**
 * Draws a route leg on the map and moves the camera to it; implemented by the map provider.
 */
public interface MPIRouteRenderer {

    void apply(List<MPPoint> points, int routeColor, int highlightColor, int lineWidth, int lineWidthDp,
               boolean animate, boolean repeat, long duration, MPViewModel startImage, MPViewModel endImage);

    void clear();

    void moveCamera(List<MPPoint> points, boolean animated, int durationMs, float tilt, MPCameraViewFitMode fitMode,
                    int paddingBottom, int paddingTop, int paddingLeft, int paddingRight);

    void setOnRouteMarkerClickedListener(MPOnRouteMarkerClickedListener listener);

    /**
     * Told the tag of a clicked route marker.
     */
    interface MPOnRouteMarkerClickedListener {
        void onRouteMarkerClicked(String tag);
    }
}

/*
 * Moves a map camera through the provider's camera operator, either to a single point or to fit a
 * bounding box, instantly or animated. For a point, it builds a new camera position that keeps the
 * current tilt and bearing and changes only the target and, when given, the zoom.
 */
package com.quadarix.core;

import com.quadarix.core.models.MPCameraEvent;
import com.quadarix.core.models.MPCameraEventListener;
import com.quadarix.core.models.MPCameraPosition;
import com.quadarix.core.models.MPIMapProvider;
import com.quadarix.core.models.MPLatLngBounds;

final class CameraMover {

    static void moveCameraToPoint(MPIMapProvider ip, MPCameraPosition currentCameraPosition, MPPoint point, boolean isAnimated, float zoom, int duration, MPCameraEventListener listener) {
        // If any of these arguments is missing, the call does nothing and the listener is not
        // called.
        if (ip == null || currentCameraPosition == null || point == null) {
            return;
        }

        // A zoom of 0 or below keeps the current zoom: with zoom 0 and a current zoom of 17, the
        // camera stays at 17.
        MPCameraPosition markerPosition = new MPCameraPosition.Builder()
                .setTarget(point.getLatLng())
                .setZoom(zoom > 0 ? zoom : currentCameraPosition.getZoom())
                .setTilt(currentCameraPosition.getTilt())
                .setBearing(currentCameraPosition.getBearing())
                .build();

        if (isAnimated) {
            // A duration of 0 selects the operator's overload that takes no duration.
            if (duration == 0) {
                ip.getCameraOperator().animateCamera(markerPosition, listener);
            }
            else {
                ip.getCameraOperator().animateCamera(markerPosition, duration, listener);
            }
        }
        else {
            ip.getCameraOperator().moveCamera(markerPosition);

            // The instant move has no completion callback of its own here, so FINISHED is reported
            // straight after moveCamera when a listener is given.
            if (listener != null) {
                listener.onCameraEvent(MPCameraEvent.FINISHED);
            }
        }
    }

    static void moveCameraToBounds(MPIMapProvider provider, MPLatLngBounds latLngBounds, boolean isAnimated, int duration) {
        if (provider == null || latLngBounds == null) {
            return;
        }

        // The same duration is passed on to both the animated and the non-animated bounds call.
        if (isAnimated) {
            provider.getCameraOperator().animateCamera(latLngBounds, duration);
        } else {
            provider.getCameraOperator().moveCamera(latLngBounds, duration);
        }
    }
}

/*
 * Immutable camera state: bearing, tilt, zoom and the target point on the map, built through the
 * nested Builder. A new Builder starts with all three floats at 0 and a null target, or copies an
 * existing position so single values can be changed. build passes the builder itself to the
 * package-private constructor, which copies each field once.
 */
package com.quadarix.core.models;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.*;

public class MPCameraPosition {
    private final float bearing, tilt, zoom;
    private final MPLatLng target;

    MPCameraPosition(Builder builder) {
        bearing = builder.bearing;
        tilt = builder.tilt;
        zoom = builder.zoom;
        target = builder.target;
    }

    public float getBearing() { return bearing; }

    public float getTilt() { return tilt; }

    public float getZoom() { return zoom; }

    public MPLatLng getTarget() { return target; }

    public static class Builder {
        private float bearing, tilt, zoom;
        private MPLatLng target;

        public Builder() { }

        /**
         * Copies all four values, so a caller can alter one, such as zoom, and keep the rest of
         * the position unchanged.
         */
        public Builder(MPCameraPosition position) {
            bearing = position.bearing;
            tilt = position.tilt;
            zoom = position.zoom;
            target = position.target;
        }

        public Builder setBearing(float bearing) { this.bearing = bearing; return this; }

        public Builder setTilt(float tilt) { this.tilt = tilt; return this; }

        public Builder setZoom(float zoom) { this.zoom = zoom; return this; }

        public Builder setTarget(MPLatLng target) { this.target = target; return this; }

        public MPCameraPosition build() { return new MPCameraPosition(this); }
    }
}

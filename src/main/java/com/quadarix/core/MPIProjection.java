package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;
import android.graphics.Point;

public interface MPIProjection {
    float getNativeZoom();

    float getMaxZoom();

    MPLatLng fromScreenLocation(Point point);

    Point toScreenLocation(MPLatLng latLng);

    MPVisibleRegion getVisibleRegion();

    float getZoom();
}

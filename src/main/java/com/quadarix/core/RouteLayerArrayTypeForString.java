package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

/**
 * This also carries RouteLayer[]. It is used when decoding from a string.
 */
class RouteLayerArrayTypeForString extends TypeToken<RouteLayer[]> {
    RouteLayerArrayTypeForString(final RouteLayerLoader routeLayerLoader) {
        super();
    }
}

package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

/**
 * Despite the name, this also carries RouteLayer[]. It is used when decoding from a string.
 */
class RouteLayerListType extends TypeToken<RouteLayer[]> {
    RouteLayerListType(final RouteLayerLoader routeLayerLoader) {
        super();
    }
}

/*
 * Captures RouteLayer[] as a Gson TypeToken, for parsing route layer JSON.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

class RouteLayerArrayType extends TypeToken<RouteLayer[]> {
    RouteLayerArrayType(final RouteLayerLoader routeLayerLoader) {
        super();
    }
}

/*
 * Subclassing TypeToken captures the RouteGraph[] array type for Gson to use.
 */
package com.quadarix.core;

class RouteGraphArrayType extends com.google.gson.reflect.TypeToken<RouteGraph[]> {
    RouteGraphArrayType(PolygonGroupFetcher fetcher) {}
}

/*
 * Captures RouteGraph[] as a TypeToken type, so Gson knows the element class.
 */
package com.quadarix.core;

class RouteGraphArrayTypeForString extends com.google.gson.reflect.TypeToken<RouteGraph[]> {
    RouteGraphArrayTypeForString(PolygonGroupFetcher fetcher) {}
}

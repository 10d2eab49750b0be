package com.quadarix.core;

/**
 * Gson type for a RouteGraph array read from a stream. The fetcher argument is unused.
 */
class StreamTileArrayType extends com.google.gson.reflect.TypeToken<RouteGraph[]> {
    StreamTileArrayType(PolygonGroupFetcher fetcher) {}
}

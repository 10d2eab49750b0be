package com.quadarix.core;

/**
 * Callback that passes the response of a DownloadRequest on to the routing query.
 */
interface RouteCallback {

    /**
     * RouteQuery treats the second argument as the response body text and parses it as JSON.
     */
    void onResponse(final DownloadRequest request, String uri, int statusCode, String localFile);
}

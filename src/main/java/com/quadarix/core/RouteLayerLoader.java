/*
 * Loads route layer JSON through the LocationFetcher base and turns it into a RouteObstacleFinder.
 * The constructor and writeCache both derive the resource name from baseDir and version.
 * setCallback starts a load of that resource, and the two decode methods parse either a stream or
 * a string into a RouteLayer array before wrapping it.
 */
package com.quadarix.core;

import android.content.Context;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

class RouteLayerLoader extends LocationFetcher<RouteObstacleFinder> {
    RouteLayerLoader(WeakReference<Context> contextRef, String venue, String buildingId) {
        super(contextRef, venue, buildingId);
        this.keyByVersion = false;
        this.errorCode = 1042;
        // Built from the baseDir and version fields as they stand after the superclass constructor
        // has run.
        this.resourceName =  SyncUrls.getRouteLayerUrl(this.baseDir, this.version);
    }

    @Override
    protected void setCallback(ResultCallback<RouteObstacleFinder> callback) {
        // Setting a callback starts loading the current resource name straight away.
        load(this.resourceName, callback);
    }

    @Override
    protected RouteObstacleFinder decodeStream(InputStream inputStream) throws IOException, JsonIOException, JsonSyntaxException {
        RouteLayer[] data = MPJsonParser.parse(inputStream, new RouteLayerArrayType(this).getType());
        RouteObstacleFinder result = null;

        // A null parse result gives a null result rather than an empty finder; decodeString
        // follows the same rule.
        if (data != null) {
            result = new RouteObstacleFinder(data);
        }

        return result;
    }

    @Override
    protected void writeCache(String version) {
        // Updates the version (the language) and rebuilds the resource name from the base
        // directory (the solution) and it.
        this.version = version;
        this.resourceName = SyncUrls.getRouteLayerUrl(this.baseDir, version);
    }

    @Override
    protected RouteObstacleFinder decodeString(String data) throws IOException, JsonIOException, JsonSyntaxException {
        RouteLayer[] parsedData = MPJsonParser.parse(data, new RouteLayerArrayTypeForString(this).getType());
        RouteObstacleFinder result = null;

        if (parsedData != null) {
            result = new RouteObstacleFinder(parsedData);
        }

        return result;
    }
}

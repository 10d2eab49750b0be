/*
 * Fetches derived geometry data and turns its JSON array into a DerivedGeometryIndex. The
 * constructor sets the inherited fetch fields and builds a Gson instance with a geometry adapter.
 * setCallback starts the fetch. Decoding works the same way whether the data arrives as a stream
 * or as a string.
 */
package com.quadarix.core;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;

class LocationDataLoader extends LocationFetcher<DerivedGeometryIndex> {
    private final Gson gson;

    LocationDataLoader(WeakReference<Context> weakContext, String solutionId) {
        super(weakContext, solutionId, null);
        this.keyByVersion = true;
        this.errorCode = 1044;
        this.resourceName = SyncUrls.getDerivedGeometryUrl(this.baseDir);
        // Geometry values inside each item are parsed by MPLocationGeometryDeserializer rather
        // than by Gson's reflective default.
        this.gson = new GsonBuilder().registerTypeAdapter(MPGeometry.class, new MPLocationGeometryDeserializer()).create();
    }

    @Override
    protected void setCallback(ResultCallback<DerivedGeometryIndex> callback) {
        // Loading begins as soon as a callback is set, using the resource name computed from
        // baseDir in the constructor.
        load(this.resourceName, callback);
    }

    @Override
    protected DerivedGeometryIndex decodeStream(InputStream stream) throws IOException, JsonIOException, JsonSyntaxException {
        Type type = new DerivedGeometryListTypeToken(this).getType();
        List<MPDerivedGeometry> dataList = (List) this.gson.fromJson(new InputStreamReader(stream), type);
        return new DerivedGeometryIndex(dataList);
    }

    @Override
    protected void writeCache(String data) {
        this.resourceName = SyncUrls.getDerivedGeometryUrl(this.baseDir);
    }

    @Override
    protected DerivedGeometryIndex decodeString(String data) throws IOException, JsonIOException, JsonSyntaxException {
        Type type = new DerivedGeometryListType(this).getType();
        // Gson returns null for empty input, and that null is then passed to the
        // DerivedGeometryIndex constructor.
        List<MPDerivedGeometry> dataList = (List) this.gson.fromJson(data, type);
        return new DerivedGeometryIndex(dataList);
    }
}

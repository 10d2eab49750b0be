/*
 * Loads the user role collection through the LocationFetcher base class, decoding JSON from a
 * stream or from a cached string into a list of roles. The resource path is built from the base
 * directory and the current version, and writeCache moves that path to a new version so the next
 * load reads it.
 */
package com.quadarix.core;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads the user role collection.
 */
class UserRoleCollectionLoader extends LocationFetcher<MPUserRoleCollection> {

    /**
     * The cache is keyed by version, failures report code 1039, and the starting path uses the
     * version held by the base class.
     */
    UserRoleCollectionLoader(WeakReference listener, String baseDirectory, String key) {
        super(listener, baseDirectory, key);
        keyByVersion = true;
        errorCode = 1039;
        resourceName = SyncUrls.getAppUserRolesUrl(baseDir, this.version);
    }

    @Override
    protected void setCallback(ResultCallback<MPUserRoleCollection> listener) {
        // Loads from the path that the constructor or the last writeCache set.
        load(resourceName, listener);
    }

    @Override
    protected MPUserRoleCollection decodeStream(InputStream inputStream) throws IOException, JsonIOException, JsonSyntaxException {
        // Both decoders parse through a type token into an untyped list and wrap it in the
        // collection.
        ArrayList roles = MPJsonParser.parse(inputStream, new UserRoleListType(this).getType());
        return new MPUserRoleCollection(roles);
    }

    @Override
    protected void writeCache(String newVersion) {
        // This only points key and resourceName at the new version, so the next load reads that file.
        version = newVersion;
        resourceName = SyncUrls.getAppUserRolesUrl(baseDir, newVersion);
    }

    @Override
    protected MPUserRoleCollection decodeString(String cacheValue) throws IOException, JsonIOException, JsonSyntaxException {
        ArrayList roles = MPJsonParser.parse(cacheValue, new UserRoleListTypeForString(this).getType());
        return new MPUserRoleCollection(roles);
    }
}

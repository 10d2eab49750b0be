/*
 * Loads the category list for a base directory and language through LocationFetcher, keyed by
 * version. The resource name comes from the base directory and the current version. When a new
 * etag arrives, the etag becomes the version and the name is rebuilt, so later loads ask for that
 * version.
 */
package com.quadarix.core;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

class CategoryLoader extends LocationFetcher<MPCategoryCollection> {

    CategoryLoader(WeakReference ref, final String baseDir, final String language) {
        super(ref, baseDir, language);
        keyByVersion = true;
        errorCode = 1012;
        resourceName = SyncUrls.getCategoriesUrl(this.baseDir, this.version);
    }

    @Override
    protected void setCallback(ResultCallback<MPCategoryCollection> callback) {
        // Registering a callback starts the load at once, using the current resource name.
        load(resourceName, callback);
    }

    @Override
    protected MPCategoryCollection decodeStream(InputStream stream) throws IOException, JsonIOException, JsonSyntaxException {
        // A null parse result gives null, not an empty collection; decodeString does the same.
        ArrayList<MPCategory> list = MPJsonParser.parse(stream, new CategoryListTypeToken(this).getType());
        return list != null ? new MPCategoryCollection(list) : null;
    }

    @Override
    protected void writeCache(String etag) {
        version = etag;
        resourceName = SyncUrls.getCategoriesUrl(baseDir, etag);
    }

    @Override
    protected MPCategoryCollection decodeString(String data) throws IOException, JsonIOException, JsonSyntaxException {
        ArrayList<MPCategory> list = MPJsonParser.parse(data, new CategoryListTypeTokenForString(this).getType());
        return list != null ? new MPCategoryCollection(list) : null;
    }
}

/*
 * Loads a solution's MPAppConfig through the LocationFetcher base class. The constructor sets
 * version keying, the error code for missing offline data and the resource path, setCallback loads
 * that path, and decodeStream and decodeString parse JSON into MPAppConfig.
 */
package com.quadarix.core;

import android.content.Context;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Loads the app configuration of a solution for a language.
 */
class AppConfigLoader extends LocationFetcher<MPAppConfig> {

    AppConfigLoader(WeakReference<Context> contextRef, String solutionId, String language) {
        super(contextRef, solutionId, language);
        keyByVersion = true;
        errorCode = com.quadarix.core.errors.MIError.DATALOADER_APPCONFIG_OFFLINE_DATA_NOT_FOUND;
        // Built from the inherited baseDir and version, so this must follow the super call.
        resourceName = SyncUrls.getAppConfigUrl(baseDir, version);
    }

    @Override
    protected void setCallback(ResultCallback<MPAppConfig> callback) {
        load(resourceName, callback);
    }

    @Override
    protected MPAppConfig decodeStream(InputStream stream) throws IOException, JsonIOException, JsonSyntaxException {
        return MPJsonParser.parse(stream, new AppConfigType(this).getType());
    }

    @Override
    protected MPAppConfig decodeString(String data) throws IOException, JsonIOException, JsonSyntaxException {
        return MPJsonParser.parse(data, new AppConfigTypeForString(this).getType());
    }

    @Override
    protected void writeCache(String language) {
        // The language is stored as the version and the path rebuilt from it, so the next load of
        // resourceName uses the path for that language.
        version = language;
        resourceName = SyncUrls.getAppConfigUrl(baseDir, version);
    }
}

/*
 * Loads a solution's MPDataSet through the LocationFetcher base class. The constructor turns
 * version keying off and sets the error code for missing offline data and the dataset path,
 * setCallback loads that path, and decodeStream and decodeString parse JSON into MPDataSet.
 */
package com.quadarix.core;

import android.content.Context;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Loads the dataset description of a solution.
 */
class DataSetLoader extends LocationFetcher<MPDataSet> {

    DataSetLoader(WeakReference<Context> contextRef, String solutionId, String language) {
        super(contextRef, solutionId, language);
        keyByVersion = false;
        errorCode = com.quadarix.core.errors.MIError.DATALOADER_SOLUTION_OFFLINE_DATA_NOT_FOUND;
        // Built from the inherited baseDir and version, so this must follow the super call.
        resourceName = SyncUrls.getDatasetUrl(baseDir, version);
    }

    @Override
    protected void setCallback(ResultCallback<MPDataSet> callback) {
        load(resourceName, callback);
    }

    @Override
    protected MPDataSet decodeStream(InputStream stream) throws IOException, JsonIOException, JsonSyntaxException {
        return MPJsonParser.parse(stream, new DataSetTypeToken(this).getType());
    }

    @Override
    protected MPDataSet decodeString(String data) throws IOException, JsonIOException, JsonSyntaxException {
        return MPJsonParser.parse(data, new DataSetTypeTokenForString(this).getType());
    }

    @Override
    protected void writeCache(String language) {
        // The language becomes the version and the path is rebuilt from it; without the second
        // step a later load would still use the old path.
        version = language;
        resourceName = SyncUrls.getDatasetUrl(baseDir, version);
    }
}

/*
 * Loads the solution description for a base directory through LocationFetcher, with no version
 * keying and no language. The resource name depends only on the base directory, so a new etag
 * rebuilds the same name. Both decoders set the base directory as the decoded solution's id.
 */
package com.quadarix.core;

import android.content.Context;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

final class SolutionLoader extends LocationFetcher<MPSolution> {

    SolutionLoader(WeakReference<Context> ctxRef, final String baseDir) {
        super(ctxRef, baseDir, null);
        keyByVersion = false;
        errorCode = 1002;
        resourceName = SyncUrls.getSolutionsUrl(this.baseDir);
    }

    @Override
    protected void setCallback(ResultCallback<MPSolution> callback) {
        // Registering a callback starts the load at once.
        load(resourceName, callback);
    }

    @Override
    protected MPSolution decodeStream(InputStream stream) throws IOException, JsonIOException, JsonSyntaxException {
        MPSolution solution = MPJsonParser.parse(stream, new SolutionTypeToken(this).getType());
        // The id comes from the base directory, not from the parsed document.
        solution.setId(baseDir);
        return solution;
    }

    @Override
    protected void writeCache(String etag) {
        resourceName = SyncUrls.getSolutionsUrl(baseDir);
    }

    @Override
    protected MPSolution decodeString(String data) throws IOException, JsonIOException, JsonSyntaxException {
        MPSolution solution = MPJsonParser.parse(data, new SolutionTypeTokenForString(this).getType());
        solution.setId(baseDir);
        return solution;
    }
}

package com.quadarix.core;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * @exclude
 */
class VenueCollectionLoader extends BaseCachedLoader
{
    /**
     * The resource name is derived from the base URL and solution id. writeCache recomputes it the
     * same way.
     */
    VenueCollectionLoader(WeakReference ref, String baseUrl, String solutionId) {
        super(ref, baseUrl, solutionId);

        mKeyByVersion = true;
        mErrorCode = 1008;
        mResourceName = SyncUrls.getVenuesUrl(mBaseUrl, mSolutionId);
    }


    //- Protected API from base class

    @Override
    protected void cacheInMemory(Object resource) {

        // Merge into an already cached collection instead of replacing it

        MPVenueCollection venueCollection = (MPVenueCollection) resource;
        // The same key is used for lookup and for storing. A second load for that key merges the
        // new venues into the cached object and discards the new collection, so anyone already
        // holding the cached object sees the additions.
        String key = buildKey();

        MPVenueCollection venuesFromMemory = mMemoryCache.get(key);
        boolean newObjectDone = false;
        if (venuesFromMemory != null) {
            venuesFromMemory.merge(venueCollection);
            newObjectDone = true;
        }

        if (!newObjectDone) {
            mMemoryCache.put(key, venueCollection);
        }
    }

    @Override
    protected Object decodeStream(InputStream resource) throws IOException, JsonIOException, JsonSyntaxException {
        // A null parse result gives null, not an empty collection.
        ArrayList venues = MPJsonParser.parse(resource, new VenueListType(this).getType());
        if (venues != null) {
            return new MPVenueCollection(venues);
        } else {
            return null;
        }
    }

    @Override
    protected void writeCache(String assetName) {
        // assetName is ignored; only the resource name is refreshed.
        mResourceName = SyncUrls.getVenuesUrl(mBaseUrl, mSolutionId);
    }

    @Override
    protected Object decodeString(String resource) throws IOException, JsonIOException, JsonSyntaxException {
        ArrayList venues = MPJsonParser.parse(resource, new VenueListType2(this).getType());
        if (venues != null) {
            return new MPVenueCollection(venues);
        } else {
            return null;
        }
    }

    @Override
    protected void setCallback(ResultCallback callback) {
        // Starts a load of the venues resource with the given callback.
        load(mResourceName, callback);
    }
}

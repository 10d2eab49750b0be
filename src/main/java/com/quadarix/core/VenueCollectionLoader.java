/*
 * Loads the venue collection for a solution through LocationFetcher. It builds the resource name
 * from the venues URL for the inherited baseDir and version, and decodes JSON from a stream or a
 * string into an MPVenueCollection. It merges each decoded collection into the memory cache entry
 * under buildKey. keyByVersion and errorCode 1008 are set for the base class to read.
 */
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
class VenueCollectionLoader extends LocationFetcher<MPVenueCollection>
{
    VenueCollectionLoader(WeakReference ref, String baseUrl, String solutionId) {
        super(ref, baseUrl, solutionId);

        keyByVersion = true;
        errorCode = 1008;
        // The resource name depends on version, so writeCache must rebuild it whenever the version
        // changes.
        resourceName = SyncUrls.getVenuesUrl(baseDir, version);
    }


    //- Protected API from base class

    @Override
    protected void cacheInMemory(MPVenueCollection resource) {

        // Merge into an already cached collection instead of replacing it

        MPVenueCollection venueCollection = resource;
        String key = buildKey();

        // An existing entry is merged in place, so code already holding the cached collection sees
        // the new venues; a new collection is stored only when the key has no entry.
        MPVenueCollection venuesFromMemory = memoryCache.get(key);
        boolean newObjectDone = false;
        if (venuesFromMemory != null) {
            venuesFromMemory.merge(venueCollection);
            newObjectDone = true;
        }

        if (!newObjectDone) {
            memoryCache.put(key, venueCollection);
        }
    }

    @Override
    protected MPVenueCollection decodeStream(InputStream resource) throws IOException, JsonIOException, JsonSyntaxException {
        // A null parse result gives a null collection rather than an exception; the string path
        // below behaves the same.
        ArrayList venues = MPJsonParser.parse(resource, new VenueListType(this).getType());
        if (venues != null) {
            return new MPVenueCollection(venues);
        } else {
            return null;
        }
    }

    @Override
    protected void writeCache(String assetName) {
        // assetName carries the new version; the resource name is rebuilt from it.
        version = assetName;
        resourceName = SyncUrls.getVenuesUrl(baseDir, version);
    }

    @Override
    protected MPVenueCollection decodeString(String resource) throws IOException, JsonIOException, JsonSyntaxException {
        ArrayList venues = MPJsonParser.parse(resource, new VenueListTypeForString(this).getType());
        if (venues != null) {
            return new MPVenueCollection(venues);
        } else {
            return null;
        }
    }

    @Override
    protected void setCallback(ResultCallback<MPVenueCollection> callback) {
        // The callback is not stored: the load of the current resource name starts right away and
        // reports to it.
        load(resourceName, callback);
    }
}

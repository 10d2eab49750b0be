/*
 * Loads a JSON list of buildings through the LocationFetcher base and wraps it in an
 * MPBuildingCollection. The collection is held in the inherited memory cache under the key from
 * buildKey(). The constructor sets version keying, error code 1010 and a resource name that
 * SyncUrls builds from the base directory and version. writeCache stores a new version and
 * rebuilds that name, and setCallback starts a load of the current name. Decoding from a stream or
 * from a string gives the same result, and gives null when the parser returns null.
 */
package com.quadarix.core;

import android.content.Context;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class BuildingCollectionLoader extends LocationFetcher<MPBuildingCollection> {

    BuildingCollectionLoader(WeakReference<Context> weakReference, String basePath, String version) {
        super(weakReference, basePath, version);
        keyByVersion = true;
        errorCode = 1010;
        resourceName = SyncUrls.getBuildingsUrl(baseDir, this.version);
    }

    @Override
    protected void cacheInMemory(MPBuildingCollection result) {
        MPBuildingCollection cur;
        MPBuildingCollection newBuildings = result;
        String key = buildKey();
        boolean updated = false;
        // When a collection is already cached under the key, it is updated in place, so code
        // holding that reference sees the new buildings. The new collection is stored only when
        // the key is empty.
        if ((cur = memoryCache.get(key)) != null) {
            cur.updateFrom(newBuildings);
            updated = true;
        }

        if (!updated) {
            memoryCache.put(key, newBuildings);
        }
    }

    @Override
    protected MPBuildingCollection decodeStream(InputStream stream) throws IOException, JsonIOException, JsonSyntaxException {
        // The anonymous TypeToken subclass keeps the ArrayList<MPBuilding> generic type, which
        // erasure would otherwise drop, so Gson builds MPBuilding elements.
        ArrayList<MPBuilding> bdIds = MPJsonParser.parse(stream, new com.google.gson.reflect.TypeToken<ArrayList<MPBuilding>>() {}.getType());
        return (bdIds != null) ? new MPBuildingCollection(bdIds) : null;
    }

    @Override
    protected void writeCache(String version) {
        this.version = version;
        resourceName = SyncUrls.getBuildingsUrl(baseDir, this.version);
    }

    @Override
    protected MPBuildingCollection decodeString(String string) throws IOException, JsonIOException, JsonSyntaxException {
        ArrayList<MPBuilding> bdIds = MPJsonParser.parse(string,
                new com.google.gson.reflect.TypeToken<ArrayList<MPBuilding>>() {}.getType());
        return (bdIds != null) ? new MPBuildingCollection(bdIds) : null;
    }

    @Override
    protected void setCallback(ResultCallback<MPBuildingCollection> callback) { load(resourceName, callback); }

    @Override
    protected void clearMemory() {
        HashMap<String, MPBuildingCollection> memoryCache = this.memoryCache;
        if (memoryCache != null) {
            for (Map.Entry<String, MPBuildingCollection> bld : memoryCache.entrySet()) {
                MPBuildingCollection buildingCollection = bld.getValue();
                // Before the map is emptied, walks each collection's buildings from last to first
                // and resets each building's caches.
                int index = buildingCollection.buildings.size();
                while (--index >= 0) {
                    buildingCollection.buildings.get(index).resetCaches();
                }
            }
            this.memoryCache.clear();
        }
    }

}

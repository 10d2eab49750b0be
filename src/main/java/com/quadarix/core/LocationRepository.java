/*
 * Loads the location list for one solution version into a LocationCollection, from memory, from a
 * disk cache file or from downloaded JSON. Parsing goes through one Gson instance with a geometry
 * deserializer, and each decode either merges the new locations into the collection already cached
 * under resourceName or builds a new collection. resourceName ties everything together: it is the
 * memory-cache key and the load target, and it is rebuilt whenever a new version string arrives.
 * customParse is switched by the two fetch entry points and decides how the disk cache is parsed.
 */
package com.quadarix.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches and caches the location set for a venue version, including parsing and merging live updates.
 */
class LocationRepository extends LocationFetcher<LocationCollection> {

    /**
     * MPGeometry values in the JSON go through MPLocationGeometryDeserializer instead of Gson's
     * default reflection; every decode path here uses this instance.
     */
    private final Gson gson;

    /**
     * When false, loadFromCache uses parseLocations; when true, it uses the inherited parseStream.
     * fetchRemote clears this flag and loadWithFallback sets it.
     */
    boolean customParse = false;

    boolean skipNextLoad = false;

    /**
     * Passed to SyncUrls.getLocationsUrl only when writeCache rebuilds resourceName; the
     * constructor builds the first URL with null roles.
     */
    List<MPUserRole> userRoles = null;

    LocationRepository( WeakReference ref, String baseDir, String version_id) {
        super( ref, baseDir, version_id );
        errorCode = 1015;

        keyByVersion = true;

        // resourceName is the key for cacheInMemory, getMemoryCached and setCallback, so it must
        // follow the current version.
        resourceName = SyncUrls.getLocationsUrl( this.baseDir, version, null );

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(MPGeometry.class, new MPLocationGeometryDeserializer());
        gson = gsonBuilder.create();
    }

    @Override
    protected void cacheInMemory(LocationCollection result) {
        // Entries stored under an earlier resourceName stay under their old key after writeCache
        // moves to a new version.
        memoryCache.put(resourceName, result);
    }

    protected LocationCollection parseLocations( InputStream inputStream ) throws IOException, JsonIOException, JsonSyntaxException {
        // The anonymous TypeToken keeps the element type, so Gson builds Location objects rather
        // than generic maps.
        List<Location> loc = gson.fromJson( new InputStreamReader( inputStream ), new TypeToken<ArrayList<Location>>(){}.getType());
        return new LocationCollection(loc);
    }

    @Override
    protected LocationCollection getMemoryCached() {
        // skipNextLoad makes exactly one lookup return null and then resets. The next decode then
        // builds a new LocationCollection instead of merging into the cached one.
        if( skipNextLoad ) {
            skipNextLoad = false;
            return null;
        }
        return memoryCache.get(resourceName);
    }

    @Override
    protected LocationCollection loadFromCache() {
        String cacheUrl = buildCachePath();
        // openStream gives null when there is no readable cache file, which ends the lookup with
        // null.
        InputStream inputStream = openStream(cacheUrl);

        //Return null if inputstream is null
        if (inputStream == null)
            return null;

        try {

            LocationCollection locationSet;

            if( ! customParse )
                locationSet = parseLocations( inputStream );
            else
                locationSet = (LocationCollection) parseStream( inputStream );

            inputStream.close();

            //Delete the file if Json parse was ok but the content was empty
            if( locationSet == null )
                FileStore.deleteFile( contextRef.get(), cacheUrl, null );

            return locationSet;
        } catch ( IOException | JsonIOException | JsonSyntaxException e ) {
            try {
                inputStream.close();
            } catch ( IOException closeEx ) {
                closeEx.printStackTrace();
            }

            //Download may still be in progress, so check if file has changed since last time it was checked
            lastLength = FileStore.getFile( contextRef.get(), cacheUrl, null ).length();

            try {
                // The 10 ms pause gives a concurrent writer time to grow the file before its size
                // is compared again.
                Thread.sleep( 10 );
            } catch ( InterruptedException ex ) {
                ex.printStackTrace();
                // An interrupted sleep skips the size check and restarts the whole read.
                return loadFromCache(); // retry
            }

            //if the file size has increased, download still in progress, otherwise remove the cache file.
            if( lastLength >= FileStore.getFile( contextRef.get(), cacheUrl, null ).length() ) {
                FileStore.deleteFile( contextRef.get(), cacheUrl, null );
            }
            else {
                // Each retry reopens the file. For example, 4000 bytes and then 6000 bytes means
                // another attempt, while 6000 bytes and then 6000 bytes deletes the file.
                return loadFromCache();
            }

            return null;
        }
    }

    @Override
    protected void fetchRemote(String url, boolean loadDelta, boolean skipDownload) {
        // Resetting the flag makes a later loadFromCache use parseLocations.
        customParse = false;
        super.fetchRemote(url, loadDelta, skipDownload );
    }

    @Override
    protected void setCallback(ResultCallback<LocationCollection> cb) {
        // Starts a load of the current resourceName with the callback instead of only storing it.
        load( resourceName , cb );
    }

    @Override
    protected LocationCollection decodeStream( InputStream inputStream ) throws IOException, JsonIOException, JsonSyntaxException {

        LocationListType cls = new LocationListType(this);
        Type type = cls.getType();
        List<Location> loc = (List<Location>)gson.fromJson( new InputStreamReader( inputStream ), type);
        // A non-null list is merged into the cached collection through update, or wrapped in a new
        // one. If Gson returns null, the cached collection, or null, comes back unchanged.
        LocationCollection p = getMemoryCached();
        if( loc != null )
            if( p != null )
                p.update(loc);
            else
                p = new LocationCollection(loc);
        return p;
    }

    @Override
    protected void loadWithFallback(String url, boolean loadDelta, boolean skipDownload ) {
        // Makes loadFromCache use the inherited parseStream before delegating.
        customParse = true;
        super.loadWithFallback(url, loadDelta, skipDownload );
    }

    @Override
    protected void writeCache(String data ) {
        // The argument is taken as the new version id, and the memory-cache key moves to that
        // version and the current userRoles.
        this.version = data;
        resourceName = SyncUrls.getLocationsUrl( baseDir, data, userRoles );
    }

    @Override
    protected LocationCollection decodeString( String result ) throws IOException, JsonIOException, JsonSyntaxException {

        // Uses its own type token class but follows the same merge rule as decodeStream.
        LocationListTypeForString cls = new LocationListTypeForString(this);
        Type type = cls.getType();
        List<Location> loc = (List<Location>)gson.fromJson( result, type );
        LocationCollection p = getMemoryCached();
        if( loc != null )
            if( p != null )
                p.update(loc);
            else
                p = new LocationCollection(loc);
        return p;
    }

}

/*
 * Base loader that delivers one resource of type T to a single stored callback, using two cache
 * levels: a HashMap in memory and a file under baseDir. load picks a path from connectivity and
 * cache presence: it either reads locally through loadWithFallback or downloads through
 * fetchRemote. The download's answer comes back to onResponse, which decodes, retries, falls back
 * to the file or reports an error, and finishes in deliverResult. Subclasses supply resourceName
 * and the decoding. A cancelled flag, guarded by the instance lock, is checked on entry to load,
 * fetchRemote, onResponse, loadWithFallback and deliverResult; terminate sets it and only reset
 * clears it.
 */
package com.quadarix.core;

import android.content.Context;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.quadarix.core.errors.MIError;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Fetches data from the server and caches it in memory and on disk.
 */
abstract class LocationFetcher<T> {

    // Members
    protected String                 resourceName;

    /**
     * Only a weak reference to the Context is kept, so each FileStore call reads it again with
     * get().
     */
    protected WeakReference<Context> contextRef;
    /**
     * Keyed by buildKey() when keyByVersion is true and by baseDir alone otherwise; cacheInMemory
     * and getMemoryCached apply the same rule, so flipping keyByVersion between a put and a get
     * misses the entry. With baseDir "venues" and version "3" the key is "venues_3".
     */
    protected HashMap<String, T>     memoryCache = new HashMap<>(1);
    /**
     * The one receiver of results, read at delivery time; each load call replaces it, so a
     * download still in flight from an earlier load reports to the newer callback.
     */
    protected ResultCallback<T>      callback;
    protected String                 baseDir;
    protected String                 version;
    protected boolean                keyByVersion = true;
    /**
     * Code reported when nothing can be produced locally: offline with no cache file in load, and
     * a null value in loadWithFallback.
     */
    protected int                    errorCode = 11;

    /**
     * File length noted in loadFromCache before its short pause, used to tell whether the file is
     * still growing.
     */
    protected long                   lastLength;
    /**
     * Counts consecutive server-error and parse-error retries in onResponse; it is reset only after a result is
     * delivered.
     */
    protected int                    retryCount = 0;

    /**
     * Read and written only in code synchronized on this instance. retryCount, declared above, is
     * also cleared when a server error falls back to the disk copy, not only after a delivery.
     */
    private boolean                  cancelled;

    LocationFetcher(WeakReference<Context> contextRef, String dir, String ver) {
        this.contextRef = contextRef;
        this.baseDir = dir;
        this.version = ver;
    }

    /**
     * Opens the cached file at the given path
     *
     * @return A stream of the file, or null if it does not exist
     */
    protected InputStream openStream(String path) {
        if (FileStore.exists(contextRef.get(), path, null)) {
            return FileStore.openStream(contextRef.get(), path, null);
        }
        return null;
    }

    protected abstract void setCallback(ResultCallback<T> callback);

    protected abstract T decodeString(String content) throws IOException, JsonIOException, JsonSyntaxException;

    /**
     * Implement in order to support any decoding from the cache file
     *
     * @return The content from the stream decoded to the type of this factory
     */
    protected abstract T decodeStream(InputStream cacheStream) throws IOException, JsonIOException, JsonSyntaxException;

    protected abstract void writeCache(String content);

    /**
     * Returns without any callback when cancelled or when QuadaRix is not initialized.
     */
    protected void fetchRemote(final String url, final boolean cachedMemory, final boolean cachedFile) {

        synchronized (this) {
            if (cancelled) {
                return;
            }
        }

        if (QuadaRix.isInitialized()) {

            final DownloadRequest.Builder builder = new DownloadRequest.Builder(url);

            // The cached file is fully decoded here only to learn whether a usable copy exists,
            // and loadFromCache deletes a file that fails to decode, so a broken file never
            // supplies a last-modified value. A 304 answer is later served from the local copy in
            // onResponse.
            if (loadFromCache() != null) {
                if (readCacheContent() != null) {
                    builder.withLastModified(readCacheContent());
                }
            }

            String cacheFmt = FileCache.toFileName(resourceName);

            // The response is tied to a file named by FileCache.toFileName(resourceName) under
            // baseDir, the same name buildCachePath starts from.
            builder.withCacheFile(contextRef, cacheFmt, baseDir);

            // Add callback to response when done
            ScopingQueue.load(builder.build(), (request, json, httpStatusCode, httpErrorMessage) ->
                    onResponse(cachedMemory, cachedFile, url, request, json, httpStatusCode, httpErrorMessage));
        }
    }

    protected String buildCachePath() {

        String name = FileCache.toFileName(resourceName);

        boolean isImg = false;
        // Only the text after the last '_' is tested, lower-cased: a name ending in "_png" or
        // "_JPG" goes to the images subfolder.
        String[] splittedValue = name.split("_");

        // split drops trailing empty strings, so a name made only of underscores gives an empty
        // array, which this check guards.
        if (splittedValue.length > 0) {
            String fileType = splittedValue[splittedValue.length - 1];
            switch (fileType.toLowerCase()) {
                case "png":
                case "jpg":
                case "jpeg":
                case "bmp":
                case "gif":
                case "tif":
                case "tiff":
                    isImg = true;
                    break;
            }
        }

        if (isImg) {
            return baseDir + File.separator + "images" + File.separator + name;
        }

        return StringUtils.join(new StringBuilder().append(baseDir), File.separator, name);
    }

    protected String readCacheContent() {
        // Without a cache file there is nothing to compare against, so null is returned and
        // fetchRemote sends no last-modified value.
        if (!hasCachedFile()) {
            return null;
        }

        File f = FileStore.getFile(contextRef.get(), buildCachePath(), null);
        return FileStore.getLastModifiedString(f);
    }

    protected boolean hasCachedFile() {

        String cachePath = buildCachePath();
        return FileStore.exists(contextRef.get(), cachePath, null);
    }

    protected synchronized boolean isCancelled() {
        return cancelled;
    }

    /**
     * Stops the loader: later loads and results are dropped.
     */
    protected synchronized void terminate() {
        cancelled = true;
    }

    /**
     * A copy that decodes to null is deleted so later loads stop treating it as a cache hit.
     */
    protected T loadFromCache() {
        String cachePath = buildCachePath();
        InputStream is = openStream(cachePath);
        if (is == null) {
            return null;
        }
        try {
            T cacheObj = parseStream(is);
            is.close();
            if (cacheObj == null) {
                FileStore.deleteFile(contextRef.get(), cachePath, null);
            }
            return cacheObj;

        } catch (IOException | JsonIOException | JsonSyntaxException e) {
            try {
                is.close();
            } catch (IOException ignored) {
            }
            /*
             * The file may not have been fully written yet. If it grows within a few
             * milliseconds, the read is retried.
             */
            lastLength = FileStore.getFile(contextRef.get(), cachePath, null).length();
            // After a 10 ms pause the length is compared with the one just noted. If the file
            // grew, the whole read is retried: for example, 4096 bytes before and 8192 after
            // triggers another pass. An unchanged length leads to deletion.
            try {
                Thread.sleep(10);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
                // An interrupted pause skips the growth check and retries the read at once.
                return loadFromCache();
            }

            if (lastLength < FileStore.getFile(contextRef.get(), cachePath, null).length()) {
                return loadFromCache();
            }

            // something is wrong with the file. Deleting it.
            FileStore.deleteFile(contextRef.get(), cachePath, null);
            return null;
        }
    }


    String buildKey() {
        return baseDir + "_" + version;
    }

    /**
     * The only place cancelled returns to false, so a terminated loader is usable again only after
     * reset; retryCount and errorCode are left as they are.
     */
    protected synchronized void reset() {
        callback = null;
        keyByVersion = true;
        lastLength = 0;
        cancelled = false;
        memoryCache.clear();
    }

    protected void deliverResult(T result, MIError error) {
        synchronized (this) {
            if (cancelled) {
                return;
            }
        }

        // The callback runs on whichever thread calls this method, outside the instance lock.
        if (this.callback == null) {
            return;
        }

        this.callback.onResult(result, error);
    }

    protected void clearMemory() {
        if (memoryCache != null) {
            memoryCache.clear();
        }
    }

    /**
     * The stream is closed once decoding ends, so callers must not read from it afterwards.
     */
    protected T parseStream(InputStream cacheStream) throws IOException, JsonIOException, JsonSyntaxException {
        T inst = decodeStream(cacheStream);
        cacheStream.close();
        return inst;
    }

    protected void load(final String url, final ResultCallback<T> callback) {
        synchronized (this) {
            if (cancelled) {
                return;
            }
        }

        this.callback = callback;

        // Decoding up front also removes an unreadable file before the choice below.
        T cache = loadFromCache();
        boolean hasCache = cache != null;
        boolean hasMemoryCache = getMemoryCached() != null;

        boolean isOnline = NetworkUtils.isOnline();

        // Online, the local path is taken only when both a memory and a disk copy exist; a
        // disk-only or empty state downloads, and the flags travel along so onResponse can fall
        // back to disk. Offline, the disk copy is read if present, and otherwise errorCode is
        // reported.
        if (isOnline) {
            // online mode
            if (hasCache && ! hasMemoryCache) {
                this.fetchRemote(url, hasMemoryCache, hasCache);
            } else if (hasCache && hasMemoryCache) {

                // Memory cache and disk cache present, load locally
                this.loadWithFallback(url, hasMemoryCache, hasCache);
            } else {
                this.fetchRemote(url, hasMemoryCache, hasCache);
            }

        } else {
            if (hasCache) {
                // offline and hasCache - just fetch from disk instead
                this.loadWithFallback(url, hasMemoryCache, hasCache);
            } else {
                // offline and no cache
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogI("v", "No offline data available and no connection");
                }

                this.deliverResult(null, new MIError(this.errorCode));
            }
        }
    }

    protected T getMemoryCached() {
        String key = keyByVersion?buildKey():baseDir;
        return memoryCache.get(key);
    }

    private void onResponse(final boolean cachedMemory, final boolean cachedFile,
                            final String url, DownloadRequest request,
                            final String json, int httpStatusCode, final String httpErrorMessage) {

        synchronized (this) {
            if (cancelled) {
                return;
            }
        }

        T cacheObject;
        T result = null;
        MIError mpError = null;
        boolean doCallback = true;

        // The case numbers follow the category comments beside them; the mapping itself lives in
        // HttpErrorCodes.
        int codeClass = HttpErrorCodes.classify(httpStatusCode);
        switch (HttpErrorCodes.getCategory(codeClass)) {
            // success
            case 1:
                // Only 200 decodes a body; any other status in this category is reported as 8000.
                if (httpStatusCode == 200) {

                    try {
                        cacheObject = null;
                        // A null body, or one shorter than two characters, is not decoded. result
                        // then comes from the memory cache as it stood, which may be null or an
                        // older value, and is delivered with no error.
                        if (json != null && !(json.length() < 2)) {
                            cacheObject = decodeString(json);
                        }
                        if (cacheObject != null) {
                            cacheInMemory(cacheObject);
                        }
                        result = getMemoryCached();

                    } catch (JsonIOException | JsonSyntaxException | IOException e) {
                        e.printStackTrace();
                        // Decode failures share retryCount with server errors: starting from 0,
                        // five refetches happen and the sixth failure reports 8000. The refetch
                        // passes false for both flags, so a server error that exhausts retries
                        // later in that chain reports 8001 rather than reading the disk copy.
                        if (retryCount < 5) {
                            retryCount++;
                            // try reloading resource
                            fetchRemote(url, false, false);

                            return;
                        }
                        mpError = new MIError(8000, httpStatusCode);
                    }

                } else {

                    mpError = new MIError(8000, httpStatusCode);
                }

                break;

            // redirection
            case 2:
                switch (httpStatusCode) {
                    case 304:
                        // resourceName is passed as the url, so loadWithFallback's appUserRoleIds
                        // check always delivers here instead of fetching again.
                        loadWithFallback(resourceName, cachedMemory, cachedFile);
                        return;

                    default:
                        mpError = new MIError(8000, httpStatusCode);
                        break;
                }

                break;

            // client error
            case 3:
                // 403 gets its own code, 100; every other client error gets 8002.
                if (httpStatusCode == 403) {
                    mpError = new MIError(100, httpStatusCode);
                } else {
                    mpError = new MIError(8002, httpStatusCode);
                }
                break;

            // server error
            case 4:
                // The half-second sleep blocks the thread running this callback, and the counter
                // is raised only after fetchRemote returns.
                if (retryCount < 5) {

                    if (MPDebugLog.isDeveloperMode()) {
                        MPDebugLog.LogD("v", "Received error: " + httpStatusCode + "\t\t retrying...");
                    }

                    doCallback = false;
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                    fetchRemote(url, cachedMemory, cachedFile);
                    retryCount++;

                } else {
                    // cachedFile describes the disk state when the request was queued; with a file
                    // present, the counter is cleared and the disk copy is served, again with
                    // resourceName as the url.
                    if (cachedFile) {
                        doCallback = false;

                        if (MPDebugLog.isDeveloperMode()) {
                            MPDebugLog.LogI("v", "Received error: " + httpStatusCode + "\t\t fallback to cached data.");
                        }

                        retryCount = 0;
                        loadWithFallback(resourceName, cachedMemory, cachedFile);
                        return;

                    } else {

                        if (MPDebugLog.isDeveloperMode()) {
                            MPDebugLog.LogI("v", "Received error: " + httpStatusCode + "\t\t And no cached data found!");
                        }

                        mpError = new MIError(8001, httpStatusCode);
                    }
                }
                break;

            default:
                mpError = new MIError(8000, httpStatusCode);
                break;
        }

        // Only the server-error retry arrives here with doCallback false, so nothing is delivered
        // and the counter keeps its value for the retry chain.
        if (doCallback) {
            deliverResult(result, mpError);
            // Cleared after every delivered result, success or error alike.
            retryCount = 0;
        }
    }

    /**
     * A memory value is reused unless it is a LocationCollection, which is always reread from disk. When
     * resourceName contains "appUserRoleIds" and url differs from it, the data is fetched again
     * using resourceName instead of being delivered.
     */
    protected void loadWithFallback(String url, boolean cachedMemory, boolean cachedFile) {
        synchronized (this) {
            if (cancelled) {
                return;
            }
        }

        if (QuadaRix.isInitialized()) {

            T memCache = getMemoryCached();
            // A non-null disk read refreshes the memory cache; a failed read leaves memCache null,
            // which turns into errorCode below.
            if (memCache == null || memCache instanceof LocationCollection) {
                memCache = loadFromCache();
                if (memCache != null) {
                    cacheInMemory(memCache);
                }
            }
            // The onResponse callers pass resourceName as url, so only a call from load, which
            // passes the caller's url, can trigger the refetch.
            if (url.equals(resourceName) || ! resourceName.contains("appUserRoleIds")) {
                deliverResult(memCache, memCache == null ? new MIError(errorCode) : null);
            } else {
                fetchRemote(resourceName, cachedMemory, cachedFile);
            }
        }
    }

    protected void cacheInMemory(T object) {
        String key = keyByVersion?buildKey(): baseDir;
        memoryCache.put(key, object);
    }
}

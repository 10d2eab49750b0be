/*
 * Loads a bitmap for one resource URL from memory, a disk file or the network. load weighs disk
 * and memory presence against connectivity: offline it reads the disk file or reports an error,
 * and online it reuses both caches or calls fetchRemote. fetchRemote sorts the response by
 * category: a 200 body is decoded, re-encoded as PNG, written to disk and cached in memory, a 304
 * reads the caches, and server errors are retried. cachedFileName is shared state: buildCachePath
 * fills it, load may replace it, and loadFromCache reads it without computing it.
 */
package com.quadarix.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.quadarix.core.errors.MIError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

/**
 * Loads images from the network, caching them on disk and in memory.
 */
class CachedImageLoader extends LocationFetcher<Bitmap>
{
    /**
     * Disk file name for resourceName, derived lazily in buildCachePath; load replaces it with a
     * query-stripped name when offline without a match.
     */
    private String cachedFileName;

    /**
     * resourceName is the URL that setCallback later passes to load; the two other superclass
     * arguments are null.
     */
    CachedImageLoader( WeakReference<Context> contextRef, String resourceName) {
        super(contextRef, null, null);
        this.resourceName = resourceName;
    }

    @Override
    protected void setCallback(ResultCallback<Bitmap> callback) {
        // Setting the callback is what starts loading, so each assignment begins a new load.
        load(resourceName, callback);
    }

    @Override
    protected Bitmap decodeString(String jsonData) throws IOException, JsonIOException, JsonSyntaxException {
        return null;
    }

    @Override
    protected Bitmap decodeStream(InputStream stream) throws IOException, JsonIOException, JsonSyntaxException {
        // The scale parameter match is evaluated, but its result is not used
        MPConstants.SCALE_PARAM_PATTERN.matcher(resourceName).matches();
        // BitmapFactory returns null rather than throwing when the bytes are not a decodable
        // image, so callers see failure as a null result.
        return BitmapFactory.decodeStream(stream);
    }

    @Override
    protected void writeCache(String json) {
        // no-op...
    }

    @Override
    protected String buildCachePath() {
        if(cachedFileName == null)
            cachedFileName = FileCache.toFileName( resourceName );

        // Example: with API key k1 and file name pic.png the path is k1/images/pic.png, using the
        // platform separator.
        return QuadaRix.getCurrentApiKey() + File.separator + "images" + File.separator + cachedFileName;
    }

    @Override
    protected boolean hasCachedFile() {
        String path = buildCachePath();

        // Check file in cache without api-key dir
        boolean exists = FileStore.exists(contextRef.get(), path, null);

        // The path is first checked as given; only if absent is it looked up again under the
        // API-key images directory.
        if( !exists ) {
            // Check file by adding the current api-key:
            exists = FileStore.exists(contextRef.get(), path,QuadaRix.getAPIKey() + File.separator + "images");
        }

        return exists;
    }

    @Override
    protected Bitmap loadFromCache() {
        String apiKeyName = QuadaRix.getAPIKey();
        String path = apiKeyName + File.separator + "images";
        // Reads cachedFileName directly, so buildCachePath or hasCachedFile must run first;
        // otherwise the name segment is the text null.
        InputStream cacheInputStream = openStream(path + File.separator + cachedFileName);
        Bitmap bmp = null;

        if(cacheInputStream != null) {
            try {
                // A parse exception closes the stream, deletes the cached file so the next load
                // downloads it again, and returns null.
                bmp = (Bitmap) parseStream(cacheInputStream);
            } catch (IOException|JsonIOException|JsonSyntaxException e) {
                try {
                    cacheInputStream.close();
                } catch (IOException ignored) {
                    // NO-OP
                }
                FileStore.deleteFile(contextRef.get(), buildCachePath(), null);
                return bmp;
            }

            try {
                cacheInputStream.close();
                // A null bitmap without an exception marks the file unreadable too, so it is
                // deleted; a failure while closing is ignored.
                if(bmp == null) {
                    FileStore.deleteFile(contextRef.get(), buildCachePath(), null);
                }
            } catch (IOException|JsonIOException|JsonSyntaxException ignored) {
                // NO-OP
            }
        }
        return bmp;
    }

    @Override
    protected void load(String resourceUrl, ResultCallback callback) {

        if(isCancelled()) return;

        this.callback = callback;

        // Both checks happen before any query stripping below, and hasCachedFile also fills
        // cachedFileName.
        boolean hasCachedFile   = hasCachedFile();
        boolean hasMemoryCache  = (getMemoryCached() != null ? true : false);
        boolean networkEnabled  = NetworkUtils.isOnline();

        // If user has included params to the location.image url, try again omitting the query part
        if( !hasCachedFile && Pattern.compile("(.*\\?.*=.*)").matcher(resourceUrl).find() && !NetworkUtils.isOnline()) {
            // Runs only offline, with no disk match, for a URL holding a ?key=value query; strips
            // from the first ? onward. Example: pic.png?w=2 becomes pic.png.
            cachedFileName = FileCache.toFileName( resourceName ).replaceAll("(\\?.*)","").trim();
            hasCachedFile = hasCachedFile();
        }

        if (networkEnabled) {
            if ( hasCachedFile && hasMemoryCache) {
                // Memory cached data is always deserialized data, so we can just use
                // that from memory, without fetching it again from network (cool, huh?):
                loadWithFallback(resourceUrl,true,true);
            } else {
                // The cache flags are passed on so that a 304 or repeated server errors can fall
                // back to cached data.
                fetchRemote(resourceUrl,hasMemoryCache,hasCachedFile);
            }
        } else if (hasCachedFile) {
            // Network not available:
            // Offline read supported.
            loadWithFallback(resourceUrl,hasMemoryCache,true);
        } else {
            // Fatal offline data not found, no network
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogI("v", "No offline data available and no connection");
            }
            // With neither network nor disk file, the callback receives a null bitmap and an error
            // built from errorCode.
            deliverResult(null, new MIError(errorCode));
        }
    }

    @Override
    protected void fetchRemote(String resourceUrl, boolean hasMemoryCache, boolean hasCachedFile) {
        DownloadRequest.Builder builder = new DownloadRequest.Builder(resourceUrl);
        // When cache content exists it is sent as the last-modified value; a 304 reply is handled
        // in case 2 below.
        if (readCacheContent() != null) {
            builder.withLastModified(readCacheContent());
        }

        // This local always holds the unstripped name and shadows the field; the decoded bitmap is
        // written separately through buildCachePath.
        String cachedFileName = FileCache.toFileName(resourceName);
        String cacheFilePath = QuadaRix.getAPIKey() + File.separator + "images";
        builder.withCacheFile(contextRef,cachedFileName,cacheFilePath);

        ScopingQueue.loadWithListener(builder.build(),
            (responseRequest, bufferedReader, responseCode, errorMessage) -> {

            if (isCancelled()) {
                return;
            }

            try {
                // Categories used below: 1 success, 2 redirection, 3 client error, 4 server error;
                // anything else is unhandled.
                int httpErrorCode = HttpErrorCodes.getCategory(HttpErrorCodes.classify(responseCode));
                MIError error;
                Bitmap result = null;
                boolean deliverResult=true;

                switch (httpErrorCode) {
                    case 1: // success
                        // Only 200 is decoded; any other code in the success category becomes
                        // HTTP_UNHANDLED_CODE.
                        if (responseCode == 200) {

                            if (bufferedReader != null ) {
                                result = decodeStream(bufferedReader);
                            }

                            if (result != null && !isCancelled()) {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();;
                                // The quality argument is ignored for PNG, which is lossless.
                                result.compress(Bitmap.CompressFormat.PNG, 100,stream); // I guess we could use WEBP and reduce the image size ?
                                byte[] byteArray = stream.toByteArray();

                                // The bytes go to buildCachePath, the path hasCachedFile checks
                                // first.
                                FileStore.writeBytes(contextRef.get(), buildCachePath(), null, byteArray);
                                cacheInMemory(result);
                                result = (Bitmap) getMemoryCached();
                            }
                            // A 200 whose body decodes to null still delivers a null bitmap with
                            // no error.
                            error = null;
                        } else {
                            // BIG INTERNAL WTF. We dont know what error this is:
                            error = new MIError(MIError.HTTP_UNHANDLED_CODE, responseCode);
                        }
                        break;
                    case 2: // redirection
                        // Seems we already have the right file. Try to load it again, and this time
                        // no network will be involved:

                        if( responseCode == 304 ) {
                            // Load stuff from memory cache, or cached file
                            loadWithFallback(resourceName, hasMemoryCache, hasCachedFile);
                            // After a 304 the caches are read with the flags from the original
                            // call, and the return skips deliverResult and the retryCount reset.
                            return;
                        }
                        // BIG INTERNAL WTF. We dont know what error this is:
                        error = new MIError(MIError.HTTP_UNHANDLED_CODE, responseCode);
                        break;
                    case 3: // client error
                        // A 403 is reported as an invalid API key; every other client error as
                        // HTTP_CLIENT_ERROR_CODE.
                        error = (responseCode == 403) ? new MIError(MIError.INVALID_API_KEY, responseCode) : new MIError(MIError.HTTP_CLIENT_ERROR_CODE, responseCode);
                        break;
                    case 4: // server error
                        // While retryCount is below 5 the request is repeated after a pause and
                        // nothing is delivered for this response; at 5, the cached file, if any,
                        // is used instead.
                        if (retryCount < 5) {

                            if( MPDebugLog.isDeveloperMode() ) {
                                MPDebugLog.LogD("v", "Received error: " + responseCode + "\t\t retrying...");
                            }

                            try {
                                // The 500 ms pause blocks whichever thread runs this listener; an
                                // interrupt only prints a stack trace and the retry still happens.
                                Thread.sleep(500L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            // Retry
                            fetchRemote(resourceUrl, hasMemoryCache, hasCachedFile);
                            retryCount++;
                            error = null;
                            deliverResult = false;
                        } else {
                            // Fallback to cached file if possible
                            if (hasCachedFile) {
                                if (MPDebugLog.isDeveloperMode()) {
                                    MPDebugLog.LogI("v", "Received error: " + responseCode + "\t\t fallback to cached data.");
                                }
                                // With retries used up, a disk file is read instead of reporting
                                // the error; the return skips delivery and the counter reset.
                                loadWithFallback(resourceName, hasMemoryCache, true);
                                return;
                            } else {
                                // Not cached either. Give up:
                                if (MPDebugLog.isDeveloperMode()) {
                                    MPDebugLog.LogI("v", "Received error: " + responseCode + "\t\t And no cached data found!");
                                }
                                error = new MIError(MIError.HTTP_SERVER_ERROR_CODE, responseCode);
                            }
                        }
                        break;
                    default:
                        error = new MIError(MIError.HTTP_UNHANDLED_CODE, responseCode);
                        break;
                }
                if(deliverResult) {
                    deliverResult(result, error);
                    // Reset after each delivered result so the next fetch starts with its full
                    // retry allowance.
                    retryCount = 0;
                }
            } catch (IOException e) {
                // A decode failure is logged and reported to the callback as an unhandled response.
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogI("v", e.getMessage());
                }
                // decodeStream failures end here, with the response code kept as the status.
                deliverResult(null, new MIError(MIError.HTTP_UNHANDLED_CODE, responseCode));
                retryCount = 0;
            } });
        }
}

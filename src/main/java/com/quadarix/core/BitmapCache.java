/*
 * Produces marker and image bitmaps, keys each one by an MD5 hex digest of its pixels or by a hash
 * of its request, and keeps them in a size-bounded memory cache backed by an optional disk cache.
 * The public entry points hand work to ThreadManager workers. Each worker builds or downloads the
 * bitmap, records its key in keyMap, stores the bitmap in memoryCache and reports the key, not the
 * bitmap, through ImageCallback via notifyResult. Callers then exchange that key for the bitmap
 * through getBitmapOrDefault or getBitmapAsync, which fall back to a default or debug bitmap. Disk
 * reads and writes are serialized on diskLock, and the single instance is created by getInstance
 * and torn down by release.
 */
package com.quadarix.core;

import com.jakewharton.disklrucache.DiskLruCache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.quadarix.core.errors.MIError;
import com.quadarix.core.errors.MIErrorEnum;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

/**
 * All state below belongs to the one instance handed out by getInstance, since the constructor is
 * private.
 */
final class BitmapCache
{
    /**
     * The error icon is the developer-mode fallback and the default marker is the normal fallback;
     * the constructor renders both at iconSize.
     */
    static final int        errorIconRes     = R.drawable.misdk_ic_error_24dp;
    static final int        defaultMarkerRes = R.drawable.misdk_default_marker;

    /**
     * Side length in pixels of the square icons built from resources or drawables, taken from the
     * default icon height converted by display density.
     */
    private final int                              iconSize;
    /**
     * Returned with the key "default" when a lookup misses outside developer mode, and used as the
     * composite for an empty layer stack.
     */
    private final Bitmap                           defaultBitmap;
    /**
     * Returned with the key "default" instead of defaultBitmap when a lookup misses in developer
     * mode.
     */
    private final Bitmap                           debugBitmap;
    private final HashSet<String>                  pendingKeys; // Keys whose loading has been started
    /**
     * Holds the bitmaps themselves; entries are addressed by the LruCacheKey objects kept in
     * keyMap and weighed in 1000-byte units by sizeOf.
     */
    private final MemoryCache<Bitmap>              memoryCache;
    private final HashMap<String, LruCacheKey<Bitmap>> keyMap;  // Logical keys mapped to their memory cache keys.
    private DiskLruCache        diskCache     = null;  // Disk based cache of bitmaps by logical key.
    /**
     * Guards opening, reading and writing of diskCache so these disk operations run one thread at
     * a time.
     */
    private final Object           diskLock      = new Object();


    /**
     * Read and written inside the class-synchronized getInstance and release.
     */
    private static volatile BitmapCache   instance = null;
    /**
     * Builds the fallback bitmaps synchronously but opens the disk cache on an IO thread, so
     * diskCache stays null until that task has run, and disk reads and writes are skipped in the
     * meantime.
     */
    private BitmapCache()
    {
        iconSize    = DisplayScale.toDensityPixels(UiConstants.defaultIconSize.getHeight());
        pendingKeys = new HashSet<>(100);
        // An eighth of the maximum heap, counted in kilobytes like sizeOf
        final int memCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1000) / 8;

        // With a 256,000,000-byte heap limit the budget is 256,000 / 8 = 32,000 units, so a 48 x
        // 48 ARGB_8888 bitmap of 9,216 bytes weighs 9.
        memoryCache   = new MemoryCache<>(memCacheSize, BitmapCache::sizeOf);
        keyMap        = new HashMap<>();
        defaultBitmap = BitmapUtils.createBitmapFromResource(BitmapCache.defaultMarkerRes, 0, iconSize, iconSize, true, true);
        debugBitmap   = BitmapUtils.createBitmapFromResource(BitmapCache.errorIconRes,    0, iconSize, iconSize, true, true);

        // Without an application context there is no cache directory, and the disk cache is never
        // opened.
        File diskCacheDir = null;
        if (QuadaRix.getContextOrNull() != null)
            diskCacheDir = FileStore.getCacheFile(QuadaRix.getContextOrNull(), "bitmaps");
        if (diskCacheDir != null)
        {
            final File cacheDir = diskCacheDir;
            ThreadManager.postIo(() -> BitmapCache.this.openDiskCache(cacheDir));
        }
    }

    /**
     * Opens the disk cache with one value per entry and an 85,000,000-byte limit; on IOException
     * diskCache stays null and the cache works from memory alone.
     */
    private void openDiskCache(File cacheDir)
    {
        synchronized (diskLock)
        {
            try
            {
                diskCache = DiskLruCache.open(cacheDir, 523, 1, 85000000L);
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }


    /**
     * Integer division truncates, so any bitmap under 1000 bytes weighs zero against the budget.
     */
    private static int sizeOf( Bitmap bm ) {
        return bm.getAllocationByteCount() / 1000;
    }

    /**
     * Empty keys come from computeHash on a null bitmap, from md5Hex when MD5 is unavailable, or
     * from an empty layer stack; the generator methods skip storing under them.
     */
    private boolean isValidKey(String key)
    {
        return !key.isEmpty();
    }

    /**
     * Reload hook for bitmaps stored by cacheBitmap: reads the PNG back from the disk cache, or
     * returns null.
     */
    private Bitmap loadDiskBitmap(String key)
    {
        return readDiskBitmap(key);
    }

    /**
     * Reload hook for bitmaps stored by scaleAndCacheBitmap; reads the PNG back from the disk
     * cache by key.
     */
    private Bitmap loadStoredBitmap(String key)
    {
        return readDiskBitmap(key);
    }

    /**
     * Reload hook for composites stored by composeBitmapStack; reads the PNG back from the disk
     * cache by key.
     */
    private Bitmap loadSavedBitmap(String key)
    {
        return readDiskBitmap(key);
    }

    /**
     * Clears the key map and memory cache, closes the disk cache and drops the instance, so the
     * next getInstance call builds a fresh cache and reopens the disk cache. Because both methods
     * lock the class, release and getInstance never interleave.
     */
    static synchronized void release()
    {
        if (instance != null)
        {
            if (instance.memoryCache != null)
            {
                instance.keyMap.clear();
                instance.memoryCache.evictAll();
            }

            if (instance.diskCache != null)
            {
                try
                {
                    instance.diskCache.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        // Reset even when no instance existed, so repeated calls do nothing further.
        instance = null;
    }

    /**
     * Get cache instance
     * @return  Instance of the cache singleton.
     */
    public static synchronized BitmapCache getInstance()
    {
        // Created lazily on first use; creating it posts the disk-cache opening to an IO thread.
        if (instance ==  null)
            instance = new BitmapCache();
        return instance;
    }


    /**
     * Returns null on a miss, while the disk cache is not open, or on IOException, which is logged
     * when it carries a message.
     */
    private Bitmap readDiskBitmap( String key )
    {
        Bitmap ret = null;
        if (diskCache != null)
        {
            synchronized (diskLock)
            {
                try
                {
                    // The lookup and the decode both happen under diskLock, so a concurrent
                    // writeDiskBitmap cannot interleave with them.
                    DiskLruCache.Snapshot snapshot = diskCache.get( key );

                    if (snapshot == null)
                        return null;

                    // Index 0 is the single value per entry configured in openDiskCache; the
                    // snapshot is closed once the PNG has been decoded.
                    BufferedInputStream  bis = new BufferedInputStream( snapshot.getInputStream(0), 1000000 );
                    ret = BitmapFactory.decodeStream( bis );
                    snapshot.close();
                }
                catch (IOException e)
                {
                    if ( e.getMessage() != null )
                        MPDebugLog.LogE("y0", e.getMessage());
                    return null;
                }
            }
        }
        return ret;
    }


    /**
     * Return the bitmap associated with the specified key, or a default bitmap (the error icon in developer mode) when none is cached
     * @param key  Key associated with the bitmap
     * @return Bitmap associated with the key
     */
    Pair<Bitmap, String> getBitmapOrDefault(String key)
    {
        // Looks only in memory, never on disk; a key with no keyMap entry, or a null from
        // memoryCache, yields the fallback.
        LruCacheKey<Bitmap> lruKey     = keyMap.get(key);
        Bitmap          bitmap         = lruKey != null ? memoryCache.get(lruKey) : null;

        // A miss in developer mode returns (debugBitmap, "default") and otherwise (defaultBitmap,
        // "default"), so a caller can recognize a fallback by its key.
        if (bitmap!= null)
            return new Pair<>(bitmap, key);
        else
            return new Pair<>( MPDebugLog.isDeveloperMode() ? debugBitmap : defaultBitmap, "default" );
    }



    /**
     * Get generated bitmap
     *
     * @param quadaRixResId   QuadaRix resource ID
     * @param googleMapsResId    GoogleMaps resource ID
     * @param callback           Callback for success and error
     */
    private void generateBitmap( int quadaRixResId, int googleMapsResId, ImageCallback callback )
    {
        // The bitmap is built before it is keyed because the key is the MD5 of its pixels;
        // identical renders from different resources share one key and one entry.
        Bitmap result  = BitmapUtils.createBitmapFromResource(quadaRixResId, googleMapsResId, iconSize, iconSize, true, true);
        String key     = computeHash( result );

        // The lambda rebuilds the same bitmap from the two resource ids, so the entry can be
        // recreated without the disk cache.
        LruCacheKey<Bitmap> lruKey = new LruCacheKey<>(key, () -> BitmapCache.this.createBitmap(quadaRixResId, googleMapsResId));

        // When the key is empty nothing is stored, and notifyResult reports an MD5 error for the
        // non-null bitmap.
        if ( isValidKey(key) )
        {
            keyMap.put(key, lruKey);
            memoryCache.put(lruKey, result);
        }

        notifyResult( key, result, callback );
    }


    /**
     * Writes the bitmap as a PNG at quality 100 under fileName unless an entry already exists, in
     * which case the stored file is left unchanged.
     */
    private void writeDiskBitmap( String fileName, Bitmap bitmap )
    {
        if ( diskCache == null )
            return;

        synchronized (diskLock)
        {
            try
            {
                // Checked again under the lock because the first check runs without
                // synchronization.
                if (diskCache == null)
                    return;

                DiskLruCache.Snapshot snapshot = diskCache.get(fileName);

                if (snapshot != null)
                {
                    snapshot.close();
                    return;
                }

                DiskLruCache.Editor  editor = null;
                try
                {
                    editor = diskCache.edit(fileName);
                    BufferedOutputStream    bos    = new BufferedOutputStream( editor.newOutputStream(0), 1000000 );
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    bos.flush();
                    bos.close();
                    editor.commit();
                } catch (IOException e)
                {
                    // Aborting releases the edit so the half-written entry is discarded and a
                    // later write can retry.
                    if ( editor != null )
                        editor.abort();
                }
            }
            catch (IOException e)
            {
                // Catches failures from the existence check, which runs outside the inner try.
                e.printStackTrace();
            }
        }
    }


    /**
     * Get bitmap from Drawable
     *
     * @param drawable           Drawable
     * @param color              Icon tint color
     * @param callback           Callback for success and error
     */
    private void generateDrawableBitmap( final Drawable drawable, int color, ImageCallback callback )
    {
        // Tints the drawable and renders it at iconSize; the key is again the pixel hash, and the
        // lambda redraws from the same drawable and color.
        Bitmap result = BitmapUtils.drawableToBitmap( drawable, color, iconSize, iconSize, true );
        String key    = computeHash( result );

        LruCacheKey<Bitmap> lruKey = new LruCacheKey<>(key, () -> BitmapCache.this.createDrawableBitmap(drawable, color));

        if ( isValidKey(key) )
        {
            keyMap.put(key, lruKey);
            memoryCache.put(lruKey, result);
        }

        notifyResult( key, result, callback );
    }


    /**
     * Reload hook for fetchImage entries: downloads and resizes again through the image provider,
     * blocking the calling thread until it finishes.
     */
    private Bitmap loadSizedBitmap(final String url, final int width, final int height)
    {
        return fetchBitmapSync(url, width, height);
    }

    /**
     * Get generated bitmap
     *
     * @param height     height of a rect
     * @param width      width of a rect
     * @param resId      QuadaRix resource ID
     * @param color      Rect color
     * @param callback   Callback for success and error
     */
    private void generateRectBitmap( int height, int width, int resId, int color, ImageCallback callback )
    {
        // The key depends only on the resulting pixels, and the lambda rebuilds the bitmap from
        // the same four arguments if the entry must be recreated.
        Bitmap result = BitmapUtils.createBitmapFromResource(height, width, resId, color, true, false);
        String key    = computeHash( result );

        LruCacheKey<Bitmap> lruKey = new LruCacheKey<>(key, () -> BitmapCache.this.createRectBitmap(height, width, resId, color));

        if ( isValidKey(key) )
        {
            keyMap.put(key, lruKey);
            memoryCache.put(lruKey, result);
        }

        notifyResult( key, result, callback );
    }

    /**
     * Starts a download unless one with the same url and size is already pending or done, and
     * answers through the callback with the cache key; the bitmap is read later with
     * getBitmapOrDefault or getBitmapAsync.
     */
    void fetchImage(String url, int width, int height, int fitMode, ImageCallback callback)
    {
        String imgUrl = url;
        // Only image endpoint urls get size and fit mode parameters
        if ( url != null && MPConstants.IMAGE_ENDPOINT.matcher(url).matches() )
        {
            // Add wanted height and width to url
            if( height >= 0 && width >= 0 )
            {
                StringBuilder   urlBuilder = new StringBuilder();
                // Example: an image-endpoint url with no query, height 40, width 60 and fitMode 2
                // becomes url?height=40&width=60&fitMode=cover.
                if ( url.indexOf('?') < 0 )
                {
                    urlBuilder.append(url);
                    urlBuilder.append("?");
                    urlBuilder.append("height");
                    urlBuilder.append("=");
                    urlBuilder.append(height);
                    urlBuilder.append("&");

                    urlBuilder.append("width");
                    urlBuilder.append("=");
                    urlBuilder.append(width);

                    // fitMode is 1-based: 1 = contain, 2 = cover
                    switch ( fitMode - 1 )
                    {
                        case 0:
                            urlBuilder.append("&");
                            urlBuilder.append("fitMode=contain");
                            break;
                        case 1:
                            urlBuilder.append("&");
                            urlBuilder.append("fitMode=cover");
                            break;
                    }
                    imgUrl = urlBuilder.toString();
                }
                else if ( url.indexOf('?') >= 0 )
                {
                    urlBuilder.append(url);
                    urlBuilder.append("&");

                    urlBuilder.append("height");
                    urlBuilder.append("=");
                    urlBuilder.append(height);
                    urlBuilder.append("&");

                    urlBuilder.append("width");
                    urlBuilder.append("=");
                    urlBuilder.append(width);

                    switch ( fitMode - 1 )
                    {
                        case 0:
                            urlBuilder.append("&");
                            urlBuilder.append("fitMode=contain");
                            break;
                        case 1:
                            urlBuilder.append("&");
                            urlBuilder.append("fitMode=cover");
                            break;
                    }
                    imgUrl = urlBuilder.toString();
                } else
                {
                    imgUrl = url;
                }
            }
            else
            {
                // A negative height or width on an image-endpoint url marks the request as failed;
                // it is reported below as NETWORK_ERROR without any download.
                imgUrl = null;
            }
        }

        // The key is the decimal hashCode of the original url followed by width and height, so
        // neither fitMode nor the added query changes it; url "u" with width 60 and height 40
        // hashes the string "u6040".
        String cacheKey = Integer.toString((url + width + height).hashCode());

        if(imgUrl == null)
        {
            MIError error = new MIError(MIErrorEnum.NETWORK_ERROR, "Could not fetch image with url: "+ url + ", and the given sizes: h:" + height + " w:" + width);
            callback.onResult(null, error);
        }
        else if( pendingKeys.contains( cacheKey ) )
        {
            callback.onResult(cacheKey, null);
        } else
        {
            // The key is marked before the async work starts, so an immediate duplicate call is
            // caught; loadSizedBitmapAsync removes it again only on failure.
            pendingKeys.add(cacheKey);
            final String fetchUrl = imgUrl;
            ThreadManager.executeAsync( () -> loadSizedBitmapAsync(fetchUrl, width, height, cacheKey, callback) );
        }
    }



    /**
     * Generate bitmap from drawable
     *
     * @param drawable   Drawable
     * @param width      desired width
     * @param height     desired height
     * @param color      tint color
     * @param callback   callback
     */
    private void generateSizedDrawableBitmap( Drawable drawable, int width, int height, int color, ImageCallback callback )
    {
        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // from the same resource; the lambda also redraws from this mutated drawable.
        Drawable tmpDrawable = drawable.mutate();

        Bitmap result   = BitmapUtils.drawableToBitmap(tmpDrawable, width, height, color, false);
        String key      = computeHash( result );

        LruCacheKey<Bitmap> lruKey = new LruCacheKey<>(key, () -> BitmapCache.this.createSizedDrawableBitmap(tmpDrawable, width, height, color));

        if ( isValidKey(key) )
        {
            keyMap.put(key, lruKey);
            memoryCache.put(lruKey, result);
        }

        notifyResult( key, result, callback );
    }


    /**
     * Stores a caller-supplied bitmap under its pixel hash. The memory entry is added at once
     * while the PNG write is posted to an IO thread, and the lambda reads the bitmap back from
     * disk.
     */
    private void cacheBitmap( Bitmap bitmap, ImageCallback callback )
    {
        String key      = computeHash( bitmap );

        LruCacheKey<Bitmap> lruKey = new LruCacheKey<>(key, () -> BitmapCache.this.loadDiskBitmap(key));

        if ( isValidKey(key) )
        {
            keyMap.put(key, lruKey);
            ThreadManager.postIo( () -> saveKeyedBitmap(lruKey, bitmap) );
            memoryCache.put(lruKey, bitmap);
        }

        notifyResult( key, bitmap, callback );
    }


    /**
     *
     * @param bitmap      source bitmap
     * @param newHeight   Height of a new bitmap
     * @param newWidth    Width of a new bitmap
     * @param callback    Callback
     */
    private void scaleAndCacheBitmap( Bitmap bitmap, int newHeight, int newWidth, ImageCallback callback )
    {
        // Passes the source width and height, then newHeight and newWidth, to the scaler. The
        // result is written to disk on this worker before the memory entry is added, and the
        // lambda reloads it from disk by key.
        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), newHeight, newWidth, false);
        String key          = computeHash( scaledBitmap );

        LruCacheKey<Bitmap> lruKey = new LruCacheKey<>(key, () -> BitmapCache.this.loadStoredBitmap(key));

        if ( isValidKey(key) )
        {
            keyMap.put(key, lruKey);
            writeDiskBitmap(lruKey.getKey(), scaledBitmap);
            memoryCache.put(lruKey, scaledBitmap);
        }

        notifyResult( key, scaledBitmap, callback );
    }


    /**
     * Records whether the caller is on the UI thread before moving to a worker, because
     * deliverBitmap uses that to choose the thread that runs the callback.
     */
    void getBitmapAsync( String key, OnResultAndDataReadyListener<Pair<Bitmap, String>> callback )
    {
        final boolean calledFromUiThread = ThreadManager.isUiThread();
        ThreadManager.executeAsync( () -> deliverBitmap(key, calledFromUiThread, callback) );
    }

    /**
     * Fetch bitmap associated with the key, and call onResult with it
     * @param key                 Key associated with the bitmap
     * @param calledFromUiThread  Was the call made from the UI thread
     * @param callback            Callback to provide bitmap
     */
    private void deliverBitmap(String key, boolean calledFromUiThread, OnResultAndDataReadyListener<Pair<Bitmap, String>> callback){
        // The lookup runs on the worker either way; only the callback is moved back to the UI
        // thread when the request came from there.
        LruCacheKey<Bitmap> lruKey     = keyMap.get(key);
        Bitmap              bitmap     = lruKey != null ? memoryCache.get(lruKey) : null;

        if (calledFromUiThread) {
            ThreadManager.postUi(() -> BitmapCache.this.deliverResult(bitmap, callback, key));
        } else {
            // The same fallback rule as getBitmapOrDefault: the requested key on a hit, "default"
            // with the debug or default bitmap on a miss.
            if (bitmap != null)
                callback.onResult(new Pair<>(bitmap, key), null);
            else
                callback.onResult(new Pair<>(MPDebugLog.isDeveloperMode() ? debugBitmap : defaultBitmap, "default"), null);
        }
    }


    /**
     * Runs on the UI thread via postUi; id is the requested key, reported with the bitmap on a hit
     * and replaced by "default" on a miss.
     */
    private void deliverResult( Bitmap bitmap, OnResultAndDataReadyListener<Pair<Bitmap, String>> callback, String id )
    {
        if (bitmap != null)
            callback.onResult(new Pair<>(bitmap, id), null);
        else
            callback.onResult(new Pair<>(MPDebugLog.isDeveloperMode() ? debugBitmap : defaultBitmap, "default"), null);
    }



    /**
     *
     * @param callback  Callback
     * @param height    Height of a rect
     * @param width     Width of a rect
     * @param resId     ResourceID
     * @param color     Rect color
     */
    void getRectBitmapAsync(int height, int width, int resId, int color, ImageCallback callback )
    {
        // Builds, keys and stores the bitmap on a worker thread; the callback receives the
        // pixel-hash key or an error from notifyResult.
        ThreadManager.executeAsync( () -> BitmapCache.this.generateRectBitmap(height, width, resId, color, callback) );
    }

    /**
     * Repeats generateBitmap's creation call with the same icon size and flags.
     */
    private Bitmap createBitmap(int quadaRix, int googleMaps)
    {
        return BitmapUtils.createBitmapFromResource(quadaRix, googleMaps, iconSize, iconSize, true, true);
    }

    /**
     * Get bitmap async
     *
     * @param drawable   The drawable to extract bitmap from
     * @param color      Icon tint color
     * @param callback   Callback
     */

    void getDrawableBitmapAsync( Drawable drawable, int color, ImageCallback callback )
    {
        // Tinting, hashing and storing run on a worker thread; the callback gets the key or an
        // error.
        ThreadManager.executeAsync( () -> BitmapCache.this.generateDrawableBitmap(drawable, color, callback) );
    }


    /**
     * Repeats generateDrawableBitmap's creation call at iconSize.
     */
    private Bitmap createDrawableBitmap( Drawable drawable, int color )
    {
        return BitmapUtils.drawableToBitmap( drawable, color, iconSize, iconSize, true );
    }


    /**
     * Get scaled bitmap
     *
     * @param imageURL   Url of the image
     * @param newSize    desired size (Hight or Width)
     * @param callback   callback
     */
    void fetchScaledImageAsync( String imageURL, double newSize, ImageCallback callback, double requestedWith, double imageWidth )
    {
        String cacheKey = Integer.toString((imageURL + newSize + requestedWith + imageWidth).hashCode());

        if( pendingKeys.contains( cacheKey ) )
        {
            callback.onResult(cacheKey, null);
        }
        else
        {
            pendingKeys.add(cacheKey);
            ThreadManager.executeAsync( () -> loadScaledBitmapAsync(imageURL, newSize, requestedWith, imageWidth, cacheKey, callback) );
        }
    }

    /**
     * newSize is passed on as the requestedWidth of onScaledImageLoaded. If the key is already
     * mapped, the new download is not stored and is used only to choose between success and error
     * in notifyResult.
     */
    private void loadScaledBitmapAsync(final String imageURL, final double newSize, final double requestedWith, final double imageWidth, final String cacheKey, ImageCallback callback)
    {
        Bitmap loadedBitmap = fetchScaledBitmapSync(imageURL, newSize, imageWidth);
        if( !keyMap.containsKey(cacheKey) )
        {
            LruCacheKey<Bitmap> lruKey = new LruCacheKey<>(cacheKey, () -> BitmapCache.this.scaleBitmap(imageURL, newSize, requestedWith, imageWidth));
            if (isValidKey(cacheKey) && loadedBitmap != null)
            {
                keyMap.put(cacheKey, lruKey);
                memoryCache.put(lruKey, loadedBitmap);
            }
            else
            {
                // A failure frees the key so the same request can be retried; after a success the
                // key stays pending and later duplicates get it at once.
                pendingKeys.remove(cacheKey);
            }
        }
        notifyResult(cacheKey, loadedBitmap, callback );
    }



    /**
     * Reload hook for fetchScaledImageAsync entries: downloads and scales again, blocking the
     * calling thread.
     */
    private Bitmap scaleBitmap(final String imageURL, final double newSize, final double requestedWith, final double imageWidth)
    {
        return fetchScaledBitmapSync(imageURL, newSize, imageWidth);
    }


    private void loadSizedBitmapAsync( String imageURL, int width, int height, String cacheKey, ImageCallback callback  )
    {
        Bitmap loadedBitmap = fetchBitmapSync(imageURL, width, height);

        // Another task already stored this key; its entry is kept, and this download only decides
        // between success and error in notifyResult.
        if(keyMap.containsKey(cacheKey))
        {
            notifyResult(cacheKey, loadedBitmap, callback);
            return;
        }

        LruCacheKey<Bitmap> lruKey = new LruCacheKey<>(cacheKey, () -> BitmapCache.this.loadSizedBitmap(imageURL, width, height));
        if ( isValidKey(cacheKey) && loadedBitmap != null )
        {
            keyMap.put(cacheKey, lruKey);
            memoryCache.put(lruKey, loadedBitmap);
        }
        else
        {
            // A failure frees the key so a later fetchImage with the same url and size downloads
            // again; after a success it stays in pendingKeys.
            pendingKeys.remove(cacheKey);
        }

        notifyResult( cacheKey, loadedBitmap, callback );
    }

    /**
     * Turns the provider's callback into a blocking call: the lambda fills the one-slot array and
     * counts the latch down while this thread waits on the latch. It returns null when the
     * provider delivers no bitmap or the wait is interrupted.
     */
    private Bitmap fetchBitmapSync(String url, int width, int height)
    {

        CountDownLatch countDownLatch   = new CountDownLatch(1);

        final Bitmap[] tmpbitmap    = new Bitmap[1];
        QuadaRix.getImageProvider().loadImageAsync(
                url, (b , e) -> BitmapCache.onImageLoaded(width, height, tmpbitmap, countDownLatch, b, e));

        // Wait for the image provider to deliver the bitmap
        try
        {
            countDownLatch.await();
        }
        catch (InterruptedException e1)
        {
            return null;
        }

        return tmpbitmap[0];
    }

    /**
     * Resizes only the dimensions that were requested and differ, and a zero keeps the source
     * value; a 300 x 200 image with width 150 and height 0 becomes 150 x 200. A null bitmap
     * releases the latch with the slot still null.
     */
    private static void onImageLoaded(int width, int height,
                                      Bitmap[] tmpbitmap, CountDownLatch countDownLatch, final Bitmap bitmap, MIError error)
    {
        if(bitmap == null) {
            countDownLatch.countDown();
            return;
        }
        Bitmap newBitmap;
        if ((bitmap.getWidth() != width && width != 0) || (bitmap.getHeight() != height && height != 0))
        {
            newBitmap = Bitmap.createScaledBitmap(bitmap, width != 0 ? width : bitmap.getWidth(), height != 0 ? height : bitmap.getHeight(), true);
        }
        else
        {
            newBitmap = bitmap;
        }

        tmpbitmap[0] = newBitmap;

        // Counting down after the slot is filled makes the bitmap visible to the thread waiting in
        // fetchBitmapSync.
        countDownLatch.countDown();
    }

    /**
     * Same latch pattern as fetchBitmapSync, with the resizing done by onScaledImageLoaded.
     */
    private Bitmap fetchScaledBitmapSync(String url, double requestedWith, double imageWidth)
    {

        CountDownLatch countDownLatch   = new CountDownLatch(1);

        final Bitmap[] tmpbitmap    = new Bitmap[1];
        QuadaRix.getImageProvider().loadImageAsync(
                url, (b , e) -> BitmapCache.onScaledImageLoaded(requestedWith, imageWidth, tmpbitmap, countDownLatch, b, e));

        // Wait for the image provider to deliver the bitmap
        try
        {
            countDownLatch.await();
        }
        catch (InterruptedException e1)
        {
            return null;
        }

        return tmpbitmap[0];
    }

    private static void onScaledImageLoaded(double requestedWidth, double imageWidth,
                                            Bitmap[] tmpbitmap, CountDownLatch countDownLatch, final Bitmap bitmap, MIError error)
    {
        if(bitmap == null) {
            countDownLatch.countDown();
            return;
        }

        Bitmap newBitmap = null;

        int newBitmapHeight = bitmap.getHeight();
        int newBitmapWidth  = bitmap.getWidth();

        // zoomFactor is requestedWidth divided by the width-to-height ratio; a 100 x 200 bitmap
        // has ratio 0.5, so requestedWidth 1 gives a factor of 2.
        double zoomFactor   = requestedWidth / ((double) bitmap.getWidth() / bitmap.getHeight());

        double pixelsPerStep = 0.014;
        // imageWidth 1.4 gives a targetPixelSize of 1.4 / 0.014 = 100, and a 200-pixel-tall bitmap
        // then has a targetScale of 2.
        double targetPixelSize   = imageWidth / pixelsPerStep;
        double targetScale   = newBitmapHeight / targetPixelSize;                                           // If the scale is higher then 1 the image size is too big

        // Above 1, the height is capped at targetPixelSize and the width is divided by the same
        // factor, so 100 x 200 becomes 50 x 100 in the example.
        if(targetScale > 1)
        {
            newBitmapHeight = (int) targetPixelSize;
            newBitmapWidth  = (int)(bitmap.getWidth() / targetScale);
        }

        // A factor of 2 then doubles the width, giving 100 x 100. A factor below 1 divides the
        // height instead, and exactly 1 keeps the capped size.
        if( zoomFactor > 1)
        {
            int width   = (int)(newBitmapWidth * zoomFactor);
            newBitmap   = Bitmap.createScaledBitmap(bitmap, width, newBitmapHeight, true);
        }
        else if(zoomFactor < 1)
        {
            int height  = (int)(newBitmapHeight / zoomFactor);
            newBitmap   = Bitmap.createScaledBitmap(bitmap, newBitmapWidth, height, true);
        }
        else
        {
            newBitmap   = Bitmap.createScaledBitmap(bitmap, newBitmapWidth, newBitmapHeight, true);
        }
        tmpbitmap[0] = newBitmap;
        countDownLatch.countDown();
    }

    /**
     *
     * Get icon from resource in Async manner
     *
     * @param quadaRix  QuadaRix drawable resource id
     * @param googleMaps   Google Maps drawable resource id
     * @param callback     Callback with created bitmap
     */
    void getGeneratedBitmapAsync(int quadaRix, int googleMaps, ImageCallback callback)
    {
        // Runs generateBitmap on a worker; the callback receives the pixel-hash key or an error.
        ThreadManager.executeAsync( () -> BitmapCache.this.generateBitmap(quadaRix, googleMaps, callback));
    }


    /**
     * Repeats generateRectBitmap's creation call, so a recreated entry is built the same way.
     */
    private static Bitmap createRectBitmap( int height, int width, int resourceId, int strokeColor )
    {
        return BitmapUtils.createBitmapFromResource(height, width, resourceId, strokeColor, true, false);
    }

    /**
     *
     * @param drawable   Drawable
     * @param newHeight  Desired height
     * @param newWidth   Desired width
     * @param strokeSize Stroke width
     * @param callback   callback
     */
    void getSizedDrawableBitmapAsync( Drawable drawable, int newHeight, int newWidth, int strokeSize, ImageCallback callback )
    {
        // The three ints are passed positionally on to generateSizedDrawableBitmap's width, height
        // and color parameters.
        ThreadManager.executeAsync( () -> BitmapCache.this.generateSizedDrawableBitmap(drawable, newHeight, newWidth, strokeSize, callback) );
    }


    /**
     * Repeats generateSizedDrawableBitmap's drawing call with the same arguments in the same
     * order.
     */
    private static Bitmap createSizedDrawableBitmap( Drawable drawable, int newHeight, int newWidth, int strokeSize )
    {
        return BitmapUtils.drawableToBitmap(drawable, newHeight, newWidth, strokeSize, false);
    }


    /**
     *
     * @param bitmap     The bitmap to store along with key and calculated md5 hash.
     * @param callback   Callback with md5 hash key.
     */
    void getCachedBitmapAsync( Bitmap bitmap, ImageCallback callback )
    {
        // The callback receives the MD5 key computed from the bitmap's pixels, which also names
        // its disk entry.
        ThreadManager.executeAsync( () -> BitmapCache.this.cacheBitmap(bitmap, callback) );
    }


    /**
     * Runs on the IO thread posted by cacheBitmap; the disk entry name is the same key used in
     * keyMap.
     */
    private void saveKeyedBitmap(LruCacheKey<Bitmap> lruKey, Bitmap bitmap)
    {
        writeDiskBitmap(lruKey.getKey(), bitmap);
    }



    /**
     * Scaling, hashing and the disk write all run on one worker thread.
     */
    void getScaledBitmapAsync( Bitmap bitmap, int newHeight, int newWidth, ImageCallback callback )
    {
        ThreadManager.executeAsync( () -> BitmapCache.this.scaleAndCacheBitmap(bitmap, newHeight, newWidth, callback) );
    }


    /**
     * Picks one of three outcomes: a bitmap with a key reports the key, a bitmap with an empty key
     * reports an MD5 error, and a null bitmap reports a null-bitmap error. A null callback drops
     * all three.
     */
    private void notifyResult( String key, Bitmap bitmap, ImageCallback callback )
    {
        if ( bitmap != null )
        {
            if ( !key.isEmpty() )
            {
                if (callback != null)
                    callback.onResult(key, null);
            }
            else
            {
                if (callback != null)
                    callback.onResult(null, new MIError(MIErrorEnum.UNKNOWN_ERROR, "Error computing MD5 hash for bitmap!"));
            }
        }
        else
        {
            if (callback != null)
                callback.onResult(null, new MIError(MIErrorEnum.UNKNOWN_ERROR, "Error! Bitmap was null!"));
        }
    }


    /**
     * Hashes the raw pixel buffer, so bitmaps with identical pixel bytes get the same key however
     * they were produced; returns "" for null, otherwise the md5Hex string.
     */
    String computeHash( Bitmap bitmap )
    {
        if (bitmap == null)
            return "";

        final ByteBuffer buf = ByteBuffer.allocate( bitmap.getAllocationByteCount() );
        bitmap.copyPixelsToBuffer( buf );

        return md5Hex( buf.array() );
    }

    /**
     * Call with a list of BitmapLayer objects. This will compose the final bitmap with proper anchor and align points as designed.
     *
     * @param markerIcons List of BitmapLayer Objects used to compose the final bitmap.
     * @return An android Bitmap that is the composition of multiple layers in the order of which they occur in the list. First presented layer is at the back.
     */
    public Pair<Bitmap, String> composeBitmapStack( Deque<BitmapLayer> markerIcons )
    {
        // An empty stack keeps the empty key.
        String   hash = "";
        if (!markerIcons.isEmpty())
        {
            // Each layer's pixel hash is collected and sorted before hashing again, so the key
            // depends on which layers are present and not on their order in the deque; hashes a
            // and b give md5Hex of "ab" either way.
            ArrayList<String> mdHashes = new ArrayList<>(markerIcons.size());
            for (BitmapLayer mi : markerIcons)
            {
                String md5 = computeHash(mi.getBitmap());
                mdHashes.add(md5);
            }

            Collections.sort(mdHashes);

            StringBuilder sb = new StringBuilder();
            for (String mdh : mdHashes)
            {
                sb.append(mdh);
            }

            hash = md5Hex(sb.toString().getBytes(StandardCharsets.UTF_8));
        }

        String md5 = hash;
        // The lambda reloads the composite from disk under the same key.
        LruCacheKey<Bitmap> lruKey = new LruCacheKey<>(md5, () -> BitmapCache.this.loadSavedBitmap(md5));

        // For a key already seen, the stored composite is returned and the deque is left
        // untouched.
        if ( keyMap.containsKey(hash) )
        {
            Bitmap composite = memoryCache.get(lruKey);
            return new Pair<>(composite, hash);
        }
        else
        {
            keyMap.put(hash, lruKey);
        }

        // The canvas takes the largest width and the largest height over all layers, at least 1 x
        // 1; layers of 48 x 48 and 24 x 64 give 48 x 64.
        Pair<Integer, Integer> bitmapDimensions   = new Pair<>(1, 1);
        Bitmap                 compositeBitmap;
        Canvas                 compositeCanvas;


        if ( !markerIcons.isEmpty() )
        {
            for (BitmapLayer mi : markerIcons) {
                int width  = mi.getBitmap().getWidth();
                int height = mi.getBitmap().getHeight();

                if (width > bitmapDimensions.first) {
                    bitmapDimensions = new Pair<>(width, bitmapDimensions.second);
                }

                if (height > bitmapDimensions.second) {
                    bitmapDimensions = new Pair<>(bitmapDimensions.first, height);
                }
            }

            compositeBitmap = Bitmap.createBitmap(bitmapDimensions.first, bitmapDimensions.second, Bitmap.Config.ARGB_8888);
            compositeCanvas = new Canvas(compositeBitmap);
            Paint drawPaint = new Paint();

            // pop takes layers from the front, so the first layer is drawn first and sits at the
            // back, and the caller's deque is empty afterwards.
            drawLayer( markerIcons.pop(), compositeCanvas, drawPaint );

            while ( !markerIcons.isEmpty() )
            {
                drawLayer( markerIcons.pop(), compositeCanvas, drawPaint );
            }
        } else {
            // An empty stack yields defaultBitmap under the empty key; it is put in memory but not
            // written to disk, because isValidKey rejects the empty key.
            compositeBitmap = defaultBitmap;
        }

        if ( isValidKey(hash) )
            writeDiskBitmap(lruKey.getKey(), compositeBitmap);
        memoryCache.put(lruKey, compositeBitmap);

        return new Pair<>(compositeBitmap, hash);
    }


    /**
     * Formats each digest byte as two uppercase hex digits, printing negative bytes as their
     * unsigned value, then lowercases the result to 32 characters. If MD5 is unavailable the
     * digest is empty and so is the string, which isValidKey then rejects.
     */
    private String md5Hex(byte[] input)
    {
        byte[] hash;
        try
        {
            MessageDigest md;
            md = MessageDigest.getInstance("MD5");

            md.update(input);
            hash = md.digest();
        }
        catch (NoSuchAlgorithmException nae)
        {
            hash = new byte[0];
        }

        StringBuilder sb = new StringBuilder();
        for (byte i : hash)
        {
            sb.append(String.format("%02X", i));
        }
        return sb.toString().toLowerCase();
    }

    /**
     * Places a layer by alignment first, else by anchor, else at the top-left corner. A 24 x 24
     * layer with CENTER alignment on a 48 x 64 canvas lands at (12, 20), and alignments not
     * handled in the switch stay at (0, 0).
     */
    private void drawLayer( BitmapLayer markerIcon, Canvas targetImage, Paint paint )
    {
        Bitmap markerImage = Bitmap.createBitmap(markerIcon.getBitmap());

        float cW = targetImage.getWidth();
        float cH = targetImage.getHeight();
        float wW = markerImage.getWidth();
        float wH = markerImage.getHeight();
        float border    = 0;
        float A_X    = 0;
        float A_Y    = 0;

        if ( markerIcon.hasAlign() )
        {
            MPAlign alignment = markerIcon.getAlign();
            switch(alignment)
            {
                case LEFT_BOTTOM:
                    A_Y = cH - wH;
                    break;
                case RIGHT_BOTTOM:
                    A_X = cW - wW;
                    A_Y = cH - wH;
                    break;
                case CENTER_TOP:
                    A_Y = border;
                    A_X = cW / 2 - wW / 2;
                    break;
                case CENTER:
                    A_X = cW / 2 - wW / 2;
                    A_Y = cH / 2 - wH / 2;
                    break;
                case CENTER_BOTTOM:
                    A_X = cW / 2 - wW / 2;
                    A_Y = cH - wH;
                    break;
                case RIGHT_TOP:
                    A_X = cW - wW;
                    break;
                case CENTER_LEFT:
                    A_Y = cH / 2 - wH / 2;
                    A_X = border;
                    break;
                case CENTER_RIGHT:
                    A_Y = cH / 2 - wH / 2;
                    A_X = cW - wW;
                    break;
                default:
                    break;
            }
        }
        else if ( markerIcon.hasAnchor() )
        {
            // Anchor fractions scale the canvas size and mark the layer's top-left corner; anchor
            // (0.5, 1.0) on a 48 x 64 canvas puts it at (24, 64).
            A_X = Math.round(cW * markerIcon.getAnchor().x);
            A_Y = Math.round(cH * markerIcon.getAnchor().y);
        }else
        {
            if( MPDebugLog.isDeveloperMode() )
            {
                // No parameters present for markerImage - drawing from top left as default
            }
        }

        targetImage.drawBitmap( markerImage, A_X, A_Y, paint );
    }

}

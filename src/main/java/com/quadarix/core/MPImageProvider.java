package com.quadarix.core;

import android.graphics.Bitmap;

import com.quadarix.core.errors.MIError;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Utility Class for loading images (Bitmaps) from resources:
 * - Provides methods for loading images from a provided list of URLs
 * - keeps updated cache of the loaded images
 * - returns HashMap containing the images along with their status codes indicating their
 * availability
 *
 */
public class MPImageProvider implements MPImageProviderInterface
{

    /**
     * Maps URL to last result. Entries without a bitmap stay cached as failures and are reloaded
     * on the next request.
     */
    private final HashMap<String, MPImageBatchItem> imageCache;
    private ThreadPoolExecutor executor;
    /**
     * True until the executor is created, and set back to true by terminate(). This makes the next
     * load create a fresh executor and makes queued batches drop out.
     */
    private boolean executorPending;

    MPImageProvider()
    {
        imageCache = new HashMap<>();
        executorPending = true;
    }

    /**
     * Forwards the bitmap only when the batch entry holds one. Otherwise it reports null with
     * whatever error the batch listener passed.
     */
    private static void notifySingleImageLoaded( String imageUrl
            , OnSingleImageLoadedListener l
            , HashMap batchedImages
            , MIError error
    )
    {
        if ( batchedImages != null )
        {
            MPImageBatchItem batchedImg = (MPImageBatchItem) batchedImages.get( imageUrl );
            if ( batchedImg.getBitmap() != null )
            {
                l.onResult( batchedImg.getBitmap(), error );
                return;
            }
        }

        l.onResult( null, error );
    }

    /**
     * Clear the image cache.
     */
    @Override
    public void clearCache()
    {
        imageCache.clear();
    }

    /**
     * Asynchronously load/decode a single bitmap from a provided URL.
     *
     * @param imageUrl URL of the image.
     * @param l        Listener for the call result.
     */
    @Override
    public void loadImageAsync( String imageUrl, OnSingleImageLoadedListener l )
    {
        // Null, empty and whitespace-only URLs are rejected at once on the caller's thread with
        // error 4000.
        if ( imageUrl != null && !imageUrl.isEmpty() && imageUrl.trim().length() != 0 )
        {
            loadImagesAsync(
                    Collections.singletonList( imageUrl ),
                    ( batchedImages, error ) -> MPImageProvider
                            .notifySingleImageLoaded( imageUrl, l, batchedImages, error )
            );
        }
        else
        {
            l.onResult( null, new MIError( 4000, "loadImageAsync - Empty or null imageUrl" ) );
        }
    }

    /**
     * Multiple images/icons batched asynchronous loading utility function.
     * - Images already cached with a bitmap are reused; all others are (re)loaded.
     * <p>
     * - Notifies when full list from a request has been processed.
     *
     * @param imageUrlList List of image URLs.
     * @param listener     Listener for receiving notifications.
     */
    @Override
    public void loadImagesAsync( final List<String> imageUrlList
            , final OnMultipleImagesLoadedListener listener
    )
    {

        // An empty list is reported at once, with a null map and error 4000.
        if ( imageUrlList.isEmpty() )
        {
            listener.onResult( null, new MIError( 4000, "loadImagesAsync - Empty imageUrlList" ) );
            return;
        }

        // Both maps are keyed by URL, so a URL repeated in the list collapses into one entry.
        final HashMap<String, MPImageBatchItem> batchedImages = new HashMap<>();
        final HashMap<String, LocationFetcher<Bitmap>> singleLoaders = new HashMap<>();

        if ( MPDebugLog.isDeveloperMode() )
        {
            MPDebugLog.LogI( "MPImageProvider", "Expect " + imageUrlList.size() + " images/errors from DataLoader<Bitmap>" );
        }

        for ( String iconUrl : imageUrlList )
        {
            if ( imageCache.containsKey( iconUrl ) )
            {
                if ( imageCache.get( iconUrl ).getBitmap() != null )
                {
                    // previously retrieved
                    batchedImages.put( iconUrl, imageCache.get( iconUrl ) );
                }
                else
                {
                    // error requesting this before, try again
                    singleLoaders.put(
                            iconUrl, new CachedImageLoader( new WeakReference<>( QuadaRix.getContextOrNull() ), iconUrl )
                    );
                }
            }
            else
            {
                // Not retrieved before
                singleLoaders.put( iconUrl, new CachedImageLoader( new WeakReference<>( QuadaRix.getContextOrNull() ), iconUrl ) );
            }
        }

        int remainingCount = singleLoaders.size();          // images that we have to load
        // Total entries the batch must reach before the listener fires. For example, 3 URLs with 1
        // cached and 2 to load give 1 + 2 = 3.
        int expectedBitmaps = remainingCount + batchedImages.size();    // complete amount (for those already cached)

        // Run asynchronously on a pool sized by the system processors
        final Runnable runnableParallelLoading = () -> dispatchBatch( batchedImages, singleLoaders, expectedBitmaps, listener );

        if ( executorPending )
        {
            // Core size 0 with an unbounded queue means tasks wait in the queue and run on a
            // single worker. That worker is created on demand and ends after 10 ms idle.
            executor = new ThreadPoolExecutor(
                    0
                    , Runtime.getRuntime().availableProcessors()
                    , 10
                    , TimeUnit.MILLISECONDS
                    , new LinkedBlockingDeque<Runnable>()
            );

            executorPending = false;
        }

        if ( executor != null )
        {
            try
            {
                // If the task is rejected, the listener is not called for this batch.
                executor.execute( runnableParallelLoading );
            }
            catch ( RejectedExecutionException ignored )
            {
            }
        }
    }

    /**
     * Terminate the image provider.
     */
    @Override
    public void terminate()
    {
        imageCache.clear();
        if ( executor != null )
        {
            executor.shutdownNow();
        }
        executorPending = true;
    }

    private void dispatchBatch( HashMap batchedImages
            , HashMap singleLoaders
            , int expectedBitmaps
            , OnMultipleImagesLoadedListener listener
    )
    {
        // The batch is dropped without notifying the listener when terminate() ran after it was
        // queued.
        if ( executorPending )
        {
            return;
        }

        // Dispatch
        AtomicInteger remaining_count = new AtomicInteger( batchedImages.size() );

        //noinspection unchecked
        for ( Map.Entry<String, LocationFetcher<Bitmap>> singleLoader : (Set<Map.Entry<String, LocationFetcher<Bitmap>>>) singleLoaders.entrySet() )
        {
            //noinspection unchecked
            singleLoader.getValue()
                    .setCallback( ( bitmap, error ) -> onBatchItemLoaded(
                            batchedImages,
                            singleLoader,
                            remaining_count,
                            expectedBitmaps,
                            listener,
                            bitmap,
                            error
                    ) );
        }

        // Everything was cached, so the listener is notified at once with no loads.
        if ( singleLoaders.isEmpty() )
        {
            listener.onResult( batchedImages, null );
        }
    }

    private void onBatchItemLoaded( HashMap batchedImages
            , Map.Entry singleLoaderEntry
            , AtomicInteger remaining_count
            , int expectedBitmaps
            , OnMultipleImagesLoadedListener listener
            , Bitmap bitmap
            , MIError error
    )
    {
        if ( MPDebugLog.isDeveloperMode() )
        {
            MPDebugLog.LogE( "MPImageProvider", "Got image/error from DataLoader<Bitmap>" );
        }
        MPImageBatchItem batchItem;

        // A bitmap with no error is stored with status 200.
        if ( bitmap != null && error == null )
        {
            // Good
            batchItem = new MPImageBatchItem( bitmap, 200 );
        }
        else
        {
            // Error
            int err = ( error != null ) ? error.code : 20;
            batchItem = new MPImageBatchItem( bitmap, err );
        }
        //noinspection unchecked
        batchedImages.put( (String) singleLoaderEntry.getKey(), batchItem );

        // Only the call that brings the count to expectedBitmaps notifies. The listener gets a
        // null error even when some items failed, and per-item status lives in each
        // MPImageBatchItem.
        if ( remaining_count.incrementAndGet() >= expectedBitmaps )
        {
            // Completed, notify
            listener.onResult( batchedImages, null );

            // Upsert cache
            //noinspection unchecked
            imageCache.putAll( (Map<? extends String, ? extends MPImageBatchItem>) batchedImages );
        }
    }

}

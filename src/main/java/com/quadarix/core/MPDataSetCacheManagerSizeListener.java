package com.quadarix.core;

/**
 * Receives the sync sizes of dataset caches, one cache at a time, between a start and a done
 * call.
 */
public interface MPDataSetCacheManagerSizeListener {

    void onGettingSyncSizesWillStart();

    void onDataSetCacheSizeReady(MPDataSetCache cache);

    void onDataSetCacheItemSizeReady(MPDataSetCacheItem item);

    void onGettingSyncSizesDone();
}

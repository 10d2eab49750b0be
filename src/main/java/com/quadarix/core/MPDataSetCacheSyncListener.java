package com.quadarix.core;

/**
 * Told of a dataset's sync: 1 started, 2 finished, 3 offline use not allowed.
 */
public interface MPDataSetCacheSyncListener {

    void onDataSetSyncStatusChanged(MPDataSetCache cache, int status);
}

package com.quadarix.core;

/**
 * Told when a dataset cache is added (status 0) or removed (status 1).
 */
public interface MPDataSetCacheListener {

    void onDataSetStatusChanged(MPDataSetCache cache, int status);
}

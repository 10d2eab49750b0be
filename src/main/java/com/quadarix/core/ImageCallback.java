package com.quadarix.core;

import com.quadarix.core.errors.MIError;

/**
 * Receives the cache key of a ready bitmap, or an error.
 */
interface ImageCallback {

    void onResult(String key, MIError error);
}

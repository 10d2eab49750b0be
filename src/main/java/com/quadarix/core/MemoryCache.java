package com.quadarix.core;

import android.util.LruCache;

import java.util.function.ToIntFunction;

/**
 * A least-recently-used memory cache bounded by the summed size of its values. A value that was
 * evicted is rebuilt by its key on the next get.
 */
class MemoryCache<T> {

    private final LruCache<LruCacheKey<T>, T> cache;

    MemoryCache(int maxSize, ToIntFunction<T> sizeOf) {
        cache = new LruCache<LruCacheKey<T>, T>(maxSize) {
            @Override
            protected int sizeOf(LruCacheKey<T> key, T value) {
                return sizeOf.applyAsInt(value);
            }

            @Override
            protected T create(LruCacheKey<T> key) {
                return key.load();
            }
        };
    }

    T get(LruCacheKey<T> key) {
        return cache.get(key);
    }

    void put(LruCacheKey<T> key, T value) {
        cache.put(key, value);
    }

    void evictAll() {
        cache.evictAll();
    }
}

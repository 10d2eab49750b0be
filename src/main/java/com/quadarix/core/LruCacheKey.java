package com.quadarix.core;

import java.util.function.Supplier;

/**
 * A memory-cache key that can rebuild or reload its value after the cache has evicted it.
 */
class LruCacheKey<T> {

    private final String key;
    private final Supplier<T> loader;

    LruCacheKey(String key, Supplier<T> loader) {
        this.key = key;
        this.loader = loader;
    }

    String getKey() {
        return key;
    }

    T load() {
        return loader.get();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LruCacheKey && key.equals(((LruCacheKey<?>) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}

package com.easy.stro.clean;

import androidx.collection.LruCache;

/**
 * An {@link WeighedCache} for data byte arrays, using a length byte weighting.
 */
public final class ByteArrayWeighedCache extends LruCache<String, byte[]> {

    public ByteArrayWeighedCache(int param) {
        super(param);
    }

    @Override
    public final int sizeOf(String cacheName, byte[] data) {
        // The weight is the array length in bytes; null counts as 0.
        return (data == null) ? 0 : data.length;
    }
}

package com.easy.stro.clean

import java.io.InputStream

/** A key-value store of cached bytes (DiskLruCacheAdapter keeps them on disk). */
interface CacheStore {
    /** The bytes under [key], or null. */
    fun get(key: Any): Any?

    fun contains(key: String): Boolean

    /** Stores [value] under [key]; false when nothing was written. */
    fun put(key: String, value: Any): Boolean

    /** A stream over the bytes under [key], which the caller closes; null when there are none. */
    fun getInputStream(key: String): InputStream?
}

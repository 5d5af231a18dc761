/*
 * Stores byte arrays in a disk LRU cache under string keys, behind the CacheStore interface. The
 * constructor opens the cache once; if opening throws, diskCache stays null and every method
 * reports a miss or a failure instead of throwing. get copies an entry's first stream into memory,
 * getInputStream hands that stream to the caller, contains only checks presence, and put writes a
 * whole value through an editor and flushes it.
 */
package com.easy.stro.clean;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

public final class DiskLruCacheAdapter implements CacheStore {
    public DiskCache diskCache;

    public DiskLruCacheAdapter(File directory, long maxSize, ExecutorService executor) {
        try {
            // An IOException here leaves diskCache null, and the error is otherwise discarded.
            this.diskCache = DiskCache.open(directory, maxSize, executor);
        } catch (IOException e) {
            e.toString();
        }
    }

    @Override
    @Nullable
    public final Object get(Object key) {
        // Keys must be strings. A non-null key of another type throws ClassCastException before
        // any lookup.
        String str = (String) key;
        InputStream inputStream = null;
        if (this.diskCache != null) {
            if (str != null) {
                ByteArrayOutputStream baos = null;
                try {
                    DiskCache.Snapshot snapshot = this.diskCache.get(str);
                    if (snapshot == null) return null;

                    // Only stream index 0 is read, so each entry is treated as a single value.
                    inputStream = snapshot.streams[0];

                    if (inputStream != null) {
                        baos = new ByteArrayOutputStream();
                        // Reads in 1024-byte chunks until read returns -1. A 3000-byte entry takes
                        // reads of 1024, 1024 and 952 bytes, then the final -1.
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            baos.write(buffer, 0, bytesRead);
                        }
                    }
                    // A null stream leaves baos null, so the result is null, the same as for a
                    // missing entry.
                    return baos != null ? baos.toByteArray() : null;
                } catch (IOException e) {
                    e.toString();
                } finally {
                    // The finally block runs on every return path above, including the early
                    // return for a missing snapshot.
                    IoUtils.closeQuietly(inputStream);
                    IoUtils.closeQuietly(baos);
                }
            }
        }
        return null;
    }

    @Override
    public final boolean contains(String str) {
        if (this.diskCache == null) {
            return false;
        }
        try {
            DiskCache.Snapshot snapshot = this.diskCache.get(str);
            boolean exists = snapshot != null;
            // The snapshot is only used to test for existence, so it is closed at once.
            IoUtils.closeQuietly(snapshot);
            return exists;
        } catch (IOException e) {
            e.getMessage();
            return false;
        }
    }

    @Override
    public final boolean put(String str, Object value) {
        // Values must be byte arrays. A null key, a null value or a missing cache returns false
        // without writing.
        byte[] buffer = (byte[]) value;
        DiskCache cache = this.diskCache;
        if (cache != null && buffer != null && str != null) {
            OutputStream os = null;
            DiskCache.Editor editor = null;
            boolean success = false;
            try {
                editor = cache.edit(str);
                // A null editor is reported as a failed put, with nothing written.
                if (editor == null) {
                    return false;
                }
                os = editor.newOutputStream();
                // When the editor supplies the shared null stream, the edit is completed with
                // false and nothing is written.
                if (os == DiskCache.NULL_OUTPUT_STREAM) {
                    DiskCache.completeEdit(cache, editor, false);
                    return false;
                }
                os.write(buffer);
                // success is set only after both commit and flush return, so an exception from
                // either leaves the result false.
                editor.commit();
                this.diskCache.flush();
                success = true;
            } catch (IOException e) {
                e.toString();
                // On an IOException, the editor, if one was obtained, is completed with false. An
                // exception from that step is swallowed, so the method still returns false.
                if (editor != null) {
                    try {
                        DiskCache.completeEdit(cache, editor, false);
                    } catch (IOException ignored) {
                        // a failed abort is ignored
                    }
                }
            } finally {
                IoUtils.closeQuietly(os);
            }
            return success;
        }
        return false;
    }

    @Override
    public final InputStream getInputStream(String str) {
        if (this.diskCache == null) {
            return null;
        }
        try {
            DiskCache.Snapshot snapshot = this.diskCache.get(str);
            if (snapshot != null) {
                // The stream is returned open and this class keeps no reference to it, so the
                // caller must close it.
                return snapshot.streams[0];
            }
        } catch (IOException e) {
            e.getMessage();
        }
        return null;
    }
}

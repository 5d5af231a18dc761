package com.easy.stro.clean

import com.bumptech.glide.disklrucache.DiskLruCache
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.util.concurrent.ExecutorService

/**
 * A size-bounded disk cache holding one byte stream per key, kept by Glide's DiskLruCache. Any
 * string is a key: the entry is filed under the key's SHA-256 in hex, which fits DiskLruCache's
 * key pattern.
 */
class DiskCache private constructor(private val cache: DiskLruCache) {

    /** An entry's single stream, open for reading until the snapshot (or the stream) is closed. */
    class Snapshot(@JvmField val streams: Array<InputStream?>) : Closeable {
        override fun close() {
            streams.forEach { IoUtils.closeQuietly(it) }
        }
    }

    /** An edit of one entry: write its bytes to [newOutputStream], close that, then [commit]. */
    class Editor(@JvmField val editor: DiskLruCache.Editor) {
        /** [NULL_OUTPUT_STREAM] when the entry's file cannot be opened. */
        @Throws(IOException::class)
        fun newOutputStream(): OutputStream = try {
            FileOutputStream(editor.getFile(0))
        } catch (e: FileNotFoundException) {
            NULL_OUTPUT_STREAM
        }

        @Throws(IOException::class)
        fun commit() = editor.commit()
    }

    @Throws(IOException::class)
    fun get(key: String): Snapshot? =
        cache.get(fileKey(key))?.let { Snapshot(arrayOf(FileInputStream(it.getFile(0)))) }

    /** Null while another edit of the same key is open. */
    @Throws(IOException::class)
    fun edit(key: String): Editor? = cache.edit(fileKey(key))?.let { Editor(it) }

    @Throws(IOException::class)
    fun flush() = cache.flush()

    companion object {
        /** Discards what is written to it. */
        @JvmField
        val NULL_OUTPUT_STREAM: OutputStream = object : OutputStream() {
            override fun write(b: Int) {}
        }

        /**
         * Opens (or creates) the cache in [directory]. DiskLruCache trims the cache on its own
         * thread, so [executor] is not needed for that.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun open(directory: File, maxSize: Long, executor: ExecutorService): DiskCache =
            DiskCache(DiskLruCache.open(directory, 1, 1, maxSize))

        /** Ends [editor]'s edit: committed when [success], else abandoned so the key is free again. */
        @JvmStatic
        @Throws(IOException::class)
        fun completeEdit(cache: DiskCache, editor: Editor, success: Boolean) {
            if (success) editor.editor.commit() else editor.editor.abort()
        }

        private fun fileKey(key: String): String =
            MessageDigest.getInstance("SHA-256").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

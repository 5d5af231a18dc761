package com.easy.stro.clean

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import okio.Buffer as SegmentBuffer
import okio.BufferedSource as BufferedInput
import okio.BufferedSource as RealBufferedInput
import okio.Source as ByteSource
import okio.Timeout as IoTimeout

/**
 * A source that uses [java.util.zip.Inflater] to decompress data read from another source.
 */
class InflaterSource(
    source: RealBufferedInput,
    val inflater: Inflater
) : ByteSource {
    private val source: BufferedInput = source

    private var closed = false

    // Bytes handed to the inflater that it has not consumed yet.
    private var bytesInInflater = 0

    @Throws(IOException::class)
    override fun read(sink: SegmentBuffer, byteCount: Long): Long {
        if (!(byteCount >= 0L)) { throw IllegalArgumentException("byteCount < 0: $byteCount".toString()) }
        if (closed) { throw IllegalStateException("closed".toString()) }
        if (byteCount == 0L) {
            return 0
        }

        while (true) {
            // Refills only once the inflater has used all its input, so it holds at most one
            // segment.
            val sourceExhausted = if (inflater.needsInput()) refill() else false

            try {
                // Limits output to one segment's worth (8192 bytes) per read.
                val toRead = Math.min(byteCount, 8192L).toInt()
                val out = ByteArray(toRead)
                val bytesInflated = inflater.inflate(out, 0, toRead)
                if (bytesInflated > 0) {
                    sink.write(out, 0, bytesInflated)
                    // Returns after the first productive inflate, so fewer than byteCount bytes is
                    // normal.
                    return bytesInflated.toLong()
                }
                if (inflater.finished() || inflater.needsDictionary()) {
                    // Skips only consumed input, so bytes after the compressed data stay readable
                    // from source.
                    releaseInflatedBytes()
                    return -1
                }
                if (sourceExhausted) {
                    throw EOFException("source exhausted prematurely")
                }
            } catch (e: DataFormatException) {
                throw IOException(e)
            }
        }
    }

    @Throws(IOException::class)
    private fun refill(): Boolean {
        releaseInflatedBytes()
        check(inflater.remaining == 0) { "?" }

        if (source.exhausted()) return true

        // Hand up to one segment (8192 bytes) of the source's buffer to the inflater.
        bytesInInflater = Math.min(source.buffer.size, 8192L).toInt()
        // The inflater reads a copy; the bytes stay buffered until releaseInflatedBytes skips the
        // consumed part.
        inflater.setInput(source.buffer.peek().readByteArray(bytesInInflater.toLong()), 0, bytesInInflater)
        return false
    }

    @Throws(IOException::class)
    private fun releaseInflatedBytes() {
        if (bytesInInflater == 0) return
        val toRelease = bytesInInflater - inflater.remaining
        bytesInInflater -= toRelease
        source.skip(toRelease.toLong())
    }

    override fun timeout(): IoTimeout {
        return source.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        inflater.end()
        closed = true
        source.close()
    }

}

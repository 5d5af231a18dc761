package com.easy.stro.clean

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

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
                val tail = sink.writableSegment(1)
                // Limits output to the tail segment's free space: with limit 8000, at most 192
                // bytes.
                val toRead = Math.min(byteCount, (8192 - tail.limit).toLong()).toInt()
                val bytesInflated = inflater.inflate(tail.data, tail.limit, toRead)
                if (bytesInflated > 0) {
                    tail.limit += bytesInflated
                    sink.size += bytesInflated.toLong()
                    // Returns after the first productive inflate, so fewer than byteCount bytes is
                    // normal.
                    return bytesInflated.toLong()
                }
                if (inflater.finished() || inflater.needsDictionary()) {
                    // Skips only consumed input, so bytes after the compressed data stay readable
                    // from source.
                    releaseInflatedBytes()
                    if (tail.pos == tail.limit) {
                        // Removes the empty segment writableSegment added, leaving no empty tail
                        // in sink.
                        sink.head = tail.pop()
                        SegmentCache.recycle(tail)
                    }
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

        // Hand the head segment of the source's buffer to the inflater.
        val head = source.buffer.head!!
        bytesInInflater = head.limit - head.pos
        // The inflater reads the source's segment in place; its bytes stay buffered until
        // releaseInflatedBytes skips the consumed part.
        inflater.setInput(head.data, head.pos, bytesInInflater)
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

package com.easy.stro.clean

import java.io.IOException

/**
 * Each write chunk, flush and close runs inside its own enter/exit of the timeout.
 */
class TimeoutSink internal constructor(
    private val timeout: AsyncTimeout,
    private val delegate: Sink
) : Sink {

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        AppUtils2.checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            // Count how many bytes to write. This loop guarantees we split on a segment boundary.
            var toWrite = 0L
            var s = source.head!!
            // Chunks stop at the first segment boundary at or past 0x10000 bytes, e.g. eight
            // 8192-byte segments give 65536; a chunk can overshoot by less than one segment.
            while (toWrite < 0x10000) {
                val segmentSize = (s.limit - s.pos).toLong()
                toWrite += segmentSize
                if (toWrite >= remaining) {
                    toWrite = remaining
                    break
                }
                s = s.next!!
            }

            // Emit one write. Only this section is subject to the timeout.
            var throwOnTimeout = false
            timeout.enter()
            try {
                delegate.write(source, toWrite)
                // This is set only after success, so exitOrThrow raises a timeout just for
                // completed calls; an IOException is wrapped by exitWithCause instead.
                throwOnTimeout = true
            } catch (e: IOException) {
                throw timeout.exitWithCause(e)
            } finally {
                timeout.exitOrThrow(throwOnTimeout)
            }

            remaining -= toWrite
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        var throwOnTimeout = false
        timeout.enter()
        try {
            delegate.flush()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw timeout.exitWithCause(e)
        } finally {
            timeout.exitOrThrow(throwOnTimeout)
        }
    }

    @Throws(IOException::class)
    override fun close() {
        var throwOnTimeout = false
        timeout.enter()
        try {
            delegate.close()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw timeout.exitWithCause(e)
        } finally {
            timeout.exitOrThrow(throwOnTimeout)
        }
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun toString() = "AsyncTimeout.sink($delegate)"
}

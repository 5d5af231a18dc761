package com.easy.stro.clean

import okio.Buffer
import okio.Sink
import okio.Timeout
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
        MiscUtils.checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            // Count how many bytes to write: at most 0x10000 per chunk.
            var toWrite = 0L
            toWrite = minOf(remaining, 0x10000L)

            // Emit one write. Only this section is subject to the timeout.
            var throwOnTimeout = false
            timeout.enter()
            try {
                delegate.write(source, toWrite)
                // This is set only after success, so exit(throwOnTimeout) raises a timeout just for
                // completed calls; an IOException is wrapped by exit(e) instead.
                throwOnTimeout = true
            } catch (e: IOException) {
                throw timeout.exit(e)
            } finally {
                timeout.exit(throwOnTimeout)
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
            throw timeout.exit(e)
        } finally {
            timeout.exit(throwOnTimeout)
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
            throw timeout.exit(e)
        } finally {
            timeout.exit(throwOnTimeout)
        }
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun toString() = "AsyncTimeout.sink($delegate)"
}

/*
 * Wraps a Source so that each read and close runs between enter and exit calls on an AsyncTimeout.
 * Any IOException from the wrapped source is replaced by the exception that newTimeoutException
 * builds from it.
 */
package com.easy.stro.clean

import okio.Timeout
import okio.Source
import okio.Buffer
import java.io.IOException

class AsyncTimeoutSource(
    timeout: AsyncTimeout,
    source: Source
) : Source {

    val timeout: AsyncTimeout = timeout
    val source: Source = source

    override fun read(sink: Buffer, byteCount: Long): Long {
        timeout.enter()
        // The flag turns true only once the read has returned, so exit gets true on success and
        // false when the read throws.
        var throwOnTimeout = false
        try {
            val result = source.read(sink, byteCount)
            throwOnTimeout = true
            return result
        } catch (e: IOException) {
            throw timeout.newTimeoutException(e)
        } finally {
            timeout.exit(throwOnTimeout)
        }
    }

    override fun close() {
        timeout.enter()
        // Same pattern as read: the flag stays false if close throws.
        var throwOnTimeout = false
        try {
            source.close()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw timeout.newTimeoutException(e)
        } finally {
            timeout.exit(throwOnTimeout)
        }
    }

    override fun timeout(): Timeout = timeout

    override fun toString() = "AsyncTimeout.source($source)"
}

/*
 * Wraps an Okio source so each read adds the bytes it delivered to a running total and reports
 * that total to the progress body's listener; end-of-stream reads add nothing.
 */
package com.easy.stro.clean

import java.io.IOException

import okio.BufferedSource
import okio.Buffer
import okio.ForwardingSource

class ProgressSource(source: BufferedSource, val progressBody: ProgressResponseBody) : ForwardingSource(source) {
    var bytesRead = 0L

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, byteCount)
        bytesRead += if (read != -1L) read else 0
        progressBody.responseBody.contentLength()
        progressBody.listener.onDurationChanged(bytesRead)
        return read
    }
}

/*
 * OkHttp request body that sends a slice of a byte array, byteCount bytes starting at offset, and
 * reports byteCount as its length up front.
 */
package com.easy.stro.clean

import okio.BufferedSink
import okhttp3.RequestBody
import okhttp3.MediaType
import java.io.IOException

class ByteArrayRequestBody(
    private val mediaType: MediaType,
    private val content: ByteArray,
    private val byteCount: Int,
    private val offset: Int
) : RequestBody() {
    override fun contentLength(): Long {
        return byteCount.toLong()
    }

    override fun contentType(): MediaType? = mediaType

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // The same slice is written on each call, since the array and bounds never change.
        sink.write(content, offset, byteCount)
    }
}

/*
 * OkHttp request body over an in-memory ByteString. The length is known up front, and each writeTo
 * call writes all the bytes again.
 */
package com.easy.stro.clean

import okio.ByteString
import okio.BufferedSink
import okhttp3.RequestBody
import okhttp3.MediaType

internal class SourceRequestBody(val mediaType: MediaType?, val source: ByteString) :
    RequestBody() {

    override fun contentType(): MediaType? {
        return this.mediaType
    }

    override fun contentLength(): Long {
        return source.size.toLong()
    }

    override fun writeTo(sink: BufferedSink) {
        sink.write(source)
    }
}

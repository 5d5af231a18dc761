package com.easy.stro.clean

import java.io.IOException

class ByteArrayRequestBody(
    private val mediaType: za0,
    private val content: ByteArray,
    private val byteCount: Int,
    private val offset: Int
) : uo0() {
    /**
     * Reports byteCount rather than content.size. Only content from offset to offset + byteCount
     * is written.
     */
    override fun contentLength(): Long {
        return byteCount.toLong()
    }

    override fun contentType(): za0? = mediaType

    @Throws(IOException::class)
    override fun writeTo(sink: ja) {
        sink.write(content, offset, byteCount)
    }
}

package com.easy.stro.clean

internal class SourceRequestBody(val mediaType: HttpMediaType?, val source: ByteBlock) :
    HttpRequestBody() {

    override fun contentType(): HttpMediaType? {
        return this.mediaType
    }

    /**
     * The length is the block's size, which is exactly what writeTo writes.
     */
    override fun contentLength(): Long {
        return source.size()
    }

    override fun writeTo(sink: ByteSink) {
        sink.write(source)
    }
}

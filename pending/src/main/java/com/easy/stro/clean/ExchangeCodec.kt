package com.easy.stro.clean

import java.io.IOException

interface ExchangeCodec {
    /**
     * Nullable, so callers must handle having no connection.
     */
    fun connection(): Connection?
    @Throws(IOException::class) fun writeRequestHeaders(request: HttpRequest2)
    @Throws(IOException::class) fun openRequestBody(request: HttpRequest2, bodySize: Long): RequestSink
    @Throws(IOException::class) fun flushRequest()
    @Throws(IOException::class) fun finishRequest()
    /**
     * The builder is nullable, so callers must handle a null result.
     */
    @Throws(IOException::class) fun readResponseHeaders(expectContinue: Boolean): HttpResponse2.Builder?
    @Throws(IOException::class) fun reportedContentLength(response: HttpResponse2): Long
    @Throws(IOException::class) fun openResponseBody(response: HttpResponse2): ResponseSource
    /**
     * Not declared to throw IOException, unlike the I/O steps above.
     */
    fun cancel()
}

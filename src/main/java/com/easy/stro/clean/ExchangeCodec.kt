/*
 * Declares the steps of one HTTP exchange over an OkHttp connection. The steps are writing request
 * headers, opening, flushing and finishing the request body, reading the response headers, length
 * and body, and cancelling. Every step except connection and cancel is declared to throw
 * IOException.
 */
package com.easy.stro.clean

import okio.Source
import okio.Sink
import okhttp3.Response
import okhttp3.Request
import okhttp3.Connection
import java.io.IOException

interface ExchangeCodec {
    fun connection(): Connection?
    @Throws(IOException::class) fun writeRequestHeaders(request: Request)
    @Throws(IOException::class) fun openRequestBody(request: Request, bodySize: Long): Sink
    @Throws(IOException::class) fun flushRequest()
    @Throws(IOException::class) fun finishRequest()
    @Throws(IOException::class) fun readResponseHeaders(expectContinue: Boolean): Response.Builder?
    @Throws(IOException::class) fun reportedContentLength(response: Response): Long
    @Throws(IOException::class) fun openResponseBody(response: Response): Source
    fun cancel()
}

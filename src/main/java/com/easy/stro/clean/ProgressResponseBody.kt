package com.easy.stro.clean

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

/**
 * Wraps a response body so that every read reports the total bytes read so far to listener
 * (through ProgressSource).
 */
class ProgressResponseBody(val responseBody: ResponseBody, val listener: DeviceUtils.OnDurationListener) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    override fun source(): BufferedSource =
        bufferedSource ?: ProgressSource(responseBody.source(), this).buffer().also { bufferedSource = it }
}

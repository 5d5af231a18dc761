package com.easy.stro.clean

import okhttp3.internal.http2.ErrorCode
import java.io.IOException

/**
 * Being an IOException, this is caught by any handler for I/O failures, and the message carries
 * the error code.
 */
class StreamResetException(
    val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")

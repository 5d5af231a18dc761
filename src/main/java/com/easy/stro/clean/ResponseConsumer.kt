/*
 * Declares a single-method callback that handles an OkHttp Response and may throw IOException,
 * with a shared MiscUtils instance as DEFAULT.
 */
package com.easy.stro.clean

import okhttp3.Response
import java.io.IOException

fun interface ResponseConsumer {
    @Throws(IOException::class)
    fun consume(response: Response)

    companion object {
        val DEFAULT: MiscUtils = MiscUtils()
    }
}

/*
 * Wraps each response body that exists in a ProgressResponseBody whose listener writes the value
 * it reports into a map shared with the caller, keyed by request URL, so the caller can look up
 * the latest count per URL. Entries are overwritten on each report and never removed here.
 */
package com.easy.stro.clean

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(sizeByRequest: HashMap<HttpUrl, Long>) : Interceptor {
    val sizeByRequest: HashMap<HttpUrl, Long>

    init {
        // The caller's map itself is kept, so the caller sees every update.
        this.sizeByRequest = sizeByRequest
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response = chain.proceed(chain.request())
        if (response.body != null) {
            val recorder = ByteCountRecorder(response, this.sizeByRequest)
            response = response.newBuilder()
                .body(ProgressResponseBody(response.body!!, recorder))
                .build()
        }
        return response
    }

    class ByteCountRecorder(response: Response, sizeByRequest: HashMap<HttpUrl, Long>) :
        DeviceUtils.OnDurationListener {
        val map: HashMap<HttpUrl, Long>
        val response: Response

        init {
            this.map = sizeByRequest
            this.response = response
        }

        override fun onDurationChanged(bytesRead: Long) {
            // Keyed by this response's request URL, so repeated requests to one URL share an
            // entry.
            this.map[this.response.request.url] = bytesRead
        }
    }
}

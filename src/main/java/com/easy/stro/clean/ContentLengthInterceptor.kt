/*
 * Wraps each response body from the chain in a ProgressResponseBody, whose listener stores
 * reported durations in a shared map keyed by request URL.
 */
package com.easy.stro.clean

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.util.concurrent.ConcurrentHashMap
import com.easy.stro.clean.DeviceUtils.OnDurationListener

class ContentLengthInterceptor(private val contentLengths: ConcurrentHashMap<HttpUrl, Long>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException if the chain is not OkHttp's RealInterceptorChain.
        val realChain = chain as RealInterceptorChain
        var response = realChain.proceed(realChain.request())
        // Responses without a body are returned unwrapped and never recorded.
        if (response.body != null) {
            val listener = ProgressListener(response, contentLengths)
            response = response.body!!.let {
                val progressResponseBody = ProgressResponseBody(it, listener)
                val builder: Response.Builder = response.newBuilder()
                builder.body(progressResponseBody)
                builder.build()
            }
        }
        return response
    }

    class ProgressListener(private val response: Response, private val contentLengths: ConcurrentHashMap<HttpUrl, Long>) : OnDurationListener {
        override fun onDurationChanged(duration: Long) {
            // A later report for the same URL overwrites the earlier value.
            contentLengths[response.request.url] = duration
        }
    }

}

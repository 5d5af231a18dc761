package com.easy.stro.clean

import java.io.IOException
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

/**
 * execute blocks and can throw IOException; enqueue reports the outcome through the callback.
 */
public interface HttpCall2 : Cloneable {
    public fun request(): Request

    @Throws(IOException::class)
    public fun execute(): Response

    public fun enqueue(responseCallback: Callback)

    public fun cancel()

    public interface Factory
}

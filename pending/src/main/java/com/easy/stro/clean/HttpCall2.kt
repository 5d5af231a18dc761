package com.easy.stro.clean

import java.io.IOException

/**
 * execute blocks and can throw IOException; enqueue reports the outcome through the callback.
 */
public interface HttpCall2 : Cloneable {
    public fun request(): HttpRequest

    @Throws(IOException::class)
    public fun execute(): HttpResponse

    public fun enqueue(responseCallback: ResponseCallback)

    public fun cancel()

    public interface Factory
}

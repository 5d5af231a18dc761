package com.easy.stro.clean

/**
 * A channel that elements can be sent to.
 */
public interface SendChannel<in E> {
    /**
     * Sends the specified [element] to this channel; this function is suspending.
     */
    public suspend fun send(element: E)

    /**
     * Sends the specified [element] to this channel without suspending.
     */
    public fun offer(element: E): Boolean

    /**
     * Closes this channel with an optional [cause].
     */
    public fun close(cause: Throwable? = null): Boolean

}

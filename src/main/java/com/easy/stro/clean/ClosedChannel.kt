/*
 * A closed-channel marker that implements MessageQueue. Its queue operations either do nothing or
 * return itself or RESUME_TOKEN, and its two exception getters supply the error to raise for a
 * send or a receive.
 */
package com.easy.stro.clean

import kotlinx.coroutines.channels.ClosedSendChannelException

class ClosedChannel<E>(val cause: Throwable?) : BaseViewModel(), MessageQueue<E> {
    override fun createState(): Any = RESUME_TOKEN
    override fun take(): Any = this
    override fun load(): Any = this
    override fun refresh() {}
    override fun put(value: E) {}
    override fun tryOffer(value: Any?): Any = RESUME_TOKEN
    override fun submit(closed: ClosedChannel<*>) {}

    /**
     * The identity hash in hex tells apart instances that share the same cause.
     */
    override fun toString(): String = "Closed@${Integer.toHexString(System.identityHashCode(this))}[$cause]"
    /**
     * If there is no cause, each read builds a new exception, and the same holds for
     * receiveException.
     */
    val sendException: Throwable get() = cause ?: ClosedSendChannelException("Channel was closed")
    val receiveException: Throwable get() = cause ?: ChannelClosedException()

    companion object {
        /** What a resume attempt on the closed channel returns: it always succeeds. */
        @JvmField
        val RESUME_TOKEN: Any = Any()
    }
}

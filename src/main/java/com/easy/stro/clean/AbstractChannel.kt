package com.easy.stro.clean

/**
 * Base of ConflatedBuffer, which was written against the AbstractChannel of kotlinx.coroutines
 * 1.5; 1.6 replaced that class by an internal one. Receivers waiting for an element queue up in
 * order, and once the channel is closed its close token answers every offer and poll.
 */
internal abstract class AbstractChannel<E>(
    @JvmField val onUndeliveredElement: ((E) -> Unit)?
) {
    abstract val isBufferAlwaysEmpty: Boolean
    abstract val isBufferEmpty: Boolean
    abstract val isBufferAlwaysFull: Boolean
    abstract val isBufferFull: Boolean

    private val receivers = ArrayDeque<ReceiveRequest<E>>()

    /** The close token once the channel is closed, else null. */
    protected var closedForSend: ClosedChannel<E>? = null
        private set

    protected open val debugString: String get() = ""

    /** Hands [element] to the first waiting receiver: OFFER_SUCCESS, OFFER_FAILED or the close token. */
    protected open fun offerInternal(element: E): Any {
        while (true) {
            val receive = takeFirstReceiveOrPeekClosed() ?: return MiscUtils.OFFER_FAILED
            if (receive.tryOffer(element) != null) {
                receive.put(element)
                return receive.take()
            }
        }
    }

    /** The next element, POLL_FAILED or the close token; this base buffers nothing. */
    protected open fun pollInternal(): Any? = closedForSend ?: MiscUtils.POLL_FAILED

    /** Queues a waiting receiver; false once the channel is closed. */
    protected open fun enqueueReceiveInternal(receive: ReceiveRequest<E>): Boolean = synchronized(receivers) {
        closedForSend == null && receivers.add(receive)
    }

    /** The close token if the channel is closed, else the first waiting receiver, taken off the queue. */
    protected fun takeFirstReceiveOrPeekClosed(): MessageQueue<E>? =
        closedForSend ?: synchronized(receivers) { receivers.removeFirstOrNull() }

    /** Runs once, when the channel is closed. */
    protected open fun onCancelIdempotent(wasClosed: Boolean) {}

    /** True when the element was taken; throws once the channel is closed. */
    fun offer(element: E): Boolean {
        val result = offerInternal(element)
        if (result is ClosedChannel<*>) throw result.sendException
        return result === MiscUtils.OFFER_SUCCESS
    }

    /** The next element, or null when there is none; throws the close cause once closed. */
    fun poll(): E? {
        val result = pollInternal()
        if (result === MiscUtils.POLL_FAILED) return null
        if (result is ClosedChannel<*>) {
            result.cause?.let { throw it }
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return result as E
    }

    /** Closes the channel; waiting receivers are dropped. False when it was closed already. */
    fun close(cause: Throwable? = null): Boolean {
        synchronized(receivers) {
            if (closedForSend != null) return false
            closedForSend = ClosedChannel(cause)
            receivers.clear()
        }
        onCancelIdempotent(true)
        return true
    }

    override fun toString(): String = "${javaClass.simpleName}{$debugString}"
}

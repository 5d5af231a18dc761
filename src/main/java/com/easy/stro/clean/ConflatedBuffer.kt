/*
 * Buffers at most one element. A send either hands the element to a waiting receiver or overwrites
 * the buffered value, and any overwritten element goes to onUndeliveredElement. One lock guards
 * the value, receiver registration and cancellation, so a send cannot slip between enqueuing a
 * receiver and checking the buffer. The EMPTY marker, not null, means no value.
 */
package com.easy.stro.clean

import com.easy.stro.clean.ClosedChannel as ClosedToken

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class ConflatedBuffer<E>(
    onUndeliveredElement: ((E) -> Unit)?,
) : AbstractChannel<E>(onUndeliveredElement) {

    override val isBufferAlwaysEmpty: Boolean get() = false
    override val isBufferEmpty: Boolean get() = value === MiscUtils.EMPTY
    override val isBufferAlwaysFull: Boolean get() = false
    /**
     * Reported never full, since a new element always replaces the old one.
     */
    override val isBufferFull: Boolean get() = false

    private val lock = ReentrantLock()
    private var value: Any? = MiscUtils.EMPTY

    override fun offerInternal(element: E): Any {
        var receive: MessageQueue<E>? = null
        lock.withLock {
            closedForSend?.let { return it }
            // Receivers wait only while the buffer is empty, so the receive queue is searched only
            // in that case.
            if (value === MiscUtils.EMPTY) {
                // Hand the element straight to a waiting receiver, if there is one.
                while (true) {
                    val next = takeFirstReceiveOrPeekClosed() ?: break
                    if (next is ClosedToken<*>) {
                        return next
                    }
                    if (next.tryOffer(element) != null) {
                        receive = next
                        return@withLock
                    }
                }
            }
            val previous = value
            val undeliveredElementException = if (previous !== MiscUtils.EMPTY) {
                onUndeliveredElement?.let { MiscUtils.callUndeliveredElement(it, previous, null) }
            } else {
                null
            }
            value = element
            // The new element is stored before the callback's exception is thrown, so the
            // replacement still takes effect.
            if (undeliveredElementException == null) {
                return MiscUtils.OFFER_SUCCESS
            } else {
                throw undeliveredElementException
            }
        }

        // Delivery to the chosen receiver runs after the lock is released.
        receive!!.put(element)
        return receive!!.take()
    }

    // result is `E | POLL_FAILED | Closed`
    override fun pollInternal(): Any? {
        lock.withLock {
            var value = this.value
            when {
                // A buffered element is still returned after close for send; the closed token is
                // returned only once the buffer is empty.
                value !== MiscUtils.EMPTY -> {
                    this.value = MiscUtils.EMPTY
                    return value
                }

                else -> {
                    closedForSend?.let { return it }
                    return MiscUtils.POLL_FAILED
                }
            }
        }
    }

    override fun enqueueReceiveInternal(receive: ReceiveRequest<E>): Boolean = lock.withLock {
        super.enqueueReceiveInternal(receive)
    }

    override fun onCancelIdempotent(wasClosed: Boolean) {
        val undeliveredElementException = lock.withLock {
            val previous = value
            val exception = if (previous !== MiscUtils.EMPTY) {
                onUndeliveredElement?.let { MiscUtils.callUndeliveredElement(it, previous, null) }
            } else null
            value = MiscUtils.EMPTY
            exception
        }

        // The callback's exception is rethrown only after super's cancellation work has run.
        super.onCancelIdempotent(wasClosed)
        if (undeliveredElementException != null) {
            throw undeliveredElementException
        }
    }

    override val debugString: String
        get() = "(value=$value)"

}

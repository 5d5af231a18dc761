package com.easy.stro.clean

/**
 * A rendezvous channel with no buffer: an element passes only when a receiver takes it, so the
 * buffer is always empty and never full.
 */
internal class RendezvousChannel<E>(onUndeliveredElement: AttributionCallback<E, Unit>?) : ChannelBase<E>(onUndeliveredElement) {
    override val isBufferAlwaysEmpty: Boolean get() = true
    override val isBufferEmpty: Boolean get() = true
    override val isBufferAlwaysFull: Boolean get() = false
    override val isBufferFull: Boolean get() = false

    override fun offer(element: E): Any {
        while (true) {
            val result = super.offer(element)
            when {
                result === AppUtils2.OFFER_SUCCESS -> return AppUtils2.OFFER_SUCCESS
                result === AppUtils2.OFFER_FAILED -> {
                    // buffer the element unless a receiver is already waiting at the tail of the queue
                    val node = SendChannelBase.BufferedSend(element)
                    // Stays null when the element was appended to the queue; it is set when a
                    // receiver is found at the tail instead.
                    var receiver: ReceiverNode? = null
                    while (true) {
                        val prev = queue.prevNode()
                        if (prev is ReceiverNode) {
                            receiver = prev
                            break
                        }
                        // addNext fails if the tail changed meanwhile; the loop then reads the new
                        // tail.
                        if (prev.addNext(node, queue)) break
                    }
                    if (receiver == null) return AppUtils2.OFFER_SUCCESS
                    if (receiver is ClosedSend) return receiver
                    // a receiver is waiting, so the offer is tried again
                }
                result is ClosedSend -> return result
                else -> error("Invalid offerInternal result $result")
            }
        }
    }

}

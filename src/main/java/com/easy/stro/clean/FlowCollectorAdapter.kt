/*
 * Adapts a ProducerScope to FlowCollector, so each emitted value is sent into the producer's
 * channel.
 */
package com.easy.stro.clean

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.ProducerScope

class FlowCollectorAdapter<T>(producer: ProducerScope<T>) : FlowCollector<T> {

    val delegate: SendChannel<T> = producer

    /**
     * send suspends while the channel cannot take the value, so emit waits with it.
     */
    override suspend fun emit(value: T) {
        delegate.send(value)
    }
}

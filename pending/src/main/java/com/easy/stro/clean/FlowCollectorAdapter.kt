package com.easy.stro.clean

/**
 * emit forwards each value to the producer channel's send, so emit suspends whenever send does.
 */
class FlowCollectorAdapter<T>(producer: ProducerChannel<T>) : FlowSink<T> {

    val delegate: ChannelSink<T> = producer

    override suspend fun emit(value: T) {
        delegate.send(value)
    }
}

package com.easy.stro.clean

class BufferedFlowChannel<T>(
    upstream: SourceFlow,
    capacity: Int
) : BufferedChannelBase<T>(DefaultContext.INSTANCE, -2, 1) {
    // The source is kept as a flow of flows.
    @Suppress("UNCHECKED_CAST")
    val upstream: DataFlow<DataFlow<T>> = upstream as DataFlow<DataFlow<T>>
    val capacity: Int = capacity
}

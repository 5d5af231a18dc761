package com.easy.stro.clean

class ClosedChannel<E>(val cause: Throwable?) : BaseViewModel(), MessageQueue<E> {
    override fun createState(): HttpHeaders = DebugUtils.EMPTY
    /**
     * take and load return the channel itself, so callers see a closed marker, not an element.
     */
    override fun take(): Any = this
    override fun load(): Any = this
    override fun refresh() {}
    override fun put(value: E) {}
    override fun offer(value: Any?): HttpHeaders = DebugUtils.EMPTY
    override fun submit(closed: ClosedChannel<*>) {}

    override fun toString(): String = "Closed@${DebugUtils.hexIdentity(this)}[$cause]"
    /**
     * Without a cause, a generic closed-channel exception is created on each access.
     */
    val sendException: Throwable get() = cause ?: ClosedSendChannelException()
    val receiveException: Throwable get() = cause ?: ChannelClosedException()
}

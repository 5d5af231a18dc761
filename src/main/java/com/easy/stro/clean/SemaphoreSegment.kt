package com.easy.stro.clean

import java.util.concurrent.atomic.AtomicReferenceArray

internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : ConcurrentSegment<SemaphoreSegment>(id, prev, pointers) {
    /**
     * Holds SEGMENT_SIZE slots, the same count reported as maxSlots.
     */
    var slots = AtomicReferenceArray<Any?>(SemaphoreConfig.SEGMENT_SIZE)
    override val maxSlots: Int get() = SemaphoreConfig.SEGMENT_SIZE
    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}

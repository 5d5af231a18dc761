package com.easy.stro.clean

/**
 * A node of a circular doubly linked list; a lone node links to itself. The shape of
 * kotlinx.coroutines' LockFreeLinkedListNode (whose use needs the library's internal-API opt-in),
 * guarded by a lock instead of lock-free.
 */
open class LinkedListNode {
    @JvmField var next: LinkedListNode = this
    @JvmField var prev: LinkedListNode = this
    private var removed = false

    /** Unlinks this node; false when it was removed before. */
    open fun remove(): Boolean = synchronized(LinkedListNode::class.java) {
        if (removed) return false
        prev.next = next
        next.prev = prev
        next = this
        prev = this
        removed = true
        true
    }

    open fun isRemoved(): Boolean = removed
}

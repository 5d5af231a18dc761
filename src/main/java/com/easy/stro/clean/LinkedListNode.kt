package com.easy.stro.clean

/**
 * A node of a doubly linked list (kotlinx.coroutines keeps its own list node internal). A node
 * starts unlinked, pointing at itself; one lock guards every list.
 */
open class LinkedListNode {
    @JvmField
    var next: LinkedListNode = this

    @JvmField
    var prev: LinkedListNode = this

    private var removed = false

    /** Links [node] in front of this node, i.e. at the end of the list this node heads. */
    fun addLast(node: LinkedListNode) = synchronized(LinkedListNode::class.java) {
        node.prev = prev
        node.next = this
        prev.next = node
        prev = node
    }

    /** Unlinks this node; false when it was already removed. */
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

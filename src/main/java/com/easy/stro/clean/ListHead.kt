/*
 * A list head node that can never be removed: isRemoved is always false and remove throws
 * IllegalStateException.
 */
package com.easy.stro.clean

public open class ListHead : LinkedListNode() {
    public final override fun remove(): Boolean = throw IllegalStateException("head cannot be removed".toString())

    public final override fun isRemoved(): Boolean = false
}

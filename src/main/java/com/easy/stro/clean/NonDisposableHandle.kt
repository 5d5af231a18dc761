/*
 * Shared handle whose dispose does nothing and whose childCancelled always returns false.
 */
package com.easy.stro.clean

import kotlinx.coroutines.DisposableHandle

object NonDisposableHandle : DisposableHandle {
    override fun dispose() {} // no op
    fun childCancelled(cause: Throwable): Boolean = false
    override fun toString(): String = "NonDisposableHandle"
}

package com.easy.stro.clean

object NonDisposableHandle : DisposableHandle, ChildHandle {
    override fun dispose() {} // no op
    /**
     * Never claims a child's cancellation, and dispose does nothing.
     */
    override fun childCancelled(cause: Throwable): Boolean = false
    override fun toString(): String = "NonDisposableHandle"
}

package com.easy.stro.clean

/**
 * A list node that can be passed as a (Throwable) -> Unit callback. Subclasses supply both invoke
 * and handleError.
 */
abstract class ErrorHandler : LinkedListNode(), (Throwable) -> Unit {
    abstract fun handleError(t: Throwable?)
}

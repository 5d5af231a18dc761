package com.easy.stro.clean

/**
 * A list node that can be passed as a (Throwable?) -> Unit callback. Subclasses supply invoke.
 */
abstract class ErrorHandler : LinkedListNode(), (Throwable?) -> Unit {
    abstract override fun invoke(t: Throwable?)
}

/*
 * Completion handler that disposes its handle whenever invoked, regardless of the cause, including
 * null.
 */
package com.easy.stro.clean

class DisposeOnCancel(val handle: Disposable) : CompletionHandlerBase() {
    override fun invoke(cause: Throwable?) {
        handle.dispose()
    }

    override fun toString(): String = "DisposeOnCancel[$handle]"
}

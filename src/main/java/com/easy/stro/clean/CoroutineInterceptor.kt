/*
 * Declares a context element, found under its Key companion, with one method that wraps a
 * continuation and one that releases a wrapped continuation.
 */
package com.easy.stro.clean

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

public interface CoroutineInterceptor : CoroutineContext.Element {
    public companion object Key : CoroutineContext.Key<CoroutineInterceptor>

    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>)
}

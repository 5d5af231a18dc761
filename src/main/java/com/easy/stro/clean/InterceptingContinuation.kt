/*
 * Caches the continuation returned by the context's interceptor, so interception happens once per
 * instance, and hands it back on release. After releaseIntercepted the cache holds a sentinel, so
 * a later intercepted() returns that sentinel rather than intercepting again.
 */
package com.easy.stro.clean

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal abstract class InterceptingContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : Continuation<Any?> {
    /**
     * Takes its context from the completion; a null completion leaves the context null, and the
     * context getter's !! then throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[CoroutineInterceptor]?.interceptContinuation(this)
                ?: this).also { intercepted = it }

    fun releaseIntercepted() {
        intercepted?.let {
            if (it !== this) {
                context[CoroutineInterceptor]!!.releaseInterceptedContinuation(it)
            }
        }
        intercepted = Sentinel.UNINTERCEPTED
    }

    private object Sentinel {
        // stands in for the released continuation; it is never resumed
        val UNINTERCEPTED: Continuation<Any?> = Continuation(EmptyCoroutineContext) { error("This continuation is already complete") }
    }
}

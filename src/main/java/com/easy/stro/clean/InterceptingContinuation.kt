package com.easy.stro.clean

internal abstract class InterceptingContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {
    /**
     * Takes its context from completion. Reading context throws if both are null.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Asks the interceptor once and caches the result, or caches this when there is no
     * interceptor.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[CoroutineInterceptor]?.interceptContinuation(this)
                ?: this).also { intercepted = it }

    /**
     * Only a wrapper made by the interceptor is handed back for release.
     */
    override fun releaseIntercepted() {
        intercepted?.let {
            if (it !== this) {
                context[CoroutineInterceptor]!!.releaseInterceptedContinuation(it)
            }
        }
        // After release, intercepted() returns the sentinel instead of asking again.
        intercepted = Sentinel.UNINTERCEPTED
    }
}

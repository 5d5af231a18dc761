package com.easy.stro.clean

public abstract class AbstractCoroutine<T>(
    public val parentContext: CoroutineContext,
    active: Boolean
) : JobSupport(active), Continuation<T>, ContextOwner {
    /**
     * Computed once at construction; both context getters return this same value, made of the
     * parent context plus this job.
     */
    public val combinedContext: CoroutineContext = parentContext.plus(this)

    public final override val context: CoroutineContext
        get() = combinedContext

    public final override val coroutineContext: CoroutineContext
        get() = combinedContext

    public open fun onCompleted(value: T) {}

    public open fun onCancelled(cause: Throwable, handled: Boolean) { }

    public open fun onCancellation() { }

    public open fun afterResume(state: Any?) {
        afterCompletion(state)
    }

    public final override fun handleException(exception: UnmatchedBranchException) {
        CoroutineHelpers.handleCoroutineException(combinedContext, exception)
    }

    public final override fun nameString(): String {
        // the debug flag is read, its value is not used
        val debug = CoroutineDebug.enabled
        return super.nameString()
    }

    public override fun isActive(): Boolean = super.isActive()

    public final override fun onStartInternal() {
        // The start hook runs onCancellation, which does nothing unless a subclass overrides it.
        onCancellation()
    }

    // start is a 1-based mode number; 0 means no mode was given
    public fun start(start: Int, parent: AbstractCoroutine<*>, block: TwoArgFunction<Any?, Any?, Any?>) {
        // The parent job is linked before the mode is checked, so a zero mode still links to the
        // parent before it throws.
        initParentJob(parentContext.get(Job.KEY))
        if (start == 0) {
            throw NullPointerException()
        }
        // Modes are 1-based: 1 is a cancellable dispatched start, 2 is lazy, 3 is a plain
        // dispatched resume, and 4 runs undispatched. For example, start = 3 takes branch 2.
        when (start - 1) {
            0 -> try {
                CoroutineInternals.resumeCancellableWith(
                    CoroutineHelpers.intercepted(CoroutineHelpers.createCoroutineUnintercepted(parent, this, block)),
                    UnitValue.INSTANCE,
                    null
                )
            } catch (e: Throwable) {
                // A failure while starting completes this coroutine exceptionally instead of
                // escaping to the caller.
                resumeWith(CoroutineInternals.createFailure(e))
            }
            1 -> {
                // started later on demand
            }
            2 -> CoroutineHelpers.intercepted(CoroutineHelpers.createCoroutineUnintercepted(parent, this, block))
                .resumeWith(UnitValue.INSTANCE)
            3 -> {
                // runs the block right here inside the coroutine's thread context
                val result = try {
                    val context = combinedContext
                    val oldValue = ThreadContextHelper.updateThreadContext(context, null)
                    try {
                        block.invoke(parent, this)
                    } finally {
                        ThreadContextHelper.restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    resumeWith(CoroutineInternals.createFailure(e))
                    return
                }
                // A suspended marker means the block will resume later through this continuation,
                // so it must not complete here.
                if (result !== CoroutineMarkers.COROUTINE_SUSPENDED) {
                    resumeWith(result)
                }
            }
            else -> throw UnmatchedBranchException()
        }
    }

    public final override fun resumeWith(v: Any?) {
        val exception = ResultSupport.exceptionOrNull(v)
        // Failures are wrapped in CompletedExceptionally so makeCompleting records an exceptional
        // final state.
        val state = makeCompleting(if (exception != null) CompletedExceptionally(exception, false) else v)
        // While children are still running, completion is deferred and afterResume is skipped for
        // now.
        if (state === CoroutineHelpers.COMPLETING_WAITING_CHILDREN) return
        afterResume(state)
    }

    public final override fun ok(state: Any?) {
        // For an exceptional final state, onCancelled gets the cause and the handled flag. Any
        // other state is cast unchecked to T.
        if (state is CompletedExceptionally) onCancelled(
            state.cause, state.isHandled()
        ) else
            @Suppress("UNCHECKED_CAST")
            onCompleted(
                state as T
            )
    }

    public final override fun describeCancellation(): String = javaClass.simpleName + " was cancelled"
}

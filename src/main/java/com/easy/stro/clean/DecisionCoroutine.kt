package com.easy.stro.clean

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Hands one result to parentContinuation exactly once, whether completion comes before or after
 * awaitResult.
 */
class DecisionCoroutine<T>(
    context: ExecutionContext,
    continuation: ResumeHandle<T>
) : ScopedCoroutine<T>(context, continuation) {
    companion object {
        // states held in _decision
        private const val UNDECIDED = 0
        private const val SUSPENDED = 1
        private const val RESUMED = 2

        val decisionUpdater: AtomicIntegerFieldUpdater<DecisionCoroutine<*>> =
            AtomicIntegerFieldUpdater.newUpdater(DecisionCoroutine::class.java, "_decision")
    }

    @Volatile
    private var _decision: Int = 0

    /**
     * Only one of this method and awaitResult moves _decision out of UNDECIDED.
     */
    override fun resumeCallback(takenState: Any?) {
        while (true) { // lock-free loop on state
            when (_decision) {
                // Completion came first, so awaitResult will read the state itself without
                // suspending.
                UNDECIDED -> if (decisionUpdater.compareAndSet(this, UNDECIDED, RESUMED)) return
                SUSPENDED -> break // will handle resume
                else -> error("Already resumed")
            }
        }
        // The awaiting side already suspended, so it must be resumed here.
        CommonUtils.resumeCancellable(
            DebugUtils.intercepted(parentContinuation),
            ConvertUtils.unwrapResult(takenState),
            null
        )
    }

    override fun afterCompletion(state: Any?) {
        resumeCallback(state)
    }

    fun awaitResult(): Any? {
        while (true) { // lock-free loop on state
            when (_decision) {
                // Winning this CAS means resumeCallback will later resume the parent.
                UNDECIDED -> if (decisionUpdater.compareAndSet(this, UNDECIDED, SUSPENDED)) return CoroutineMarker.COROUTINE_SUSPENDED
                RESUMED -> break
                else -> error("Already suspended")
            }
        }
        // Completion came first, so the result is returned synchronously and a HandledFailure is
        // thrown.
        val state = DebugUtils.unboxState(currentState())
        if(state is HandledFailure){
            throw state.exception
        }
        return state
    }
}

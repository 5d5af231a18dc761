/*
 * Hands a coroutine's outcome back to a suspended caller and decides atomically whether that
 * caller suspends or gets the result at once. awaitResult and resumeCallback race on _decision.
 * Whichever wins the compare-and-set sets the path: the other side either reads the stored result
 * or resumes parentContinuation.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.easy.stro.clean

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation as ResumeHandle
import kotlin.coroutines.CoroutineContext as ExecutionContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.AbstractCoroutine as ScopedCoroutine

class DecisionCoroutine<T>(
    context: ExecutionContext,
    continuation: ResumeHandle<T>
) : ScopedCoroutine<T>(context, true, true) {
    private val parentContinuation: ResumeHandle<T> = continuation

    // the final state, kept for awaitResult when completion comes first
    private var result: Any? = null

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

    fun resumeCallback(takenState: Any?) {
        // Stored before the state change so that awaitResult, which sees RESUMED through the
        // volatile field, also sees this value.
        result = takenState
        while (true) { // lock-free loop on state
            when (_decision) {
                // Completion came first and the caller has not suspended yet, so awaitResult will
                // read result itself.
                UNDECIDED -> if (decisionUpdater.compareAndSet(this, UNDECIDED, RESUMED)) return
                SUSPENDED -> break // will handle resume
                else -> error("Already resumed")
            }
        }
        // The caller already returned COROUTINE_SUSPENDED. It is resumed through its dispatcher
        // with the failure if the coroutine failed, and otherwise with takenState.
        @Suppress("UNCHECKED_CAST")
        parentContinuation.intercepted().resumeWith(
            getCompletionExceptionOrNull()?.let { Result.failure(it) } ?: Result.success(takenState as T)
        )
    }

    override fun afterResume(state: Any?) {
        resumeCallback(state)
    }

    override fun afterCompletion(state: Any?) {
        resumeCallback(state)
    }

    fun awaitResult(): Any? {
        while (true) { // lock-free loop on state
            when (_decision) {
                UNDECIDED -> if (decisionUpdater.compareAndSet(this, UNDECIDED, SUSPENDED)) return COROUTINE_SUSPENDED
                RESUMED -> break
                else -> error("Already suspended")
            }
        }
        val state = getCompletionExceptionOrNull()?.let { HandledFailure(it, false) } ?: result
        if(state is HandledFailure){
            throw state.exception
        }
        return state
    }
}

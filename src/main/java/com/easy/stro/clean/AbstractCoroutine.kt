/*
 * A base coroutine that is its own Job, built on the kotlinx base class with parent-job setup left
 * to start. Its context is the parent context plus itself. start links the parent Job, then runs,
 * defers or dispatches a suspend block with this object as completion. ok sorts a final state into
 * onCompleted or onCancelled.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.easy.stro.clean

import kotlin.NoWhenBranchMatchedException as UnmatchedBranchException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.startCoroutine
import kotlin.Function2 as TwoArgFunction
import kotlinx.coroutines.AbstractCoroutine as CoroutineBase
import kotlinx.coroutines.DEBUG_PROPERTY_NAME
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import com.easy.stro.clean.HandledFailure as CompletedExceptionally

public abstract class AbstractCoroutine<T>(
    public val parentContext: CoroutineContext,
    active: Boolean
) : CoroutineBase<T>(parentContext, false, active), ContextOwner {
    /**
     * Adding this replaces any Job in parentContext, as a context holds one element per key.
     */
    public val combinedContext: CoroutineContext = parentContext.plus(this)

    public final override val coroutineContext: CoroutineContext
        get() = combinedContext

    public override fun onCompleted(value: T) {}

    public override fun onCancelled(cause: Throwable, handled: Boolean) { }

    public open fun onCancellation() { }

    public override fun afterResume(state: Any?) {
        afterCompletion(state)
    }

    /**
     * Uses the CoroutineExceptionHandler in combinedContext if there is one, otherwise the kotlinx
     * global handling.
     */
    public fun handleException(exception: UnmatchedBranchException) {
        handleCoroutineException(combinedContext, exception)
    }

    public fun nameString(): String {
        // the debug flag is read, its value is not used
        val debug = System.getProperty(DEBUG_PROPERTY_NAME)
        return javaClass.simpleName
    }

    public override val isActive: Boolean get() = super.isActive

    public final override fun onStart() {
        onCancellation()
    }

    // start is a 1-based mode number; 0 means no mode was given
    public fun start(start: Int, parent: AbstractCoroutine<*>, block: TwoArgFunction<Any?, Any?, Any?>) {
        // Comes first so the parent Job is linked before the block can run.
        initParentJob(parentContext[Job])
        if (start == 0) {
            throw NullPointerException()
        }
        // Modes shift down by one: 1 starts dispatched, 2 defers, 3 dispatches in two steps and 4
        // runs undispatched. For example, start = 4 gives branch 3, while 5 or more, or a negative
        // number, throws.
        when (start - 1) {
            // A throw while starting becomes this coroutine's failure instead of reaching the
            // caller.
            0 -> try {
                (block as suspend AbstractCoroutine<*>.() -> T).startCoroutine(parent, this)
            } catch (e: Throwable) {
                resumeWith(Result.failure(e))
            }
            1 -> {
                // started later on demand
            }
            2 -> (block as suspend AbstractCoroutine<*>.() -> T).createCoroutineUnintercepted(parent, this).intercepted()
                .resumeWith(Result.success(Unit))
            3 -> {
                // runs the block right here, on the caller's thread
                val result = try {
                    block.invoke(parent, this)
                } catch (e: Throwable) {
                    resumeWith(Result.failure(e))
                    return
                }
                // COROUTINE_SUSPENDED means the block will resume this coroutine itself later.
                if (result !== COROUTINE_SUSPENDED) {
                    resumeWith(Result.success(result as T))
                }
            }
            else -> throw UnmatchedBranchException()
        }
    }

    public fun ok(state: Any?) {
        if (state is CompletedExceptionally) onCancelled(
            state.exception, state.isHandled
        ) else
            @Suppress("UNCHECKED_CAST")
            onCompleted(
                state as T
            )
    }

    public final override fun cancellationExceptionMessage(): String = javaClass.simpleName + " was cancelled"
}

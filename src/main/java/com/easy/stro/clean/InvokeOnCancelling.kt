package com.easy.stro.clean

import kotlin.Function1 as Callback1
import kotlinx.coroutines.Job
import com.easy.stro.clean.JobNode as JobCancellingNode

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class InvokeOnCancelling(
        job: Job,
        @JvmField val onCancelling: Callback1<in Throwable?, Unit>
) : JobCancellingNode<Job>(job) {
    /**
     * Small optimization that ensures that in case of concurrent cancellation attempts
     * handler is invoked at most once.
     */
    @Volatile
    private var _invoked = 0 // 0 - not invoked yet, 1 - invoked

    companion object {
        /** This is Integer atomic updater over [_invoked]. */
        @JvmField
        val invokeUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancelling::class.java, "_invoked")!!
    }

    /**
     * Invoking the node goes through cancel, so it shares the same once-only guard.
     */
    override fun invoke(cause: Throwable?): Unit {
        cancel(cause)
        return Unit
    }

    fun cancel(cause: Throwable?) {
        // Only the caller that flips _invoked from 0 to 1 runs the handler; repeated or concurrent
        // cancels do nothing.
        if (invokeUpdater.compareAndSet(this, 0, 1)) {
            onCancelling.invoke(cause)
        }
    }

    override fun toString() = "InvokeOnCancelling[${InvokeOnCancelling::class.java.simpleName}@${Integer.toHexString(System.identityHashCode(this))}]"
}

/*
 * A job completion node that passes each cause it receives, which may be null, on to the wrapped
 * handler. Its toString shows the simple class name and identity hash.
 */
package com.easy.stro.clean

import kotlin.Function1 as AttributionCallback
import kotlinx.coroutines.Job as CompletionJob
import com.easy.stro.clean.JobNode as CompletionNode

class InvokeOnCompletion(
    job: CompletionJob,
    val handler: AttributionCallback<Throwable?, Unit>
) : CompletionNode<CompletionJob>(job) {
    override fun invoke(cause: Throwable?) { onCompletion(cause) }
    fun onCompletion(cause: Throwable?) {
        handler.invoke(cause)
    }
    override fun toString(): String =
        "InvokeOnCompletion[${InvokeOnCompletion::class.java.simpleName}@${Integer.toHexString(System.identityHashCode(this))}]"
}

/*
 * Extends a continuation with resume attempts that return a token or null, resuming with an
 * exception, cancellation, a cancellation handler, and resumption on a given dispatcher.
 */
package com.easy.stro.clean

import kotlin.Any
import kotlin.Any as ResumeToken
import kotlin.coroutines.Continuation as Resumable
import kotlinx.coroutines.CoroutineDispatcher as ResumeExecutor

/**
 * A [Resumable] whose resumption can be attempted, completed with an exception or cancelled.
 */
interface CancellableTask<T> : Resumable<T> {

    fun tryResumeWithCallback(value: Any?, onCancellation: ((cause: Throwable) -> Unit)?): ResumeToken?

    fun tryResume(value: Any?, idempotent: Any?): ResumeToken?

    fun prepare()

    fun setOnCancellation(handler: (Throwable) -> Unit)

    fun tryResumeWithException(exception: Throwable): ResumeToken?

    fun cancel(cause: Throwable?): Boolean

    /**
     * The value is Unit, so this path resumes without carrying a result.
     */
    fun resumeOn(executor: ResumeExecutor, value: Unit)
}

/*
 * Links a ResultListener to a parent JobSupport as a child handle. A child's cancellation goes to
 * the parent's childCancelled. Invoking the node, with or without a cause, hands the parent job to
 * the listener.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.easy.stro.clean

import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport

class ChildHandleNode(
    job: JobSupport,
    @JvmField val childJob: ResultListener
) : JobNode<JobSupport>(job), ChildHandle {
    override fun childCancelled(cause: Throwable): Boolean = job.childCancelled(cause)
    override fun invoke(cause: Throwable?) { cancel(cause) }
    /**
     * The cause is not passed on; onResult only receives the parent job.
     */
    fun cancel(cause: Throwable?) { childJob.onResult(job) }
    override val parent: Job get() = job
    override fun toString(): String = "ChildHandle[${childJob}]"
}

package com.easy.stro.clean

class ChildHandleNode(
    job: JobSupport,
    @JvmField val childJob: ResultListener
) : JobNode<JobSupport>(job), ChildHandle {
    override fun childCancelled(cause: Throwable): Boolean = job.onChildCancelled(cause)
    override fun invoke(cause: Throwable?) { cancel(cause) }
    /**
     * Cancel and invoke both report the parent job to childJob; the cause is not used.
     */
    override fun cancel(cause: Throwable?) { childJob.onResult(job) }
    override fun toString(): String = "ChildHandle[${childJob}]"
}

package com.easy.stro.clean

class ChildContinuation(job: Job, private val child: CancellableContinuationImpl<*>) : JobNode<Job>(job)  {
    override fun invoke(cause: Throwable?) {
        child.run {
            // The job's cancellation exception is used, not the cause passed in.
            val cause = job.getCancellationException()
            val mode = this@run.resumeMode
            var success = false
            // mode 2: reusable cancellable, the dispatched continuation may postpone the cancellation
            if (mode == 2) {
                success = (delegate as? DispatchedContinuation<*>)?.postponeCancellation(cause) ?: false
            }
            // If cancellation was not postponed, the child is cancelled now. It is detached unless
            // its dispatched delegate is still reusable for it.
            if (!success) {
                cancel(cause)
                val delegate = this.delegate
                if (!(delegate is DispatchedContinuation<*> && delegate.isReusable(this))) {
                    detachChild()
                }
            }
        }
    }

    override fun toString(): String = "ChildContinuation[$child]"
}

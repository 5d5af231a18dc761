/*
 * Runnable that, when run, resumes the continuation stored in dispatcher with Unit directly on the
 * running thread, passing job as the dispatcher to resumeUndispatched.
 */
package com.easy.stro.clean

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CancellableContinuation

class ExecutionTask(
    val job: CoroutineDispatcher,
    dispatcher: CancellableContinuation<Unit>
):Runnable {
    val dispatcher: CancellableContinuation<Unit> = dispatcher

    override fun run() {
        with(dispatcher) { job.resumeUndispatched(Unit) }
    }
}

package com.easy.stro.clean

class ExecutionTask(
    val job: TaskDispatcher,
    dispatcher: ResumableContinuationImpl
):Runnable {
    val dispatcher: ResumableContinuation = dispatcher

    /**
     * Resumes dispatcher with job and UnitValue on the thread running this.
     */
    override fun run() {
        dispatcher.completeResumeWithHandler(job, UnitValue)
    }
}

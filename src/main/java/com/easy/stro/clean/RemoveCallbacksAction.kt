package com.easy.stro.clean

/**
 * Removes [block] from the dispatcher's handler when invoked.
 */
class RemoveCallbacksAction(
    private val dispatcher: HandlerDispatcher,
    private val block: ResumeTask
) : ArityLambda(1), AttributionCallback<Throwable?, Unit> {
    /**
     * cause is ignored; block is removed whether cause is null or not.
     */
    override fun invoke(cause: Throwable?) { dispatcher.handler.removeCallbacks(block) }
}

package com.easy.stro.clean

/**
 * Removes [block] from [handler] when invoked.
 */
class RemoveCallbacksAction(
    private val handler: android.os.Handler,
    private val block: Runnable
) : (Throwable?) -> Unit {
    /**
     * cause is ignored; block is removed whether cause is null or not.
     */
    override fun invoke(cause: Throwable?) { handler.removeCallbacks(block) }
}

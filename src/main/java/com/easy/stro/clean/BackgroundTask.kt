package com.easy.stro.clean

/**
 * An AsyncTaskPool fed one parameter at a time: the producer takes parameters from
 * onCreateParamInBackground until it returns null, the workers turn each into a result with
 * onHandleParamInBackground, and onHandleResult gets every result, then null at the end.
 */
abstract class BackgroundTask<P, R> : AsyncTaskPool<P, R>() {

    abstract fun onCreateParamInBackground(): P?

    abstract fun onHandleParamInBackground(param: P?): R?

    abstract fun onHandleResult(result: R?)

    override fun getTaskName(): String = javaClass.simpleName

    override fun runTask(param: P): List<R>? {
        val result = onHandleParamInBackground(param) ?: return null
        return listOf(result)
    }

    override fun onResult(result: R?) {
        onHandleResult(result)
    }
}

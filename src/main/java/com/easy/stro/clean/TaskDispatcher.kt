package com.easy.stro.clean

/** Receives a task's outcome on its thread (DispatchRunnable 5-7): a text, a result or an error. */
interface TaskDispatcher {
    fun handleString(text: String)
    fun handleResult(result: TaskResult)
    fun handleError(error: Exception)

    class Holder(@JvmField val dispatcher: TaskDispatcher)
}

/** A task's result handed to [TaskDispatcher.handleResult]. */
class TaskResult(@JvmField val value: Any?)

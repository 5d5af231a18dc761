package com.easy.stro.clean

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The app's one background executor (callers once also named it AppExecutors and BackgroundExecutor). */
object ExecutorHolder {
    @JvmStatic
    val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    val background: Executor
        get() = executor

    @JvmStatic
    fun execute(task: Runnable) = executor.execute(task)
}

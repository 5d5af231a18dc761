package com.easy.stro.clean

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread. */
object TaskScheduler {
    @JvmStatic
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(task: Runnable): Boolean = handler.post(task)
}

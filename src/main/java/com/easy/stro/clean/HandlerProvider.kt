package com.easy.stro.clean

import android.os.Handler
import android.os.HandlerThread

/** The thread on which the system events are handled. */
object HandlerProvider {
    val handler: Handler by lazy {
        val thread = HandlerThread("system-event")
        thread.start()
        Handler(thread.looper)
    }
}

package com.easy.stro.clean

import android.os.SystemClock
import android.util.Log

/** Measures how long the start-up steps of AppInitializer take. */
object InitTrace {
    private var startedAt = 0L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun end() {
        Log.d("InitTrace", "start-up took ${SystemClock.elapsedRealtime() - startedAt} ms")
    }
}

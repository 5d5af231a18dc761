package com.easy.stro.clean

import android.util.Log

/**
 * The app's long-running services, started by AppInitializer once the start-up steps are done:
 * the repeating keep-alive alarm (AlarmScheduler runs in the main process only).
 */
class AppServices private constructor() {
    @Volatile
    var isStarted = false
        private set

    fun start() {
        if (isStarted) return
        isStarted = true
        Log.d(TAG, "start")
    }

    fun stop() {
        if (!isStarted) return
        isStarted = false
        Log.d(TAG, "stop")
    }

    companion object {
        const val TAG = "AppServices"
        private val instance = AppServices()

        @JvmStatic
        fun get(): AppServices = instance
    }
}

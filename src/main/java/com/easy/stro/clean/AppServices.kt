package com.easy.stro.clean

import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import java.util.Timer

/**
 * The app's long-running services, started by AppInitializer once the start-up steps are done:
 * the repeating keep-alive alarm (AlarmScheduler runs in the main process only), the hourly
 * alive event and cache clean, and the keep-alive ForegroundService. stop() only marks the
 * start-up as over: the alarm, the timers and the service keep running for the life of the process.
 */
class AppServices private constructor() {
    private var timer: Timer? = null

    @Volatile
    var isStarted = false
        private set

    fun start() {
        if (isStarted) return
        isStarted = true
        Log.d(TAG, "start")
        val context = BaseApplication.appContext
        if (AnalyticsController.isMainProcess) AlarmScheduler(context).invoke()
        if (timer == null) timer = Timer(TAG, true).apply {
            schedule(AliveHoursTimerTask(), HOUR, HOUR)
            schedule(CacheCleanTimerTask(context), HOUR, HOUR)
        }
        try {
            ContextCompat.startForegroundService(context, Intent(context, ForegroundService::class.java))
        } catch (e: Throwable) {
            CrashReporter.report("start", e, TAG)
        }
    }

    fun stop() {
        if (!isStarted) return
        isStarted = false
        Log.d(TAG, "stop")
    }

    companion object {
        const val TAG = "AppServices"
        const val HOUR = 3600000L
        private val instance = AppServices()

        @JvmStatic
        fun get(): AppServices = instance
    }
}

package com.easy.stro.clean

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts started activities and tells ForegroundMonitor's listeners when the app comes to the
 * foreground (first start) or goes to the background (last stop).
 */
class ForegroundTracker : Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) ForegroundMonitor.listeners.forEach { it.onForeground() }
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0 && --started == 0) ForegroundMonitor.listeners.forEach { it.onBackground() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

package com.easy.stro.clean

import android.content.Context
import android.content.Intent
import android.util.Log

/** Records each system event; all instances are equal, so the monitor holds at most one. */
class ActivityTrackingListener : SystemEventMonitor.Listener {
    override fun onSystemEvent(context: Context, intent: Intent) {
        Log.d("ActivityTracking", "event ${intent.action}")
    }

    override fun equals(other: Any?): Boolean = other is ActivityTrackingListener

    override fun hashCode(): Int = javaClass.hashCode()
}

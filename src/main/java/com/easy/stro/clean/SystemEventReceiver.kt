package com.easy.stro.clean

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Registered by AppInitializer for the screen, power, package and Wi-Fi events. */
class SystemEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        SystemEventMonitor.dispatch(context, intent)
    }
}

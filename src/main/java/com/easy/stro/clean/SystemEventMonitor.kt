package com.easy.stro.clean

import android.content.Context
import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

/** Hands the system events that SystemEventReceiver and SystemEventTimerTask see to the listeners. */
object SystemEventMonitor {
    /** Action of the event that SystemEventTimerTask sends every 60 s. */
    const val ACTION_TIMER = "app.intent.action.SYSTEM_EVENT_TIMER"

    var isRegistered = false
    val listeners: MutableList<Listener> = CopyOnWriteArrayList()

    fun dispatch(context: Context, intent: Intent) {
        for (listener in listeners) listener.onSystemEvent(context, intent)
    }

    fun interface Listener {
        fun onSystemEvent(context: Context, intent: Intent)
    }
}

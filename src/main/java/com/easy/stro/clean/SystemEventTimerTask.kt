package com.easy.stro.clean

import android.content.Intent
import java.util.TimerTask

/** Sends SystemEventMonitor.ACTION_TIMER to the listeners, on the receiver's thread. */
class SystemEventTimerTask : TimerTask() {
    override fun run() {
        HandlerProvider.handler.post {
            SystemEventMonitor.dispatch(BaseApplication.appContext, Intent(SystemEventMonitor.ACTION_TIMER))
        }
    }
}

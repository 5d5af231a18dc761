package com.easy.stro.clean

import android.content.Context
import android.os.PowerManager
import java.util.TimerTask

/** Polls the screen state every second so that a screen-on whose broadcast was missed still counts. */
class ScreenStateTimerTask : TimerTask() {
    override fun run() {
        val context = BaseApplication.appContext ?: return
        val power = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return
        val on = power.isInteractive
        if (on && !ScreenStateMonitor.screenOn) {
            ScreenStateMonitor.onScreenTurnedOn()
        } else if (!on) {
            ScreenStateMonitor.screenOn = false
        }
    }
}

package com.easy.stro.clean

import android.content.Context
import android.os.PowerManager

/** Lock-screen work run on its own thread; kind 5 reads the screen state when the watch starts. */
class SmartLockRunnable(val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                val context = BaseApplication.appContext ?: return
                val power = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return
                ScreenStateMonitor.screenOn = power.isInteractive
            }
        }
    }
}

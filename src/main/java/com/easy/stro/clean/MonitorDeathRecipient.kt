package com.easy.stro.clean

import android.os.IBinder

/** The monitor's process died: the next BatteryMonitorConnector.connect() asks the provider again. */
class MonitorDeathRecipient : IBinder.DeathRecipient {
    override fun binderDied() {
        BatteryMonitorConnector.monitorManager = null
    }
}

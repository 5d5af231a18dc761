package com.easy.stro.clean

import com.oh.app.modules.battery.BatteryActivity

/** Battery saver (kind 1): the clean animation has ended, the done page shows the saved time. */
class DelayedRunnable(private val kind: Int, private val savedTime: Long, private val activity: BatteryActivity) : Runnable {
    override fun run() {
        activity.openDonePage(savedTime)
    }
}

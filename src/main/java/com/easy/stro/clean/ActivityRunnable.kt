package com.easy.stro.clean

import com.oh.app.modules.wifimanager.WifiManagerSpeedTestActivity

/** Runs a screen's background job, chosen by id: 18 runs the speed test's samples (SpeedTestTask). */
class ActivityRunnable(val target: Any, val id: Int) : Runnable {
    override fun run() {
        when (id) {
            else -> WifiManagerSpeedTestActivity.SpeedTestTask(target as WifiManagerSpeedTestActivity).invoke()
        }
    }
}

package com.easy.stro.clean

import com.oh.app.modules.wifimanager.WifiManagerSpeedTestActivity

/**
 * The speed test's opening sweep of the dial: state 1 swings the needle to the end of the scale,
 * state 0 back to the start, before the samples move it.
 */
class ProgressStateTask(val activity: WifiManagerSpeedTestActivity, val state: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        activity.binding.arcView.animateAngle(if (state == 1) 270f else 0f, true)
    }
}

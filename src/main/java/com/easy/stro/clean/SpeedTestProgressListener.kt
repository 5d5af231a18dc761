/*
 * Stores each reported speed as the activity's uploadSpeed directly, then posts showLiveSpeed to
 * the UI thread.
 */
package com.easy.stro.clean

import kotlin.jvm.internal.Lambda
import com.oh.app.modules.wifimanager.WifiManagerSpeedTestActivity

class SpeedTestProgressListener(@JvmField val activity: WifiManagerSpeedTestActivity) : Lambda<Unit>(1), (Long) -> Unit {
    override fun invoke(speed: Long): Unit {
        activity.uploadSpeed = speed
        activity.runOnUiThread { activity.showLiveSpeed(speed) }
        return Unit
    }
}

/*
 * When invoked while the activity is not finishing, it sorts the measured download and upload
 * speeds into size bands and logs both bands with the speedtest_anim_finished analytics event.
 */
package com.easy.stro.clean

import kotlin.jvm.internal.Lambda
import com.oh.app.modules.wifimanager.WifiManagerSpeedTestActivity

class SpeedTestReportAction(private val activity: WifiManagerSpeedTestActivity) :
    Lambda<Unit>(0), () -> Unit {

    override operator fun invoke() {
        if (!activity.isFinishing) {
            val x1MB = 1 * 1024 * 1024L
            val x2MB = 2 * 1024 * 1024L
            val x5MB = 5 * 1024 * 1024L
            val x50MB = 50 * 1024 * 1024L
            // Each band includes its upper bound: 1048576 falls in "0-1MB" and 1048577 in "1-2MB".
            // A negative value matches no range and falls through to ">50MB".
            val down = when (activity.downloadSpeed) {
                in 0..x1MB -> "0-1MB"
                in x1MB + 1..x2MB -> "1-2MB"
                in x2MB + 1..x5MB -> "2-5MB"
                in x5MB + 1..x50MB -> "5-50MB"
                else -> ">50MB"
            }
            val up = when (activity.uploadSpeed) {
                in 0..x1MB -> "0-1MB"
                in x1MB + 1..x2MB -> "1-2MB"
                in x2MB + 1..x5MB -> "2-5MB"
                in x5MB + 1..x50MB -> "5-50MB"
                else -> ">50MB"
            }
            Analytics.log("speedtest_anim_finished", "downloadspeed", down, "uploadspeed", up)
        }
    }

}

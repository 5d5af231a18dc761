package com.easy.stro.clean

import com.oh.app.modules.wifimanager.WifiManagerSpeedTestActivity

/**
 * The end of the speed test: shows the measured average download speed (DeviceUtils.lastAverageSpeed)
 * on the dial and the download figure, then logs the result bands (SpeedTestReportAction).
 */
class SpeedTestCompleteTask(val activity: WifiManagerSpeedTestActivity) : () -> Unit {
    override fun invoke() {
        WifiManagerSpeedTestActivity.DownloadSpeedCallback(activity).invoke(DeviceUtils.lastAverageSpeed)
        activity.runOnUiThread { SpeedTestReportAction(activity).invoke() }
    }
}

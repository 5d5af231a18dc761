package com.easy.stro.clean

import android.app.Application
import android.os.Build
import android.util.Log
import java.util.Locale

/**
 * Reports the device (model, system version, language) with the current Google Play consent
 * answer; run on the background executor whenever the answer changes. The report goes to the log.
 */
class DeviceInfoReporter(private val application: Application) : Runnable {
    override fun run() {
        Log.d(
            "OhAdRegister",
            "device ${Build.MANUFACTURER} ${Build.MODEL}, sdk ${Build.VERSION.SDK_INT}, " +
                "${Locale.getDefault()}, ${application.packageName}, googlePlay = ${CommonUtils.googlePlayEnabled}"
        )
    }
}

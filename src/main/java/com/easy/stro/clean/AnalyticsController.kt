package com.easy.stro.clean

import android.app.Application

/**
 * Holds whether the user allowed analytics (framework_analytics/IS_GRANTED), set up by
 * BaseApplication at start.
 */
object AnalyticsController {
    @JvmField
    var application: Application? = null

    @JvmField
    var isMainProcess: Boolean = false

    @JvmField
    var permissionGranted: Boolean = false

    @JvmStatic
    fun init() {
        permissionGranted = true
    }
}

/*
 * Reads the device's total and available RAM from ActivityManager, which fills a MemoryInfo object
 * in place; both values are in bytes.
 */
package com.easy.stro.clean

import android.app.ActivityManager
import android.content.Context

object MemoryUtils {
    /** The device's RAM in bytes: [0] total, [1] available. */
    @JvmStatic
    fun getMemoryUsage(): LongArray {
        val info = ActivityManager.MemoryInfo()
        val manager = BaseApplication.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.getMemoryInfo(info)
        return longArrayOf(info.totalMem, info.availMem)
    }
}

/*
 * Builds the battery saver's app list from the installed applications. It keeps those whose
 * package shows up among the running processes, or every non-system app when no other running
 * package is visible, and always leaves out the caller's own package.
 */
package com.easy.stro.clean

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * The apps the battery saver optimizes: the running apps, or the installed non-system apps when
 * none are visible, without this app.
 */
object BatteryAppProvider {
    @JvmStatic
    fun getAppList(): List<ApplicationInfo> {
        val context = BaseApplication.appContext
        val pm = context.packageManager
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val running = HashSet<String>()
        // A process without a package list counts by its process name, so that name is matched
        // against package names.
        manager.runningAppProcesses?.forEach { process ->
            process.pkgList?.let { running.addAll(it) } ?: running.add(process.processName)
        }
        running.remove(context.packageName)
        val apps = ArrayList<ApplicationInfo>()
        for (info in pm.getInstalledApplications(0)) {
            if (info.packageName == context.packageName) continue
            if (if (running.isNotEmpty()) info.packageName in running else info.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                apps.add(info)
            }
        }
        return apps
    }
}

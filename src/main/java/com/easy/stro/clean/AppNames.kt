package com.easy.stro.clean

import android.content.pm.PackageManager

/**
 * Labels of installed apps, by package name.
 */
object AppNames {

    /** The app's label, or null when the package is not installed. */
    @JvmStatic
    fun getAppName(packageName: String): String? {
        val pm = BaseApplication.getContext().packageManager
        return try {
            pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}

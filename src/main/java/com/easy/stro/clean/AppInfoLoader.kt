/*
 * Resolves one slice of an ApplicationInfo list against the PackageManager, in one of two modes,
 * as a Callable whose result is a HashMap keyed by package name. Mode 0 maps each package to its
 * label as a String, and any other mode keeps only the packages that have a launch intent, mapped
 * to their ApplicationInfo. The slice runs from startIndex to endIndex inclusive.
 */
package com.easy.stro.clean

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import java.util.concurrent.Callable

class AppInfoLoader(
    val packageManager: PackageManager,
    val applicationInfos: List<ApplicationInfo>,
    val startIndex: Int,
    val endIndex: Int,
    val mode: Int
) : Callable<Any> {

    /**
     * Both loops include endIndex, so startIndex 0 and endIndex 9 read ten entries, and endIndex
     * must be below the list size.
     */
    override fun call(): Any {
        when (mode) {
            0 -> {
                val nameMap = HashMap<String, Any>()
                for (i in startIndex..endIndex) {
                    val applicationInfo: ApplicationInfo = applicationInfos[i]
                    // A package name seen twice in the slice keeps the label of its last entry.
                    nameMap[applicationInfo.packageName] = packageManager.getApplicationLabel(applicationInfo).toString()
                }
                return nameMap
            }
            else -> {
                val launchAppMap: MutableMap<String, ApplicationInfo> = HashMap()
                for (i in startIndex .. endIndex) {
                    // Entries without a package name are skipped.
                    val packageName = applicationInfos[i].packageName ?: continue
                    // Any throwable from the lookup counts as having no launch intent, so the
                    // package is left out instead of failing the whole call.
                    var result = try {
                        packageManager.getLaunchIntentForPackage(packageName) != null
                    } catch (throwable: Throwable) {
                        false
                    }
                    if (result) {
                        launchAppMap[packageName] = applicationInfos[i]
                    }
                }
                return launchAppMap
            }
        }
    }
}

package com.easy.stro.clean

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

/**
 * The launchable apps installed besides this one, and their icons. Loading starts on first use of
 * this object (AppInitializer touches packageManager at start) on the background executor;
 * loadLatch opens when it is done.
 */
object AppIconHelper {
    @JvmField
    val packageManager: PackageManager = BaseApplication.appContext.packageManager

    /** Installed launchable apps by package name. */
    @JvmField
    val loadedApps: ConcurrentHashMap<String, ApplicationInfo> = ConcurrentHashMap()

    /** App icons by package name. */
    @JvmField
    val iconCache: ConcurrentHashMap<String, Drawable> = ConcurrentHashMap()

    @JvmField
    val loadLatch = CountDownLatch(1)

    init {
        ExecutorHolder.execute {
            try {
                for (info in queryInstalledApplications()) {
                    loadedApps[info.packageName] = info
                }
                iconCache.putAll(ConfigMapUtils.loadAppIcons(packageManager, ArrayList(loadedApps.values)))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                loadLatch.countDown()
            }
        }
    }

    /** The installed apps that have a launcher entry, without this app. */
    @JvmStatic
    fun queryInstalledApplications(): List<ApplicationInfo> {
        val self = BaseApplication.appContext.packageName
        return packageManager.getInstalledApplications(0).filter {
            it.packageName != self && packageManager.getLaunchIntentForPackage(it.packageName) != null
        }
    }

    /** The app icons, once loading has finished (an interrupted wait gives what is loaded so far). */
    @JvmStatic
    fun loadAppIcons(): HashMap<String, Drawable> {
        try {
            loadLatch.await()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
        return HashMap(iconCache)
    }
}

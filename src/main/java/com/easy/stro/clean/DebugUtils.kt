package com.easy.stro.clean

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.util.Log

/** Debug switches and the ad loaders' debug log. */
class DebugUtils {
    companion object {
        /** The id named [name] among this app's resources (0 when there is none). */
        @JvmStatic
        fun getResourceId(context: android.content.Context, name: String): Int =
            context.resources.getIdentifier(name, "id", context.packageName)

        private const val TAG = "OhAd"

        /** Set once the home page has been shown in this process. */
        @JvmField
        var mainPageViewed = false

        /** Debug builds log the home page's launch intents; this build does nothing. */
        @JvmStatic
        fun handleLaunchIntent(activity: Activity, intent: Intent) {
            if (isDebug()) Log.d(TAG, "launch ${activity.javaClass.simpleName}: $intent")
        }

        /** The app's own debug switch; off in this build. */
        @JvmStatic
        fun isDebug(): Boolean = false

        /** Compares two values that may be null; null sorts first. */
        @JvmStatic
        fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

        /** Whether the installed app is debuggable. */
        @JvmStatic
        fun isDebuggable(): Boolean = try {
            (AdContext.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Throwable) {
            false
        }

        @JvmStatic
        fun recordStart(loader: AdLoader, type: Int, index: Int) {
            Log.d(TAG, "load start: ${loader.vendorConfig.vendorName}, type = $type, index = $index")
        }

        @JvmStatic
        fun recordEnd(loader: AdLoader, type: Int, index: Int, result: Int, elapsed: Long) {
            Log.d(TAG, "load end: ${loader.vendorConfig.vendorName}, type = $type, index = $index, result = $result, $elapsed ms")
        }

        @JvmStatic
        fun logLoadError(vendorConfig: VendorConfig, error: String) {
            Log.d(TAG, "load error: ${vendorConfig.vendorName} ${vendorConfig.unitId}, $error")
        }
    }
}

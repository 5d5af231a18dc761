package com.easy.stro.clean

import android.content.Context
import java.io.File

/** The periodic cache clean (CacheCleanTimerTask): empties the app's own cache folders. */
object CacheCleaner {
    @JvmStatic
    fun clean(context: Context) {
        try {
            context.cacheDir?.listFiles()?.forEach(File::deleteRecursively)
            context.externalCacheDir?.listFiles()?.forEach(File::deleteRecursively)
        } catch (e: Throwable) {
            CrashReporter.report("clean", e, "CacheCleaner")
        }
    }
}

package com.easy.stro.clean

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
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

    /** How [launch] opens screens from outside an activity (LaunchActivityAction). */
    @JvmField
    var launchMode: LaunchMode = LaunchMode.ACTIVITY

    /**
     * Opens [intent] from [context]: as a new task when [context] is no activity, through a
     * PendingIntent in [LaunchMode.PENDING_INTENT] mode. [clearTop] brings an open copy to the top.
     */
    @JvmStatic
    fun launch(context: Context, mode: LaunchMode, intent: Intent, clearTop: Boolean) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        try {
            if (mode == LaunchMode.PENDING_INTENT) {
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT).send()
            } else {
                context.startActivity(intent)
            }
        } catch (e: Throwable) {
            CrashReporter.report("launch", e, "CacheCleaner")
        }
    }
}

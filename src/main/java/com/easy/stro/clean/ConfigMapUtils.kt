package com.easy.stro.clean

import android.content.Context
import android.util.Log

/** Lookups in config maps. */
object ConfigMapUtils {
    /** The map under the nested [keys] of [map]; an empty map where there is none. */
    @JvmStatic
    fun getNestedMap(map: Map<*, *>?, vararg keys: String): Map<*, *> = configValue(map, keys) as? Map<*, *> ?: emptyMap<Any, Any>()

    /** Closes [closeable] after a use block: a failure to close is added to [cause] when there is one. */
    @JvmStatic
    fun closeWithSuppression(closeable: java.io.Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeError: Throwable) {
                cause.addSuppressed(closeError)
            }
        }
    }

    /** The config switch that [configEnabled] reads and writes (e.g. "GooglePlay"). */
    @JvmStatic
    var configKey: String = ""

    private val configFlags = HashMap<String, Boolean>()

    /** The switch named [configKey]; false until set. */
    @JvmStatic
    var configEnabled: Boolean
        get() = configFlags[configKey] ?: false
        set(value) {
            configFlags[configKey] = value
        }

    /** Retries a device registration (StatsReportRunnable): [CommonUtils.registerDevice]. */
    @JvmStatic
    fun reportDeviceInfo(context: Context, attempt: Int, appCode: String, gaid: String) =
        CommonUtils.registerDevice(context, attempt, appCode, gaid)

    /** This app run's number: counted up once per process start and kept in MMKV. */
    @JvmStatic
    fun getSessionId(): Int = currentSession

    private val currentSession: Int by lazy {
        val store = MmkvStore.createMultiProcess("opt_session")
        val id = store.getInt("SESSION_ID", 0) + 1
        store.putInt("SESSION_ID", id)
        id
    }

    /**
     * Called when the home page is first seen: the guide icon has nothing left to point at. This
     * build ships no separate guide icon, so the refresh is only logged.
     */
    @JvmStatic
    fun refreshGuideIcon(context: Context, reason: String, force: Boolean) {
        Log.d("ConfigMapUtils", "refreshGuideIcon ${context.packageName}: $reason, force = $force")
    }

    /** The app's disk cache of downloaded bytes (10 MB under the cache folder), opened on first use. */
    val cacheStore: CacheStore by lazy {
        DiskLruCacheAdapter(
            java.io.File(BaseApplication.appContext.cacheDir, "disk_cache"),
            10L * 1024 * 1024,
            java.util.concurrent.Executors.newSingleThreadExecutor()
        )
    }

    /** Colours [start, end) of [text] in the app's red (the count in a delete title). */
    @JvmStatic
    fun applyPrimaryRedSpan(text: android.text.Spannable, start: Int, end: Int) {
        val color = androidx.core.content.ContextCompat.getColor(BaseApplication.appContext, com.oh.app.R.color.special_clean_size_red)
        text.setSpan(android.text.style.ForegroundColorSpan(color), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Adds [message] and [error] to [log] and reports them under [tag]. */
    @JvmStatic
    fun appendErrorLog(message: String, log: StringBuilder, error: Throwable, tag: String) {
        log.append(message).append(error)
        CrashReporter.report(log.toString(), error, tag)
    }

    /** The icons of [apps] (package names or ApplicationInfo) by package name; apps that are gone are left out. */
    @JvmStatic
    fun loadAppIcons(pm: android.content.pm.PackageManager, apps: List<*>): Map<String, android.graphics.drawable.Drawable> {
        val icons = HashMap<String, android.graphics.drawable.Drawable>()
        for (app in apps) {
            try {
                when (app) {
                    is android.content.pm.ApplicationInfo -> icons[app.packageName] = pm.getApplicationIcon(app)
                    is String -> icons[app] = pm.getApplicationIcon(app)
                }
            } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            }
        }
        return icons
    }

    /** TaskRunnable 19's name for [loadAppIcons]. */
    @JvmStatic
    fun collectPackageMapParallel(pm: android.content.pm.PackageManager, apps: List<*>) = loadAppIcons(pm, apps)
}

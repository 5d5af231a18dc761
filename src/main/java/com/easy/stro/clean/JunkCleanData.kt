package com.easy.stro.clean

import android.os.Handler
import android.os.Looper
import com.oh.clean.data.AppJunkInfo
import com.oh.clean.data.AppStorageInfo
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Results and state of the junk scan. The lists are changed on the main thread only (the scan
 * tasks post their results there), and the listeners are called there too.
 */
object JunkCleanData {

    interface JunkCleanListener {
        fun onStart()

        fun onUpdate()

        fun onComplete()

        fun onCleaned() {}
    }

    /** A finished scan stays valid this long, unless a clean came after it. */
    private const val CACHE_VALID_MS = 5 * 60 * 1000L

    /** A clean counts as recent this long. */
    private const val RECENT_CLEAN_MS = 3 * 60 * 1000L

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val listeners = CopyOnWriteArrayList<JunkCleanListener>()

    /** Memory and app caches (system group). */
    @JvmField
    val appStorageList = ArrayList<AppStorageInfo>()

    @JvmField
    val appStorageInfos = appStorageList

    /** Log and temp files (system group). */
    @JvmField
    val systemJunkList = ArrayList<AppJunkInfo>()

    @JvmField
    val cacheJunkInfos = systemJunkList

    /** Per-package junk: caches of installed apps, leftovers of uninstalled ones. */
    @JvmField
    val uninstallJunkList = ArrayList<AppJunkInfo>()

    @JvmField
    val residualJunkInfos = uninstallJunkList

    @JvmField
    val adJunkList: MutableList<AppJunkInfo> = ArrayList()

    /** Number of scan tasks still running; 0 when idle. */
    @JvmField
    val scanState = AtomicInteger(0)

    @JvmField
    val totalJunkSize = AtomicLong(0)

    @JvmField
    @Volatile
    var lastScanTime = 0L

    @JvmField
    @Volatile
    var lastCleanTime = 0L

    private var lastUninstallJunk: List<AppJunkInfo> = emptyList()

    init {
        // A clean empties the results, so the next visit scans again.
        listeners.add(object : JunkCleanListener {
            override fun onStart() {}

            override fun onUpdate() {}

            override fun onComplete() {}

            override fun onCleaned() {
                lastCleanTime = System.currentTimeMillis()
                systemJunkList.clear()
                uninstallJunkList.clear()
                adJunkList.clear()
                lastUninstallJunk = emptyList()
                totalJunkSize.set(0)
            }
        })
    }

    @JvmStatic
    val totalCachedSize: Long
        get() = if (isCacheValid()) totalJunkSize.get() else 0L

    @JvmStatic
    fun isCacheValid(): Boolean {
        return scanState.get() <= 0 && lastScanTime > 0 && lastCleanTime < lastScanTime &&
            System.currentTimeMillis() - lastScanTime < CACHE_VALID_MS
    }

    @JvmStatic
    fun hasScanResult(): Boolean = isCacheValid() && totalJunkSize.get() > 0

    @JvmStatic
    fun isRecentlyCleaned(): Boolean {
        return lastCleanTime > 0 && System.currentTimeMillis() - lastCleanTime < RECENT_CLEAN_MS
    }

    @JvmStatic
    fun isClean(): Boolean = isRecentlyCleaned() || (isCacheValid() && totalJunkSize.get() == 0L)

    @JvmStatic
    fun getAppJunkInfos(): ArrayList<AppJunkInfo> {
        val infos = ArrayList<AppJunkInfo>(systemJunkList)
        infos.addAll(uninstallJunkList)
        infos.addAll(adJunkList)
        return infos
    }

    /** The per-package junk of the last finished scan that is still on disk. */
    @JvmStatic
    fun loadUninstallJunk(): List<AppJunkInfo> = lastUninstallJunk.filter { File(it.path).exists() }

    @JvmStatic
    fun dispatchScanStart() {
        mainHandler.post { for (listener in listeners) listener.onStart() }
    }

    /** Adds results found by a scan task, on the main thread, then tells the listeners. */
    @JvmStatic
    fun publish(target: MutableList<AppJunkInfo>, found: List<AppJunkInfo>) {
        if (found.isEmpty()) return
        val copy = ArrayList(found)
        mainHandler.post {
            target.addAll(copy)
            for (info in copy) totalJunkSize.addAndGet(info.size)
            for (listener in listeners) listener.onUpdate()
        }
    }

    /** Called by each scan task when it ends; the last one completes the scan. */
    @JvmStatic
    fun onTaskFinished() {
        mainHandler.post {
            if (scanState.decrementAndGet() <= 0) {
                scanState.set(0)
                lastScanTime = System.currentTimeMillis()
                lastUninstallJunk = ArrayList(uninstallJunkList)
                notifyComplete()
            }
        }
    }

    @JvmStatic
    fun notifyComplete() {
        mainHandler.post { for (listener in listeners) listener.onComplete() }
    }
}

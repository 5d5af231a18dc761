/*
 * Scans shared storage in two passes and publishes each batch to JunkCleanData as soon as it is
 * ready. The first pass walks the package folders and publishes one list per folder it can open to
 * uninstallJunkList. The second pass runs the native junk-file scan into an AppJunkOwner, fills in
 * each hit's details, and publishes the list to systemJunkList. isCanceled is checked before each
 * package entry and before the native pass; a cancel stops the scan without publishing the batch
 * in progress.
 */
package com.easy.stro.clean

import android.content.pm.PackageManager
import android.os.Environment
import com.oh.clean.NativeUtils
import com.oh.clean.data.AppJunkInfo
import java.io.File

/**
 * App junk: the cache folders of installed apps and the folders left by uninstalled ones under
 * Android/data, obb and media (per package), then the log and temp files found by the junk-file
 * scan of NativeUtils.
 */
class AppJunkScanTask(owner: Any? = null) : JunkScanTask(owner) {

    companion object {
        const val CATEGORY_CACHE = "Cache"
        const val CATEGORY_RESIDUAL = "Residual"
        const val CATEGORY_LOG = "Log"
        const val CATEGORY_TEMP = "Temp"

        private val PACKAGE_DIRS = arrayOf("Android/data", "Android/obb", "Android/media")
    }

    override fun scan() {
        val context = BaseApplication.getContext()
        val pm = context.packageManager
        val root = Environment.getExternalStorageDirectory()

        for (packageDir in PACKAGE_DIRS) {
            val found = ArrayList<AppJunkInfo>()
            // listFiles gives null when the folder is absent or cannot be read; that folder is
            // skipped and nothing is published for it.
            val dirs = File(root, packageDir).listFiles() ?: continue
            for (dir in dirs) {
                if (isCanceled) return
                // Only folders count, and this app's own folder is never reported as junk.
                if (!dir.isDirectory || dir.name == context.packageName) continue
                val label = try {
                    pm.getApplicationLabel(pm.getApplicationInfo(dir.name, 0)).toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
                if (label == null) {
                    // Not installed: the whole folder is left over
                    found.add(junkInfo(dir, dir.name, "", CATEGORY_RESIDUAL))
                } else {
                    val cache = File(dir, "cache")
                    if (cache.isDirectory) {
                        val info = junkInfo(cache, dir.name, label, CATEGORY_CACHE)
                        // An installed app's empty cache (size 0) is dropped, whereas a residual
                        // folder is kept even when it is empty.
                        if (info.size > 0) found.add(info)
                    }
                }
            }
            // Runs once per package folder, so listeners can see up to three batches for
            // uninstallJunkList.
            JunkCleanData.publish(JunkCleanData.uninstallJunkList, found)
        }

        if (isCanceled) return
        val owner = AppJunkOwner(context)
        val nativeUtils = NativeUtils.instance
        val handle = nativeUtils.createScanJunkFile(root.path)
        // The callback fills owner.collector; the loop below reads it only after start and cancel
        // have both returned.
        nativeUtils.startScanJunkFile(handle, AppJunkScanCallback(LongArray(1), owner))
        nativeUtils.cancelScanJunkFile(handle)
        for (info in owner.collector) {
            val file = File(info.path)
            info.name = file.name
            // Case is ignored, so a file named debug.LOG becomes Log; anything else the scan found
            // becomes Temp.
            info.category = if (file.name.lowercase().endsWith(".log")) CATEGORY_LOG else CATEGORY_TEMP
            info.modifiedTime = file.lastModified()
            info.lastAccessTime = file.lastModified()
            info.selected = true
        }
        JunkCleanData.publish(JunkCleanData.systemJunkList, owner.collector)
    }

    private fun junkInfo(file: File, packageName: String, appName: String, category: String): AppJunkInfo {
        val info = AppJunkInfo()
        info.packageName = packageName
        info.appName = appName
        info.category = category
        info.name = category
        info.path = file.path
        info.isDirectory = file.isDirectory
        // Both callers pass folders they have just checked with isDirectory, so getDirSize is the
        // branch they reach.
        info.size = if (file.isDirectory) NativeUtils.instance.getDirSize(file.path) else NativeUtils.instance.getFileSize(file.path)
        info.modifiedTime = file.lastModified()
        info.lastAccessTime = file.lastModified()
        info.selected = true
        return info
    }
}

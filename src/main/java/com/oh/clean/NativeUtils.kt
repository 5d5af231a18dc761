package com.oh.clean

import com.easy.stro.clean.AppJunkScanCallback
import com.oh.clean.module.common.INativeCallback
import java.io.File
import java.nio.file.Files
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class NativeUtils {

    companion object {
        /**
         * One shared instance, exposed as a plain static field to Java; every caller shares its
         * handle counter and job map.
         */
        @JvmField
        val instance: NativeUtils = NativeUtils()

        // Kinds of scan, and the type each reports to INativeCallback.onProgress
        const val SCAN_SPACE = 0
        const val SCAN_JUNK_FILE = 1
        const val SCAN_APK = 2

        /**
         * TYPE_* is the type that walk hands to onProgress; inside walk, -1 means the file is not
         * reported.
         */
        const val TYPE_FILE = 0
        const val TYPE_LOG = 1
        const val TYPE_TEMP = 2
        const val TYPE_APK = 3
    }

    /**
     * The scans of the former native library libappclean.so, done here on the device's files. A
     * scan is created for a root and a depth, started (walks the tree on the calling thread and
     * calls onProgress(path, type, size, lastModified, 0) per file found) and cancelled (stops a
     * running walk and forgets the scan).
     */
    private class ScanJob(val root: String, val depth: Int, val kind: Int) {
        /**
         * Volatile, so a cancel from another thread is seen by the walk loop at its next entry.
         */
        @Volatile
        var cancelled = false
    }

    /**
     * An entry stays until cancelScan removes it; starting a scan does not remove it, so the same
     * handle can be started again.
     */
    private val jobs = ConcurrentHashMap<Long, ScanJob>()
    /**
     * Handles start at 1 and only go up, so the -1 error value from the create wrappers never
     * matches a real handle.
     */
    private val nextHandle = AtomicLong(1L)

    private fun createScan(rootPath: String, pathDeep: Int, kind: Int): Long {
        val handle = nextHandle.getAndIncrement()
        jobs[handle] = ScanJob(rootPath, pathDeep, kind)
        return handle
    }

    private fun startScan(handle: Long, callback: INativeCallback) {
        // An unknown or already cancelled handle returns at once without any callback.
        val job = jobs[handle] ?: return
        // The root is level 0; this call returns only after the whole tree is walked or the scan
        // is cancelled.
        walk(File(job.root), 0, job, callback)
    }

    private fun cancelScan(handle: Long) {
        // Cancelling an unknown handle does nothing; after a cancel the handle can no longer be
        // started.
        jobs.remove(handle)?.cancelled = true
    }

    /**
     * The junk-file walk leaves out Android/data, obb and media: the app junk scan reports those
     * per package.
     */
    private fun walk(dir: File, level: Int, job: ScanJob, callback: INativeCallback) {
        // listFiles gives null for a non-directory or an unreadable directory, so that branch
        // reports nothing.
        val files = dir.listFiles() ?: return
        for (file in files) {
            // When a nested walk returns because of a cancel, every outer loop hits this check at
            // its next entry and returns as well.
            if (job.cancelled) return
            // Symbolic links are neither followed nor reported, which keeps cycles and double
            // counts out.
            if (Files.isSymbolicLink(file.toPath())) continue
            if (file.isDirectory) {
                // Level 1 means dir sits directly under the root, so only root/Android/data, obb
                // and media are skipped, not deeper folders named Android.
                if (job.kind == SCAN_JUNK_FILE && level == 1 && dir.name == "Android" &&
                    (file.name == "data" || file.name == "obb" || file.name == "media")
                ) continue
                // With depth 8 the walk enters directories up to level 7, so
                // root/a/b/c/d/e/f/g/x.log is still reported but nothing below g is; directories
                // themselves are never reported.
                if (level + 1 < job.depth) walk(file, level + 1, job, callback)
                continue
            }
            // Locale.ROOT makes "A.APK" match ".apk" the same way on every device locale.
            val name = file.name.lowercase(Locale.ROOT)
            // A space scan reports every regular file; an apk scan reports only .apk files; a
            // junk-file scan reports .log, .tmp and .temp files.
            val type = when (job.kind) {
                SCAN_SPACE -> TYPE_FILE
                SCAN_APK -> if (name.endsWith(".apk")) TYPE_APK else -1
                else -> when {
                    name.endsWith(".log") -> TYPE_LOG
                    name.endsWith(".tmp") || name.endsWith(".temp") -> TYPE_TEMP
                    else -> -1
                }
            }
            // The last argument is always 0L, and a file that vanished mid-walk reports length 0.
            if (type >= 0) callback.onProgress(file.path, type, file.length(), file.lastModified(), 0L)
        }
    }

    private fun sizeOf(file: File): Long {
        // A symlink counts 0 and is not followed.
        if (Files.isSymbolicLink(file.toPath())) return 0L
        // A missing path is not a directory and File.length gives 0 for it, so it sizes as 0.
        if (!file.isDirectory) return file.length()
        var size = 0L
        // No depth limit here, unlike the scans; an unreadable directory adds 0.
        file.listFiles()?.forEach { size += sizeOf(it) }
        return size
    }

    // 空间扫描
    fun createScanSpace(rootPath: String): Long {
        // All three scans use depth 8; if creation throws, -1 is returned, and starting -1 later
        // finds no job and does nothing.
        return try {
            nativeCreateScanSpace(rootPath, 8)
        } catch (e: Throwable) {
            -1L
        }
    }

    fun startScanSpace(scanSpace: Long, scanCallback: INativeCallback) {
        try {
            // An exception thrown from the callback's onProgress also lands here, ending the walk
            // early without any signal to the caller.
            nativeStartScanSpace(scanSpace, scanCallback)
        } catch (e: Throwable) {
        }
    }

    fun cancelScanSpace(scanSpace: Long) {
        try {
            nativeCancelScanSpace(scanSpace)
        } catch (e: Throwable) {
        }
    }

    private fun nativeCreateScanSpace(rootPath: String, pathDeep: Int): Long = createScan(rootPath, pathDeep, SCAN_SPACE)

    private fun nativeStartScanSpace(scanSpace: Long, scanCallback: INativeCallback) = startScan(scanSpace, scanCallback)

    private fun nativeCancelScanSpace(scanSpace: Long) = cancelScan(scanSpace)

    // 垃圾文件扫描
    fun createScanJunkFile(rootPath: String): Long {
        return try {
            nativeCreateScanJunkFile(rootPath, 8)
        } catch (e: Throwable) {
            -1L
        }
    }

    /**
     * AppJunkScanCallback is passed on where an INativeCallback is expected, so it must be one.
     */
    fun startScanJunkFile(scanJunkFile: Long, scanCallback: AppJunkScanCallback) {
        try {
            nativeStartScanJunkFile(scanJunkFile, scanCallback)
        } catch (e: Throwable) {
        }
    }

    fun cancelScanJunkFile(scanJunkFile: Long) {
        try {
            nativeCancelScanJunkFile(scanJunkFile)
        } catch (e: Throwable) {
        }
    }

    /**
     * The junk-file kind turns on the Android/data, obb and media skip and the .log/.tmp/.temp
     * filter in walk.
     */
    private fun nativeCreateScanJunkFile(rootPath: String, pathDeep: Int): Long = createScan(rootPath, pathDeep, SCAN_JUNK_FILE)

    private fun nativeStartScanJunkFile(
        scanJunkFile: Long,
        scanCallback: INativeCallback
    ) = startScan(scanJunkFile, scanCallback)

    private fun nativeCancelScanJunkFile(scanJunkFile: Long) = cancelScan(scanJunkFile)

    // 安装包扫描
    fun createScanApk(rootPath: String): Long {
        return try {
            nativeCreateScanApk(rootPath, 8)
        } catch (e: Throwable) {
            -1L
        }
    }

    fun startScanApk(scanApk: Long, scanCallback: INativeCallback) {
        try {
            nativeStartScanApk(scanApk, scanCallback)
        } catch (e: Throwable) {
        }
    }

    fun cancelScanApk(scanApk: Long) {
        try {
            nativeCancelScanApk(scanApk)
        } catch (e: Throwable) {
        }
    }


    /**
     * The apk kind reports only files ending in .apk, compared in lower case.
     */
    private fun nativeCreateScanApk(rootPath: String, pathDeep: Int): Long = createScan(rootPath, pathDeep, SCAN_APK)

    private fun nativeStartScanApk(scanApk: Long, scanCallback: INativeCallback) = startScan(scanApk, scanCallback)

    private fun nativeCancelScanApk(scanApk: Long) = cancelScan(scanApk)


    fun getFileSize(filePath: String): Long {
        return try {
            nativeGetFileSize(filePath)
        } catch (e: Throwable) {
            // 0 is returned for an empty file, a missing file and a failure alike, so callers
            // cannot tell these apart.
            0L
        }
    }

    fun getDirSize(dirPath: String): Long {
        return try {
            nativeGetDirSize(dirPath)
        } catch (e: Throwable) {
            // As with getFileSize, 0 covers an empty tree, a missing path and a failure.
            0L
        }
    }

    private fun nativeGetFileSize(filePath: String): Long = File(filePath).length()

    /**
     * Given a plain file path, sizeOf returns just that file's length.
     */
    private fun nativeGetDirSize(dirPath: String): Long = sizeOf(File(dirPath))

}

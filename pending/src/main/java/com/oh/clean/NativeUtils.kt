package com.oh.clean

import com.easy.stro.clean.AppJunkScanCallback
import com.easy.stro.clean.ScanProgressCallback
import com.easy.stro.clean.ApkScanCallback
import com.oh.clean.module.common.INativeCallback

class NativeUtils {

    companion object {
        @JvmField
        val instance: NativeUtils = NativeUtils()

        /**
         * This runs in the class's static initialiser, so the library loads on first use of
         * NativeUtils; a load failure surfaces there, not inside the try blocks below.
         */
        init {
            System.loadLibrary("appclean")
        }
    }

    // 空间扫描
    fun createScanSpace(rootPath: String): Long {
        return try {
            nativeCreateScanSpace(rootPath, 8)
        } catch (e: Throwable) {
            -1L
        }
    }

    /**
     * Any Throwable is swallowed, so the caller gets no sign that the scan did not start.
     */
    fun startScanSpace(scanSpace: Long, scanCallback: ScanProgressCallback) {
        try {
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

    private external fun nativeCreateScanSpace(rootPath: String, pathDeep: Int): Long

    private external fun nativeStartScanSpace(scanSpace: Long, scanCallback: INativeCallback)

    private external fun nativeCancelScanSpace(scanSpace: Long)

    // 垃圾文件扫描
    fun createScanJunkFile(rootPath: String): Long {
        return try {
            nativeCreateScanJunkFile(rootPath, 8)
        } catch (e: Throwable) {
            -1L
        }
    }

    /**
     * The callback is handed over as INativeCallback, so AppJunkScanCallback must implement that
     * interface.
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

    private external fun nativeCreateScanJunkFile(rootPath: String, pathDeep: Int): Long

    private external fun nativeStartScanJunkFile(
        scanJunkFile: Long,
        scanCallback: INativeCallback
    )

    private external fun nativeCancelScanJunkFile(scanJunkFile: Long)

    // 安装包扫描
    fun createScanApk(rootPath: String): Long {
        return try {
            nativeCreateScanApk(rootPath, 8)
        } catch (e: Throwable) {
            -1L
        }
    }

    fun startScanApk(scanApk: Long, scanCallback: ApkScanCallback) {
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


    private external fun nativeCreateScanApk(rootPath: String, pathDeep: Int): Long

    private external fun nativeStartScanApk(scanApk: Long, scanCallback: INativeCallback)

    private external fun nativeCancelScanApk(scanApk: Long)


    /**
     * 0 comes back both for an empty file and when the native call throws, so callers cannot tell
     * them apart.
     */
    fun getFileSize(filePath: String): Long {
        return try {
            nativeGetFileSize(filePath)
        } catch (e: Throwable) {
            0L
        }
    }

    fun getDirSize(dirPath: String): Long {
        return try {
            nativeGetDirSize(dirPath)
        } catch (e: Throwable) {
            0L
        }
    }

    private external fun nativeGetFileSize(filePath: String): Long

    private external fun nativeGetDirSize(dirPath: String): Long

}

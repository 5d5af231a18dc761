package com.easy.stro.clean

import com.oh.clean.module.common.INativeCallback

/** The storage walk's per-file callback: adds the size to totalSize[0] and counts the file in the task. */
class ScanProgressCallback(private val totalSize: LongArray, private val task: StorageScanTask) : INativeCallback {
    override fun onProgress(path: String?, type: Int, size: Long, primaryValue: Long, secondaryValue: Long) {
        totalSize[0] += size
        if (path != null) task.onFileFound(path, size)
    }
}

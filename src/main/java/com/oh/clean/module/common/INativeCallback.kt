package com.oh.clean.module.common

/**
 * Progress callback of the scans behind NativeUtils: one call per file found.
 */
interface INativeCallback {
    fun onProgress(path: String?, type: Int, size: Long, primaryValue: Long, secondaryValue: Long)
}

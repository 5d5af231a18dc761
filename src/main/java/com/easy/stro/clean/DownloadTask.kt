package com.easy.stro.clean

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/** Download of [url] into [file]; [started] makes sure it runs once. */
class DownloadTask(val file: File, val url: String) {
    val started = AtomicBoolean(false)

    interface DownloadCallback {
        fun onDownloaded()
    }
}

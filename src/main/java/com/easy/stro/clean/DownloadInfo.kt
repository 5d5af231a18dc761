package com.easy.stro.clean

import java.io.File

/**
 * One file found in a download folder. type: 1 APK, 2 archive, 4 document, 5 audio, 6 video,
 * 0 anything else (listed under All Files only).
 */
class DownloadInfo(@JvmField val path: String, @JvmField val size: Long, @JvmField val lastModified: Long) {
    val fileName: String = File(path).name

    val modifiedTime: Long
        get() = lastModified

    @JvmField
    val type: Int = DownloadFileScanner.typeOf(fileName)
}

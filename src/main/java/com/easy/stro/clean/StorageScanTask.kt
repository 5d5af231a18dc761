package com.easy.stro.clean

import android.content.Context
import com.oh.clean.data.FileTypeInfo
import java.util.Locale

/**
 * A storage scan run in the scan service for one client (TaskRunnable 21 walks the external
 * storage with ScanProgressCallback). Files are summed per type; finish() hands each type's
 * FileTypeInfo and then the end of the scan to the callback.
 */
class StorageScanTask(@JvmField val callback: Callback) {

    interface Callback {
        fun onComplete()
        fun onFileTypeInfo(fileTypeInfo: FileTypeInfo)
    }

    @JvmField
    val context: Context = BaseApplication.appContext

    @JvmField
    var scanHandle: Long = -1L

    @JvmField
    val listener = Listener()

    private val typeInfos = LinkedHashMap<String, FileTypeInfo>()
    private var totalSize = 0L

    /** Counts one file found by the walk. */
    @Synchronized
    fun onFileFound(path: String, size: Long) {
        val typeName = typeOf(path)
        val info = typeInfos.getOrPut(typeName) { FileTypeInfo().apply { this.typeName = typeName } }
        info.fileCount++
        info.size += size
        totalSize += size
    }

    inner class Listener {
        fun finish() {
            val infos = synchronized(this@StorageScanTask) {
                typeInfos.values.onEach { it.totalSize = totalSize }.toList()
            }
            infos.forEach { callback.onFileTypeInfo(it) }
            callback.onComplete()
        }
    }

    companion object {
        private val extensions = mapOf(
            "image" to setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"),
            "video" to setOf("mp4", "mkv", "avi", "3gp", "mov", "webm"),
            "audio" to setOf("mp3", "wav", "aac", "flac", "ogg", "m4a", "amr"),
            "document" to setOf("txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx"),
            "apk" to setOf("apk")
        )

        fun typeOf(path: String): String {
            val extension = path.substringAfterLast('.', "").lowercase(Locale.ROOT)
            return extensions.entries.firstOrNull { extension in it.value }?.key ?: "other"
        }
    }
}

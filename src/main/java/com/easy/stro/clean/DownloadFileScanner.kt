/*
 * Supplies the folder paths to scan, maps a file name to the numeric type stored in DownloadInfo,
 * records a found file and lists the missing storage permissions. It holds no state beyond the
 * fixed extension table, so its calls can come in any order.
 */
package com.easy.stro.clean

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat
import java.io.File
import java.util.Locale

/** Where downloads lie, how each file is typed, and the permissions needed to read them. */
object DownloadFileScanner {

    /**
     * distinct() drops the second path when both resolve to the same folder, so a caller scanning
     * every entry won't read one folder twice.
     */
    val downloadDirs: List<String>
        get() = listOf(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path,
            File(Environment.getExternalStorageDirectory(), "Download").path
        ).distinct()

    /**
     * No extension maps to 3, so this table never yields type 3.
     */
    private val typeByExtension = mapOf(
        "apk" to 1, "xapk" to 1,
        "zip" to 2, "rar" to 2, "7z" to 2, "tar" to 2, "gz" to 2,
        "txt" to 4, "pdf" to 4, "doc" to 4, "docx" to 4, "xls" to 4, "xlsx" to 4, "ppt" to 4, "pptx" to 4,
        "mp3" to 5, "wav" to 5, "aac" to 5, "flac" to 5, "ogg" to 5, "m4a" to 5, "amr" to 5,
        "mp4" to 6, "mkv" to 6, "avi" to 6, "3gp" to 6, "mov" to 6, "webm" to 6
    )

    /**
     * Only the text after the last dot counts, lower-cased in the root locale. "Clip.Final.MP4"
     * gives "mp4", which is 6. "a.tar.gz" gives "gz", which is 2. A name with no dot gives "",
     * which is 0.
     */
    fun typeOf(fileName: String): Int =
        typeByExtension[fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)] ?: 0

    /** Adds the file to infos. */
    fun collectFile(file: File, infos: ArrayList<DownloadInfo>) {
        // Size and time are read once, here. For an absent path File reports 0 for both.
        infos.add(DownloadInfo(file.path, file.length(), file.lastModified()))
    }

    /** The storage permissions not yet granted (empty when all are). */
    fun requiredPermissions(context: Context): Array<String> =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
            .toTypedArray()
}

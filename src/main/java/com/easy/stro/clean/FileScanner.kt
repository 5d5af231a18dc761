/*
 * Walks a folder tree depth-first on an IO coroutine and hands each accepted file to the listener.
 * Set filter, timeout and listener before start(), because the walk reads them while it runs.
 * walk() reads the recursion and hidden-folder rules from the filter's Options only when the
 * filter is a FileScanFilter, and asks the filter about each plain file.
 */
package com.easy.stro.clean

import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.FilenameFilter

/**
 * Walks a folder (and its subfolders when the filter's options say so) on the IO dispatcher and
 * reports each file that the filter accepts. The walk stops after [timeout] seconds (0: no limit).
 */
class FileScanner(val root: File) {
    var filter: FilenameFilter? = null
    var timeout: Long = 0L
    var listener: Callback? = null
    /**
     * Clearing it from any thread stops the walk before its next entry. The coroutine also clears
     * it itself once the walk ends.
     */
    @Volatile
    var running = false
    var job: Job? = null

    interface Callback {
        fun onStart()
        fun onProgress(file: File)
        fun onFinish(durationMillis: Long)
    }

    /** What FileScanFilter checks, and whether subfolders are walked. */
    class Options {
        val filters = ArrayList<FilenameFilter>()
        val extensions = HashSet<String>()
        var includeHidden = false
        var filesOnly = true
        var recursive = true
        var namePattern: Regex? = null

        fun matchesName(name: String): Boolean = name.isNotEmpty()

        /**
         * Lowercases the text after the last dot, so "Photo.JPG" gives "jpg" and a name with no
         * dot gives "". Entries must therefore be lowercase and have no dot.
         */
        fun matchesExtension(name: String): Boolean =
            extensions.isEmpty() || name.substringAfterLast('.', "").lowercase() in extensions

        fun matchesPattern(name: String): Boolean = namePattern?.matches(name) ?: true
    }

    fun start() {
        running = true
        job = CoroutineScope(Dispatchers.IO).launch {
            val begin = System.currentTimeMillis()
            // timeout is in seconds, so 5 gives begin + 5000 ms. A timeout of 0 or less sets no
            // deadline.
            val deadline = if (timeout > 0) begin + timeout * 1000L else Long.MAX_VALUE
            listener?.onStart()
            try {
                walk(root, deadline)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This line is also reached after the walk threw an Exception, so onFinish follows a
            // failed walk too.
            running = false
            listener?.onFinish(System.currentTimeMillis() - begin)
        }
    }

    private fun walk(dir: File, deadline: Long) {
        // listFiles returns null for an unreadable entry or one that is not a folder. That level
        // is then skipped without any report.
        val children = dir.listFiles() ?: return
        val options = (filter as? FileScanFilter)?.options
        for (child in children) {
            if (!running || System.currentTimeMillis() > deadline) return
            if (child.isDirectory) {
                if (options != null && !options.recursive) continue
                // Without FileScanFilter options, hidden folders are skipped as well, because a
                // null includeHidden is not true.
                if (child.isHidden && options?.includeHidden != true) continue
                walk(child, deadline)
            } else if (filter?.accept(dir, child.name) != false) {
                // Only an explicit false from accept skips a file, so a null filter passes every
                // file.
                listener?.onProgress(child)
            }
        }
    }

    companion object {
        val externalStorageDirectory: File
            get() = Environment.getExternalStorageDirectory()

        /** Images. */
        val imageExtensions = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
        /** Videos. */
        val videoExtensions = listOf("mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "ts")
        /** Audio. */
        val audioExtensions = listOf("mp3", "wav", "aac", "flac", "ogg", "m4a", "amr", "wma", "opus", "mid")
        /** Documents. */
        val documentExtensions = listOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "csv", "odt")
    }
}

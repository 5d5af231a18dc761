/*
 * Opens an HTTP connection with 15 s connect and read timeouts, creates the parent folders and
 * streams the body into the task's file. It disconnects whichever way the request ends. Any
 * exception is caught and discarded, so the callback is skipped.
 */
package com.easy.stro.clean

import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the task's url into its file; the callback runs only after a complete HTTP 200 download.
 */
class DownloadRunnable(private val task: DownloadTask, private val callback: DownloadTask.DownloadCallback) : Runnable {
    override fun run() {
        try {
            val connection = URL(task.url).openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            try {
                // A return inside try still runs finally, so the connection is closed and the
                // callback below is skipped.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) return
                task.file.parentFile?.mkdirs()
                // use closes both streams even when copyTo throws.
                connection.inputStream.use { input -> task.file.outputStream().use { input.copyTo(it) } }
            } finally {
                connection.disconnect()
            }
            callback.onDownloaded()
        } catch (e: Throwable) {
            e.toString()
        }
    }
}

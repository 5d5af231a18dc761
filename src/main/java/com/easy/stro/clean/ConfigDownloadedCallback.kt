/*
 * Clears the pending download task, then parses the downloaded file on the shared executor.
 */
package com.easy.stro.clean

import java.io.File

class ConfigDownloadedCallback(val file: File) : DownloadTask.DownloadCallback {

        override fun onDownloaded() {
            AdConfig.downloadTask = null
            ExecutorHolder.execute(ConfigDownloader(file))

        }
    }

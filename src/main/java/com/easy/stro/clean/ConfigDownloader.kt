/*
 * Copies a downloaded config file over AdConfig.filePath in 1024-byte chunks. The download time is
 * recorded in AdConfig.prefs and the config is reloaded only when the whole copy and both closes
 * succeed. A missing source file does nothing, and every error is swallowed.
 */
package com.easy.stro.clean

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class ConfigDownloader(private val configFile: File) : () -> Unit {

    override fun invoke() {
        //将下载下来的这个文件，copy到我们的本地路径
        if (configFile.exists()) {
            try {
                val fis = FileInputStream(configFile)
                // If the output cannot be opened, the input is closed before the error reaches the
                // outer catch.
                val fos = try { FileOutputStream(AdConfig.filePath) } catch (e: Throwable) { fis.close(); throw e }
                var ret = 0
                try {
                    val temp = ByteArray(1024)
                    var bytesRead = fis.read(temp)
                    while (bytesRead != -1) {
                        fos.write(temp, 0, bytesRead)
                        bytesRead = fis.read(temp)
                    }
                    fos.flush()
                    ret = 1
                } catch (e: Throwable) {
                    e.toString()
                }
                // ret stays 1 only when the copy finished and both streams close without error; a
                // failure while copying does not skip closing.
                try {
                    // The nested finally still closes fos when closing fis throws.
                    try { fis.close() } finally { fos.close() }
                } catch (e: Throwable) {
                    e.toString()
                    ret = 0
                }
                if (ret == 1) {
                    AdConfig.prefs.putLong(
                        "AD_CONFIG_LAST_DOWNLOAD_TIME",
                        System.currentTimeMillis()
                    )
                    AdConfig.loadConfig()
                }
            } catch (e: Throwable) {
                e.toString()
            }
        }
    }

}

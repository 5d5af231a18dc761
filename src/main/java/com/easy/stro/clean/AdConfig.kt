/*
 * Holds the process's active ad configuration and keeps it current from two encrypted sources and
 * from other processes. On first use the singleton resolves a private file path, loads the config,
 * then may start a background download; foreground and background changes re-check whether a
 * download is due. loadConfig reads the bundled asset "ohad" and the downloaded file, both through
 * unpackEncryptedConfig then parseConfig, and prefers the file only when its version is newer.
 * applyConfig with notification broadcasts within the app package, and every other process reloads
 * on its main thread when the broadcast arrives, while the sending process ignores it by pid.
 */
package com.easy.stro.clean

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.JsonReader

import com.oh.ad.core.utils.OhNativeUtils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.util.LinkedHashMap
import java.util.zip.ZipInputStream

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.SecretKeySpec

object AdConfig {
    /**
     * Null until the first applyConfig; applyConfig compares against it by identity, not content.
     */
    var config: Map<String, Any?>? = null
    val prefs = PrefsStore("oh_ad_data", 0)
    var remoteUrl: String = ""
    /**
     * Used only while remoteUrl is set; loadConfig overwrites it from
     * config.download_interval_hours, defaulting to 1.
     */
    var downloadIntervalHours = 1f

    val filePath: String
    val tempFilePath: String

    /**
     * While non-null, downloadIfDue starts nothing more.
     */
    var downloadTask: DownloadTask? = null

    init {
        filePath = AdContext.context.getDir("OhAdConfig", Context.MODE_PRIVATE).run {
            if (!exists()) mkdirs()
            File(this, "oh_ad_data").path
        }
        // The temporary file sits beside the real one, e.g. ".../oh_ad_data" and
        // ".../oh_ad_data_tmp".
        tempFilePath = "${filePath}_tmp"
        // loadConfig must run first, because it sets remoteUrl and the interval; with remoteUrl
        // still empty, downloadIfDue returns at once.
        loadConfig()
        downloadIfDue()

        ForegroundMonitor.listeners.add(object : ForegroundMonitor.Listener {
            override fun onForeground() {
                downloadIfDue()
            }
            override fun onBackground() {
                downloadIfDue()
            }

        })
        AdContext.context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, inputIntent: Intent?) {
                // A missing extra gives -1, which never matches a real pid, so such an intent
                // still triggers a reload.
                val otherProcessId = inputIntent?.getIntExtra("KEY_OH_AD_PROCESS_ID", -1) ?: -1
                if (otherProcessId != Process.myPid()) {
                    Handler(Looper.getMainLooper()).post {
                        loadConfig()
                    }
                }
            }
        }, IntentFilter("com.oh.ad.core.ad_config_changed"))
    }

    fun downloadIfDue() {
        if (remoteUrl.isEmpty() || downloadTask != null) return

        val lastTime = prefs.getLong("AD_CONFIG_LAST_DOWNLOAD_TIME")
        // The interval is in hours, converted to milliseconds: 1f gives 3,600,000, so a download
        // 30 minutes (1,800,000 ms) ago returns here.
        if (System.currentTimeMillis() - lastTime < downloadIntervalHours * 60 * 60 * 1000) return

        try {
            val tmpFile = File(tempFilePath)
            val task = DownloadTask(tmpFile, remoteUrl)
            // The task is stored before its thread starts, so calls in the meantime return early
            // at the null check.
            downloadTask = task
            val listener = ConfigDownloadedCallback(tmpFile)
            // a task is started at most once
            if (task.started.compareAndSet(false, true)) {
                Thread(DownloadRunnable(task, listener)).start()
            }
        } catch (e: Throwable) {
            e.toString()
        }
    }

    /**
     * Decrypts the AES-encrypted zip in [inputStream] and returns the content of its first entry,
     * or null when there is no file entry or it cannot be read.
     */
    fun unpackEncryptedConfig(inputStream: InputStream): ByteArrayInputStream? {
        // The key string's UTF-8 bytes are the AES key, so their length must be a valid AES key
        // size or init throws.
        val key = OhNativeUtils.getConfigKey()

        val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
        val secretKeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)

        // Data is deciphered and unzipped in one streaming pass, without an intermediate file.
        val zis = ZipInputStream(CipherInputStream(inputStream, cipher))
        // Closing the zip stream also closes the cipher stream and the inflater under it.
        zis.use {
            val zipEntry = zis.nextEntry
            // Only the first entry is read; a leading directory entry makes the whole result null.
            if (zipEntry == null || zipEntry.isDirectory) {
                return null
            }

            val buffer = ByteArrayOutputStream()
            val bytes: ByteArray? = try {
                val data = ByteArray(1024)
                var count: Int
                // Copies in 1024-byte chunks until read reports -1 at the end of the entry.
                while (zis.read(data, 0, 1024).also { count = it } != -1) {
                    buffer.write(data, 0, count)
                }
                val result = buffer.toByteArray()
                buffer.close()
                result
            } catch (e: Exception) {
                try {
                    buffer.close()
                } catch (e1: Exception) {
                }
                null
            }
            return if (bytes != null) ByteArrayInputStream(bytes) else null
        }
    }

    /**
     * Null input gives null, but a parse error gives an empty map, so loadConfig treats a corrupt
     * source as present with every version -1.
     */
    private fun parseConfig(inputStream: InputStream?): Map<String, Any?>? {
        if (inputStream == null) {
            return null
        }
        System.currentTimeMillis()
        return try {
            JsonConfigParser.parseJsonToMap(JsonReader(InputStreamReader(inputStream, "UTF-8"))) as Map<String, Any?>? ?: LinkedHashMap<String, Any?>()
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
            LinkedHashMap<String, Any?>()
        } finally {
            System.currentTimeMillis()
        }
    }

    fun loadConfig() {
        var currentConfig = config
        // The asset is read only while nothing is applied; later calls, such as broadcast reloads,
        // use whichever map is current as the baseline.
        if (currentConfig == null) {
            var inputStream: InputStream? = null
            currentConfig = try {
                inputStream = AdContext.context
                    .resources.assets
                    .open("ohad").use { unpackEncryptedConfig(it) }
                parseConfig(inputStream)
            } catch (e: Throwable) {
                e.toString()
                if (DebugUtils.isDebug()) {
                    throw e
                }
                null
            }
            try {
                inputStream?.close()
            } catch (e: Throwable) {
            }

            // remote_url and download_interval_hours are read from the asset, under its "config"
            // object.
            remoteUrl = currentConfig.getStringOrDefault("", "config", "remote_url") ?: ""
            downloadIntervalHours = currentConfig.getFloatOrDefault(1f, "config", "download_interval_hours")
        }

        // A missing field yields -1; in debug builds anything other than struct_code 1 aborts.
        val assetStructCode = currentConfig.getIntOrDefault(-1, "version", "struct_code")
        val assetVersionCode = currentConfig.getIntOrDefault(-1, "version", "version_code")
        if (DebugUtils.isDebug() && assetStructCode != 1) {
            throw RuntimeException("loadConfig(), StructCode error, structCode = $assetStructCode")
        }

        val remoteConfig: Map<String, Any?>?
        run {
            var inputStream: InputStream? = null
            remoteConfig = try {
                // A missing download file throws here and leaves remoteConfig null.
                inputStream = FileInputStream(filePath).use { unpackEncryptedConfig(it) }
                parseConfig(inputStream)
            } catch (e: Throwable) {
                e.toString()
                null
            } finally {
                try {
                    inputStream?.close()
                } catch (e: Throwable) {
                }
            }
        }

        val remoteAvailable = if (remoteConfig != null) {
            val remoteStructCode = remoteConfig.getIntOrDefault(-1, "version", "struct_code")
            val remoteVersionCode = remoteConfig.getIntOrDefault(-1, "version", "version_code")
            if (DebugUtils.isDebug() && (remoteStructCode < 0 || remoteVersionCode < 0)) {
                throw RuntimeException("loadConfig(), download config version error")
            }

            // For example, baseline version_code 5 with downloaded 6 and struct_code 1 selects the
            // download; downloaded 5 keeps the baseline.
            remoteStructCode == 1 && remoteVersionCode > assetVersionCode
        } else {
            false
        }

        if (remoteAvailable && remoteConfig != null) {
            // Only a newer download is announced to other processes and listeners.
            applyConfig(remoteConfig, true)
        } else if (currentConfig != null) {
            applyConfig(currentConfig, false)
        } else if (DebugUtils.isDebug()) {
            throw RuntimeException("config is null")
        }
    }

    fun applyConfig(newConfig: Map<String, Any?>, sendNotify: Boolean) {
        // Reapplying the same instance does nothing, so an unchanged map is never broadcast twice.
        if (config === newConfig) {
            return
        }
        config = newConfig
        if (sendNotify) {
            val intent = Intent("com.oh.ad.core.ad_config_changed").apply {
                putExtra("KEY_OH_AD_PROCESS_ID", Process.myPid())
                // Restricting to the app's own package means only its own processes receive the
                // change.
                setPackage(AdContext.context.packageName)
            }
            AdContext.context.sendBroadcast(intent)
            for (listener in ConfigListeners.listeners) {
                listener.onCleanup()
            }
        }
    }
}

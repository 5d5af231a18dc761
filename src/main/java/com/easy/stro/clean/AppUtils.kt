package com.easy.stro.clean

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.os.StatFs

/** App context for processes where BaseApplication may not run first (MonitorProvider), battery records, storage size. */
object AppUtils {
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var appContext: Context? = null

    @JvmStatic
    val context: Context
        get() = appContext ?: BaseApplication.appContext

    private fun batteryPrefs() = context.getSharedPreferences("lib_battery_monitor", Context.MODE_PRIVATE)

    /** Milliseconds spent charging while already full, as BatteryMonitor reads it back. */
    @JvmStatic
    fun setAccumulatedChargeTime(ms: Long) {
        batteryPrefs().edit().putLong("ACCUMULATE_CHARGING_MILLI_SECOND_IN_FULL_ENERGY", ms).apply()
    }

    /** When charging last reached full, as BatteryMonitor reads it back. */
    @JvmStatic
    fun setLatestFullChargeTime(time: Long) {
        batteryPrefs().edit().putLong("LATEST_TIME_OF_CHARGING_FULL", time).apply()
    }

    /** Size of the data partition in bytes. */
    @JvmStatic
    fun getTotalStorage(): Long = StatFs(Environment.getDataDirectory().path).totalBytes

    /** The icon of a file row for its extension (audio, video, archive, APK, else text). */
    @JvmStatic
    fun fileIconForExtension(extension: String): Int = when (extension.lowercase()) {
        in FileScanner.audioExtensions -> com.oh.app.R.drawable.svg_download_file_type_music
        in FileScanner.videoExtensions -> com.oh.app.R.drawable.svg_download_file_type_video
        "zip", "rar", "7z", "tar", "gz" -> com.oh.app.R.drawable.svg_download_file_type_zip
        "apk" -> com.oh.app.R.drawable.svg_download_file_type_apk
        else -> com.oh.app.R.drawable.svg_download_file_type_text
    }

    /** Free bytes of the data partition. */
    @JvmStatic
    fun getAvailableStorage(): Long = StatFs(Environment.getDataDirectory().path).availableBytes
}

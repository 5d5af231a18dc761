/*
 * Reads Android system properties by running the getprop command and taking the first output line.
 * hasSystemProperty maps a marker key to the property actually read, building that map on first
 * call. It reports presence when the line is non-empty. The init block probes the marker keys in
 * two ordered when chains the first time the object is used.
 */
package com.easy.stro.clean

import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap
import java.util.Locale

/**
 * ROM信息类，判断ROM版本
 */
object RomPropertyUtils {

    fun hasSystemProperty(key: String): Boolean {
        if (propertyKeyMap == null) {
            propertyKeyMap = hashMapOf(
                "ro.miui.ui.version.name" to "ro.miui.ui.version.name",
                "ro.build.version.emui" to "ro.build.version.emui",
                "ro.build.version.opporom" to "ro.build.version.opporom",
                "ro.vivo.os.version" to "ro.vivo.os.build.display.id",
                "ro.gn.sv.version" to "ro.build.display.id",
                "ro.lenovo.lvp.version" to "ro.lenovo.lvp.version",
                "ro.smartisan.version" to "ro.smartisan.version",
                "ro.flyme.published" to "ro.build.display.id"
            )
        }
        // The key must be one of the map's eight keys, or a !! throws NullPointerException.
        // Example: ro.vivo.os.version is checked by reading ro.vivo.os.build.display.id.
        return !TextUtils.isEmpty(getSystemProperty(propertyKeyMap!![key]!!))
    }

    fun getSystemProperty(key: String): String? {
        var reader: BufferedReader? = null
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("getprop $key")
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            // If getprop prints nothing, readLine gives null, and the non-null declaration throws
            // a NullPointerException that escapes, since only IOException is caught.
            val line: String = reader.readLine()
            return line
        } catch (e: IOException) {
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Must stay above the init block, because initializers run in source order. Moved below it,
     * this line would reset the map that init has just filled.
     */
    var propertyKeyMap: HashMap<String, String>? = null

    init {
        // Each branch runs getprop once for the check. The chain stops at the first marker present
        // and falls back to the upper-cased manufacturer name.
        when {
            hasSystemProperty("ro.miui.ui.version.name") -> {
            }
            hasSystemProperty("ro.build.version.emui") -> {
            }
            hasSystemProperty("ro.build.version.opporom") -> {
            }
            hasSystemProperty("ro.vivo.os.version") -> {
            }
            hasSystemProperty("ro.gn.sv.version") -> {
            }
            hasSystemProperty("ro.smartisan.version") -> {
            }
            hasSystemProperty("ro.lenovo.lvp.version") -> {
            }
            hasSystemProperty("ro.flyme.published") -> {
            }
            else -> {
                Build.MANUFACTURER.toUpperCase(Locale.getDefault())
            }
        }
        when {
            // Same probes with ro.flyme.published moved ahead of the lenovo and smartisan keys. A
            // hit then runs getprop again for the key's mapped property.
            hasSystemProperty("ro.miui.ui.version.name") -> {
                getSystemProperty("ro.miui.ui.version.name")
            }
            hasSystemProperty("ro.build.version.emui") -> {
                getSystemProperty("ro.build.version.emui")
            }
            hasSystemProperty("ro.build.version.opporom") -> {
                getSystemProperty("ro.build.version.opporom")
            }
            hasSystemProperty("ro.vivo.os.version") -> {
                getSystemProperty("ro.vivo.os.build.display.id")
            }
            hasSystemProperty("ro.gn.sv.version") -> {
                getSystemProperty("ro.build.display.id")
            }
            hasSystemProperty("ro.flyme.published") -> {
                getSystemProperty("ro.build.display.id")
            }
            hasSystemProperty("ro.lenovo.lvp.version") -> {
                getSystemProperty("ro.lenovo.lvp.version")
            }
            hasSystemProperty("ro.smartisan.version") -> {
                getSystemProperty("ro.smartisan.version")
            }
        }
    }
}

package com.easy.stro.clean

import android.content.Context
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.text.TextUtils
import com.oh.app.R
import java.nio.charset.Charset
import java.util.Locale
import java.util.Objects
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList

object DeviceUtils {
    var manufacturerProperties = Properties()
    val listeners = CopyOnWriteArrayList<DeviceListener>()
    var timestamps = CopyOnWriteArrayList<Long>()
    var lastTimestamp = 0L

    val downloadUrls = setOf(
        "https://down.qq.com/qqweb/PCQQ/PCQQ_EXE/PCQQ2020.exe",
        "https://dldir1.qq.com/weixin/mac/WeChatMac.dmg",
        "https://dldir1.qq.com/weixin/Windows/WeChatSetup.exe",
        "http://wppkg.baidupcs.com/issue/netdisk/MACguanjia/BaiduNetdisk_mac_3.3.1.dmg",
        "http://wppkg.baidupcs.com/issue/netdisk/yunguanjia/BaiduYunGuanjia_7.0.1.1.exe",
        "http://wppkg.baidupcs.com/issue/netdisk/LinuxGuanjia/3.0.1/baidunetdisk_linux_3.0.1.2.deb"
    )

    init {
        // known PC and phone manufacturers, not used further
        setOf("ACER", "DELL", "LENOVO", "ASUSTEK", "ASUS", "INTEL")
        setOf(
            "APPLE", "HUAWEI", "SMARTISAN", "SAMSUNG", "VIVO", "TCL", "GIONEE", "ZTE", "OPPO", "SONY",
            "HTC", "XIAOMI", "LG", "ONEPLUS"
        )
        // A failed load of the raw resource is swallowed, leaving the properties empty so every
        // lookup gives an empty name.
        runCatching {
            val inputStream =
                BaseApplication.appContext.resources.openRawResource(R.raw.manufacture)
            manufacturerProperties.load(inputStream)
        }
    }

    /**
     * Takes the first three octets of a separated address, e.g. "aa:bb:cc:dd:ee:ff" gives key
     * "AABBCC". Characters 2 and 5 are skipped whatever they are. Null, empty or under 8
     * characters returns an empty string.
     */
    fun getManufacturerName(macAddress: String?): String {
        if (TextUtils.isEmpty(macAddress)) {
            return ""
        }
        if ((macAddress?.length ?: 0) < 8) {
            return ""
        }
        return synchronized(this) {
            var key = macAddress!!.substring(0, 2) + macAddress.substring(3, 5) + macAddress.substring(6, 8)
            key = key.uppercase(Locale.ROOT)
            Objects.toString(manufacturerProperties)
            var manufacturerName = manufacturerProperties.getProperty(key)
            if (manufacturerName == null) {
                manufacturerName = ""
            }
            // Properties.load reads the stream as ISO-8859-1, so the raw bytes are decoded again
            // as UTF-8 to get multi-byte names back.
            try {
                val bytes = manufacturerName.toByteArray(Charset.forName("ISO8859-1"))
                manufacturerName = String(bytes, Charset.forName("utf-8"))
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            manufacturerName
        }
    }

    val wifiManager: WifiManager =
        BaseApplication.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    var lastSsid: String = ""

    @JvmStatic
    fun getSsid(): String {
        // The platform wraps a known SSID in double quotes; every quote is stripped, including any
        // inside the name.
        val connectionInfo = wifiManager.connectionInfo
        val ssid = connectionInfo.ssid
        return ssid.replace("\"", "")
    }

    @JvmStatic
    fun isLocationEnabled(): Boolean {
        // Any failure reports false; true means at least one provider is enabled.
        return runCatching {
            val locationManager =
                BaseApplication.instance.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providers =
                locationManager.getProviders(true)
            return providers.isNotEmpty()
        }.getOrDefault(false)
    }

    interface OnDurationListener {
        fun onDurationChanged(duration: Long)
    }
}

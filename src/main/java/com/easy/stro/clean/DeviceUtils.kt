package com.easy.stro.clean

import android.content.Context
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.text.TextUtils
import com.oh.app.R
import java.io.File
import java.nio.charset.Charset
import java.util.Locale
import java.util.Objects
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList

object DeviceUtils {
    var manufacturerProperties = Properties()
    /** Devices seen on the Wi-Fi network besides this phone, filled by scanDevices(). */
    @JvmField
    val devices = CopyOnWriteArrayList<WifiDevice>()
    var timestamps = CopyOnWriteArrayList<Long>()
    /** Average speed of the last speed test, in bytes per second. */
    @JvmField
    var lastAverageSpeed = 0L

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
            inputStream.use { manufacturerProperties.load(it) }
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

    @JvmField
    val wifiManager: WifiManager =
        BaseApplication.appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** The last speed test's average as text, e.g. "1.25 MB/s". */
    @JvmField
    var lastAverageSpeedText: String = ""

    /**
     * The speed test's download addresses: the system property "speedtest.urls" (addresses
     * separated by commas) when set, e.g. a server on this machine, else downloadUrls.
     */
    @JvmStatic
    fun speedTestUrls(): Set<String> =
        System.getProperty("speedtest.urls")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()
            ?.takeIf { it.isNotEmpty() } ?: downloadUrls

    /** The host the speed test pings: the system property "speedtest.ping_host", else www.baidu.com. */
    @JvmStatic
    fun pingHost(): String = System.getProperty("speedtest.ping_host") ?: "www.baidu.com"

    /**
     * Reads the devices the phone has seen on its network from the ARP table (/proc/net/arp) into
     * devices, each with its maker looked up from the MAC address.
     */
    @JvmStatic
    fun scanDevices(arpTable: File = File("/proc/net/arp")) {
        val found = ArrayList<WifiDevice>()
        runCatching {
            arpTable.readLines().drop(1).forEach { line ->
                val parts = line.trim().split(Regex("\\s+"))
                // IP address, HW type, flags, HW address, mask, device; flags 0x0 is an incomplete entry.
                if (parts.size >= 4 && parts[2] != "0x0" && parts[3] != "00:00:00:00:00:00") {
                    val maker = getManufacturerName(parts[3])
                    found.add(WifiDevice(parts[0], parts[3], maker, if (maker.isEmpty()) parts[0] else maker))
                }
            }
        }
        devices.clear()
        devices.addAll(found)
    }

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
                locationManager.getProviders(true).filter { it != LocationManager.PASSIVE_PROVIDER }
            return providers.isNotEmpty()
        }.getOrDefault(false)
    }

    interface OnDurationListener {
        fun onDurationChanged(duration: Long)
    }
}

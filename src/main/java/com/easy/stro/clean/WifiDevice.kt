/*
 * Data class for one device found on the network. toString is overridden with the label "WifiInfo"
 * and the key "manufacture".
 */
package com.easy.stro.clean

data class WifiDevice(val ip: String, val mac: String, val manufacturer: String, val deviceName: String) {
    override fun toString(): String {
        return "WifiInfo(ip=$ip, mac=$mac, manufacture=$manufacturer, deviceName=$deviceName)"
    }
}

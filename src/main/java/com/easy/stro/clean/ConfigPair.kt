package com.easy.stro.clean

/**
 * 把 [ConfigEntry] 和 [okhttp3.Response] 存放在一起
 */
class ConfigPair(@JvmField val first: ConfigEntry, @JvmField val second: okhttp3.Response)

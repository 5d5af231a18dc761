package com.easy.stro.clean

/**
 * 把 [ConfigEntry] 和 [HttpResponse2] 存放在一起
 */
class ConfigPair(@JvmField val first: ConfigEntry, @JvmField val second: HttpResponse2)

package com.easy.stro.clean

/**
 * 把 [okhttp3.Request] 和 [okhttp3.Response] 存放在一起
 */
class ConfigPair(@JvmField val first: okhttp3.Request, @JvmField val second: okhttp3.Response)

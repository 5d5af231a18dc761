package com.easy.stro.clean

/** Shared switches of the ad adapters. */
object SecurityUtils {
    /** Whether the ad SDKs are set up; the SDKs here need no start-up, so they are from the beginning. */
    @JvmField
    var initDone = true

    /** The string under the nested [keys] of a config map, or [default]. */
    @JvmStatic
    fun getStringOrDefault(map: Map<*, *>?, default: String, vararg keys: String): String =
        configValue(map, keys) as? String ?: default
}

package com.easy.stro.clean

/** Nested lookups in the remote config. */
object ConfigUtils {
    /** The value under the nested [keys] of [map]; null where there is none. */
    @JvmStatic
    fun findValue(map: Map<*, *>?, keys: Array<String>): Any? = configValue(map, keys)
}

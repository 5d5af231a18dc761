package com.easy.stro.clean

/** Lookups in config maps. */
object ConfigMapUtils {
    /** The map under the nested [keys] of [map]; an empty map where there is none. */
    @JvmStatic
    fun getNestedMap(map: Map<*, *>?, vararg keys: String): Map<*, *> = configValue(map, keys) as? Map<*, *> ?: emptyMap<Any, Any>()
}

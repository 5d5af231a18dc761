package com.easy.stro.clean

/** The value under the nested [keys] of a config map, or null where a level is missing. */
internal fun configValue(map: Map<*, *>?, keys: Array<out String>): Any? {
    var value: Any? = map
    for (key in keys) value = (value as? Map<*, *>)?.get(key) ?: return null
    return value
}

fun Map<String, Any?>?.getStringOrDefault(default: String, vararg keys: String): String? =
    configValue(this, keys) as? String ?: default

fun Map<String, Any?>?.getFloatOrDefault(default: Float, vararg keys: String): Float =
    (configValue(this, keys) as? Number)?.toFloat() ?: default

fun Map<String, Any?>?.getIntOrDefault(default: Int, vararg keys: String): Int =
    (configValue(this, keys) as? Number)?.toInt() ?: default

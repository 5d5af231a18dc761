package com.easy.stro.clean

// The config lookups of ConfigValues.kt with the map as the first argument (PreloadConfig).

/** The Boolean under the nested [keys] of [map], or [default] where there is none. */
fun getBooleanOrDefault(map: Map<String, Any?>?, default: Boolean, vararg keys: String): Boolean =
    configValue(map, keys) as? Boolean ?: default

/** The Int under the nested [keys] of [map], or [default] where there is none. */
fun getIntOrDefault(map: Map<String, Any?>?, default: Int, vararg keys: String): Int =
    (configValue(map, keys) as? Number)?.toInt() ?: default

/** The String under the nested [keys] of [map], or [default] where there is none. */
fun getStringOrDefault(map: Map<String, Any?>?, default: String, vararg keys: String): String =
    configValue(map, keys) as? String ?: default

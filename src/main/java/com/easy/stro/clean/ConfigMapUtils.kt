package com.easy.stro.clean

import android.content.Context
import android.util.Log

/** Lookups in config maps. */
object ConfigMapUtils {
    /** The map under the nested [keys] of [map]; an empty map where there is none. */
    @JvmStatic
    fun getNestedMap(map: Map<*, *>?, vararg keys: String): Map<*, *> = configValue(map, keys) as? Map<*, *> ?: emptyMap<Any, Any>()

    /**
     * Called when the home page is first seen: the guide icon has nothing left to point at. This
     * build ships no separate guide icon, so the refresh is only logged.
     */
    @JvmStatic
    fun refreshGuideIcon(context: Context, reason: String, force: Boolean) {
        Log.d("ConfigMapUtils", "refreshGuideIcon ${context.packageName}: $reason, force = $force")
    }
}

package com.easy.stro.clean

/** Shared switches of the ad adapters. */
object AdConfigUtils {
    /** The int [fraction] of the way from [start] to [end] (0 gives start, 1 gives end). */
    @JvmStatic
    fun lerp(fraction: Float, start: Int, end: Int): Int = (start + fraction * (end - start)).toInt()

    /** Whether the ad SDKs are set up; the SDKs here need no start-up, so they are from the beginning. */
    @JvmField
    var initDone = true

    /** The string under the nested [keys] of a config map, or [default]. */
    @JvmStatic
    fun getStringOrDefault(map: Map<*, *>?, default: String, vararg keys: String): String =
        configValue(map, keys) as? String ?: default

    /** Colours chars [start, end) of [text] with the app's highlight colour. */
    @JvmStatic
    fun setHighlightSpan(text: android.text.Spannable, start: Int, end: Int) {
        if (start < 0 || end > text.length || start >= end) return
        text.setSpan(android.text.style.ForegroundColorSpan(HIGHLIGHT_COLOR), start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmField
    val HIGHLIGHT_COLOR = 0xFF2D7CF6.toInt()

    /** The remote config switch under the nested [keys]; no remote config is loaded here, so [default]. */
    @JvmStatic
    fun getRemoteBoolean(default: Boolean, vararg keys: String): Boolean =
        remoteConfig?.let { configValue(it, keys) as? Boolean } ?: default

    /** The remote config map, when one has been loaded. */
    @JvmField
    var remoteConfig: Map<*, *>? = null
}

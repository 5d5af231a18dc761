package com.easy.stro.clean

/**
 * 展示记录所用的存储键
 */
open class ShowRecordKeys(val prefName: String?, val cacheKey: String?, val lastShowTimeKey: String, val todayShowCountKey: String) {
    /** The alert id, logged as the alert's type. */
    val type: String? get() = prefName
}
